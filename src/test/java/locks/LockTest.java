/*
 * Checks the locks that Lock.factory builds: two threads hammer each lock, an overlap flag catches
 * any break in mutual exclusion, and callback counters show which callbacks ran.
 */
package locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LockTest {

    @Test
    public void factoryLocksKeepThreadsApartAndCallBackOnlyWithBothCallbacks() throws InterruptedException {
        AtomicInteger locks = new AtomicInteger();
        AtomicInteger unlocks = new AtomicInteger();
        Lock withCallbacks = Lock.factory.create(locks::incrementAndGet, lock -> unlocks.incrementAndGet());
        assertTrue(withCallbacks instanceof CancellableLock);
        assertExcludes(withCallbacks);
        // Two threads times 1000 rounds gives 2000 lock calls, each running onLock once, and 2000
        // unlocks.
        assertEquals(2000, locks.get());
        assertEquals(2000, unlocks.get());

        Lock withOneCallback = Lock.factory.create(locks::incrementAndGet, null);
        assertFalse(withOneCallback instanceof CancellableLock);
        assertExcludes(withOneCallback);
        // Still 2000: a lock made with only onLock never ran it during its own 2000 rounds.
        assertEquals(2000, locks.get());
    }

    /** Two threads each take the lock 1000 times; never may both be inside at once. */
    private static void assertExcludes(Lock lock) throws InterruptedException {
        AtomicInteger inside = new AtomicInteger();
        AtomicBoolean overlapped = new AtomicBoolean();
        Runnable work = () -> {
            for (int i = 0; i < 1000; i++) {
                lock.lock();
                // A count above 1 means a second thread got in while the first still held the
                // lock.
                if (inside.incrementAndGet() > 1) {
                    overlapped.set(true);
                }
                // Yielding while inside widens the window in which a broken lock would let the
                // other thread in.
                Thread.yield();
                inside.decrementAndGet();
                lock.unlock();
            }
        };
        Thread first = new Thread(work);
        Thread second = new Thread(work);
        first.start();
        second.start();
        first.join();
        second.join();
        assertFalse(overlapped.get());
    }
}
