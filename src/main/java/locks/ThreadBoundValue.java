/*
 * Holds a value tied to the thread that built it, and only that thread can read it. Callers check
 * isOwnedByCurrentThread first, because getValue throws IllegalStateException on any other thread.
 */
package locks;

class ThreadBoundValue {
    private final Object value;
    private final Thread owner;

    ThreadBoundValue(Object value) {
        this.value = value;
        owner = Thread.currentThread();
    }

    public Object getValue() {
        if (isOwnedByCurrentThread()) {
            return value;
        }
        throw new IllegalStateException("No value in this thread (isOwnedByCurrentThread should be checked before)");
    }

    public boolean isOwnedByCurrentThread() {
        return owner == Thread.currentThread();
    }
}
