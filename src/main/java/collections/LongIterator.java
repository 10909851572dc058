package collections;

import java.util.Iterator;

/**
 * An Iterator of Long whose next returns nextLong. Remove is not supported.
 */
public abstract class LongIterator implements Iterator<Long> {
    @Override
    public final Long next() {
        return nextLong();
    }

    public abstract long nextLong();
}
