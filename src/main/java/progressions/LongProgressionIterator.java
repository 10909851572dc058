/*
 * Yields the long values of an arithmetic progression from start through end, stepping by step, as
 * a Kotlin LongIterator. An empty range, such as start 5, end 1, step 1, begins with remaining
 * false and next set to end, so nextLong throws NoSuchElementException at once.
 */
package progressions;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongProgressionIterator extends LongIterator {
    private final long step;
    private final long end;
    private boolean remaining;
    private long next;

    public LongProgressionIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        if (step > 0) {
            this.remaining = start <= end;
        } else {
            this.remaining = start >= end;
        }

        this.next = this.remaining ? start : end;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        if (value == this.end) {
            if (!this.remaining) {
                throw new NoSuchElementException();
            }

            this.remaining = false;
        } else {
            this.next += this.step;
        }

        return value;
    }

    @Override
    public boolean hasNext() {
        return this.remaining;
    }
}
