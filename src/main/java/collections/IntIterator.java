package collections;

import java.util.Iterator;

/**
 * An Iterator of Integer whose next returns nextInt. Remove is not supported.
 */
public abstract class IntIterator implements Iterator<Integer> {
    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();
}
