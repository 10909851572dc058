/*
 * Wraps a fair Semaphore: lock waits for a permit and then runs onLock, while unlock runs onUnlock
 * and only then gives the permit back.
 */
package locks;

import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function1;

/**
 * A Lock that as many threads may hold at once as it has permits, so one permit gives mutual
 * exclusion. Once the lock is taken onLock runs, and before it is released onUnlock is invoked
 * with this lock; either may be null.
 */
public class DefaultLock implements Lock {
    private final Runnable onLock;
    private final Function1 onUnlock;
    private final Semaphore permits;

    public DefaultLock(Runnable onLock, int permits, Function1 onUnlock) {
        this.onLock = onLock;
        this.onUnlock = onUnlock;
        // Fair mode hands permits to waiting threads in arrival order; permits must be positive,
        // or lock never returns.
        this.permits = new Semaphore(permits, true);
    }

    @Override
    public void lock() {
        // Interrupting a waiting thread does not end the wait.
        permits.acquireUninterruptibly();
        if (onLock != null) {
            onLock.run();
        }
    }

    @Override
    public void unlock() {
        if (onUnlock != null) {
            onUnlock.invoke(this);
        }
        permits.release();
    }
}
