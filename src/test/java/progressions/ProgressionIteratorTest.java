/*
 * Checks the int and long progression iterators: they give values from start to an inclusive end
 * by step, in either direction, and throw NoSuchElementException once exhausted or empty.
 */
package progressions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ProgressionIteratorTest {

    @Test
    public void yieldsUpToEndInclusiveThenThrows() {
        Iterator<Integer> up = new IntProgressionIterator(1, 7, 3);
        // 1, 4, 7: the end is included when a step lands on it exactly.
        assertEquals(List.of(1, 4, 7), drain(up));
        assertThrows(NoSuchElementException.class, up::next);

        Iterator<Long> down = new LongProgressionIterator(10, 0, -5);
        assertEquals(List.of(10L, 5L, 0L), drain(down));
        assertThrows(NoSuchElementException.class, down::next);
    }

    @Test
    public void emptyProgressionHasNoNext() {
        // A start of 5 beyond an end of 1 with a positive step gives no values; the long case
        // mirrors this with a negative step.
        Iterator<Integer> empty = new IntProgressionIterator(5, 1, 1);
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);

        Iterator<Long> emptyLong = new LongProgressionIterator(1, 5, -1);
        assertFalse(emptyLong.hasNext());
        assertThrows(NoSuchElementException.class, emptyLong::next);
    }

    private static <T> List<T> drain(Iterator<T> iterator) {
        List<T> values = new ArrayList<>();
        // Draining leaves the iterator exhausted, so the next call after it must throw.
        iterator.forEachRemaining(values::add);
        return values;
    }
}
