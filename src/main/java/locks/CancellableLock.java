/*
 * Only fixes the permit count at one; LockTest expects Lock.factory to return this type when both
 * callbacks are given.
 */
package locks;

import kotlin.jvm.functions.Function1;

/**
 * A DefaultLock of one permit that runs onLock each time it is taken and invokes onUnlock each
 * time it is released.
 */
public class CancellableLock extends DefaultLock {
    public CancellableLock(Runnable onLock, Function1 onUnlock) {
        super(onLock, 1, onUnlock);
    }
}
