package locks;

/**
 * A Lock whose lock and unlock do nothing; use the shared instance.
 */
public final class NoLock implements locks.Lock {
    public static final locks.NoLock instance;

    private NoLock() {}

    static {
        locks.NoLock noLock = new locks.NoLock();
        instance = noLock;
    }

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
