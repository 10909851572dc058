/*
 * A singleton Lock whose lock and unlock return at once without doing anything.
 */
package locks;

public final class NoLock implements Lock {
    public static final NoLock instance = new NoLock();

    private NoLock() {}

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
