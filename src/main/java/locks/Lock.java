/*
 * A lockable resource with lock and unlock, plus a singleton LockFactory reachable through the
 * interface constant factory. create builds a CancellableLock only when both callbacks are
 * non-null, and otherwise builds a plain DefaultLock.
 */
package locks;

import kotlin.jvm.functions.Function1;

public interface Lock {
    LockFactory factory = LockFactory.instance;

    void lock();

    void unlock();

    public final class LockFactory {
        static final LockFactory instance = new LockFactory();

        private LockFactory() {}

        public final DefaultLock create(Runnable onLock, final Function1 onUnlock) {
            return onLock != null && onUnlock != null ? new CancellableLock(onLock, onUnlock) : new DefaultLock(null, 1, null);
        }
    }
}
