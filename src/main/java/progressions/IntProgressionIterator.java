/*
 * Walks an int arithmetic progression from start to end inclusive as a Kotlin IntIterator, adding
 * step each time. The walk ends only when next equals end exactly, so end must be reachable from
 * start in whole steps. For start 1, end 7 and step 3 it yields 1, 4 and 7.
 */
package progressions;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int end;
    private boolean remaining;
    private int next;

    public IntProgressionIterator(int start, int end, int step) {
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
    public boolean hasNext() {
        return this.remaining;
    }

    @Override
    public int nextInt() {
        int value = this.next;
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
}
