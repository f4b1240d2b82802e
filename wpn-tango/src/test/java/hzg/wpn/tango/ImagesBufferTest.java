/*
 * Checks the pooling of ImagesBuffer. Each acquire hands out a distinct direct buffer of the
 * configured capacity until the pool is empty, and a released buffer is handed out again. An
 * acquire on an empty pool waits until another thread releases a buffer. After free, getSize is
 * unchanged and a buffer acquired before it can still be released and reused.
 */
package hzg.wpn.tango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;

import sun.nio.ch.DirectBuffer;

public class ImagesBufferTest {

    @Test
    public void handsOutEachBufferOnceThenTheReleasedOneAgain() throws InterruptedException {
        ImagesBuffer pool = new ImagesBuffer(16, 2);
        assertEquals(2, pool.getSize());

        DirectBuffer first = pool.acquireBuffer();
        DirectBuffer second = pool.acquireBuffer();
        assertNotSame(first, second);
        for (DirectBuffer buffer : new DirectBuffer[] { first, second }) {
            assertTrue(((ByteBuffer) buffer).isDirect());
            assertEquals(16, ((ByteBuffer) buffer).capacity());
        }

        pool.releaseBuffer(second);
        // The released buffer is the next one handed out, while first is still held.
        assertSame(second, pool.acquireBuffer());
    }

    /**
     * The timeout ends the test if acquireBuffer never wakes.
     */
    @Test(timeout = 10000)
    public void exhaustedPoolWaitsForABufferReleasedByAnotherThread() throws Exception {
        ImagesBuffer pool = new ImagesBuffer(8, 1);
        DirectBuffer only = pool.acquireBuffer();
        Thread releaser = new Thread(() -> {
            try {
                Thread.sleep(200);
                pool.releaseBuffer(only);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        long start = System.nanoTime();
        releaser.start();

        assertSame(only, pool.acquireBuffer());
        // start is taken before the releaser sleeps 200 ms, so an acquire that waited for the
        // release takes at least that long; 150 ms is the bound checked.
        assertTrue(System.nanoTime() - start >= 150_000_000L);
        releaser.join();
    }

    @Test
    public void oBufferHasNoImagesAndFreesNothing() {
        ImagesBuffer empty = new ImagesBuffer();
        assertEquals(0, empty.getSize());
        empty.free();
    }

    @Test
    public void freeTakesThePooledBuffersOutButNotAnAcquiredOne() throws InterruptedException {
        ImagesBuffer pool = new ImagesBuffer(32, 2);
        DirectBuffer held = pool.acquireBuffer();
        pool.free();
        // getSize still reports 2 after free, and the held buffer can still be released and
        // acquired again.
        assertEquals(2, pool.getSize());

        pool.releaseBuffer(held);
        assertSame(held, pool.acquireBuffer());
    }
}
