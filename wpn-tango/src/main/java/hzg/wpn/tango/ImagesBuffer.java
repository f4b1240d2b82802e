package hzg.wpn.tango;

import hzg.wpn.UnsafeSupport;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.nio.ch.DirectBuffer;

/**
 * A number of direct images buffers.
 * <p/>
 * This class is used as a pool of direct images buffers.
 */
public class ImagesBuffer {

    private final Logger logger = LoggerFactory.getLogger(ImagesBuffer.class);

    private final int size;


    private final LinkedBlockingDeque<DirectBuffer> pool;


    /**
     * Leaves the pool null, so only free() and getSize() can be called on this instance.
     */
    public ImagesBuffer() {
        //create O-size buffer
        logger.debug("Creating O-buffer");
        size = 0;
        pool = null;
    }

    /**
     * @param imageSize      size of one image.
     * @param numberOfImages number of image buffers to allocate
     */
    public ImagesBuffer(int imageSize, int numberOfImages) {
        logger.debug("Creating buffer to store {} images of size {}", numberOfImages, imageSize);
        this.size = numberOfImages;
        // The capacity equals the buffer count, so every allocated buffer fits back in.
        this.pool = new LinkedBlockingDeque<DirectBuffer>(numberOfImages);
        for (int i = 0; i < numberOfImages; i++) {
            logger.debug("Creating DirectBuffer #{} of size {}", i, imageSize);
            pool.add((DirectBuffer) ByteBuffer.allocateDirect(imageSize));
        }
    }


    public DirectBuffer acquireBuffer() throws InterruptedException {
        // Returns null if no buffer is released within 30 seconds.
        return pool.pollFirst(30, TimeUnit.SECONDS);
    }

    public void releaseBuffer(DirectBuffer buffer) throws InterruptedException {
        // If the deque stays full for 30 seconds, the buffer is not added back.
        pool.offerLast(buffer, 30, TimeUnit.SECONDS);
    }

    /**
     * Explicitly frees the memory of the pooled buffers via sun.misc.Unsafe.
     */
    public void free() {
        if (pool == null)
            return;
        // Only buffers currently in the pool are freed, not acquired ones.
        for (DirectBuffer buffer; (buffer = pool.pollFirst()) != null; ) {
            UnsafeSupport.UNSAFE.invokeCleaner((ByteBuffer) buffer);
        }
    }

    /**
     * This is the number of buffers, not the image size.
     */
    public int getSize() {
        return size;
    }
}
