/*
 * Runs decoding on its own thread over fixed pools of input and output buffers. A caller dequeues
 * a free input buffer, fills it and queues it. The thread waits until an input is queued and an
 * output slot is free, decodes outside the lock, and queues the result for dequeueOutputBuffer.
 * All shared state is guarded by lock, and each pool works as a stack indexed by its count field.
 * A decode failure is stored and rethrown by the next caller method, flush drops pending work, and
 * release stops and joins the thread.
 */
package decoder;

import com.google.android.exoplayer2.C;
import java.util.ArrayDeque;

import com.google.android.exoplayer2.util.Assertions;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer, E extends DecoderException> implements Decoder {
    public final I[] availableInputBuffers;
    /**
     * Free input buffers occupy indexes below this count; buffers are taken from index count-1 and
     * returned at index count.
     */
    public int availableInputCount;
    public final O[] outputBuffers;
    /**
     * Free output slots; the decode thread takes outputBuffers[count-1] and decrements the count.
     */
    public int availableOutputCount;
    public final DecoderThread decodeThread;
    public final Object lock = new Object();
    public final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
    /**
     * The stored decode failure; once it is set, every dequeue and queue call throws it.
     */
    public E exception;
    /**
     * Set by flush and cleared by the decode thread when it starts a decode, so a flush during a
     * decode can be detected when that decode ends.
     */
    public boolean flushed;
    public boolean released;
    /**
     * The buffer handed out by dequeueInputBuffer and not yet queued; at most one is out at a
     * time.
     */
    public I inputBuffer;
    /**
     * Counts decode-only outputs dropped since the last queued output; the count is stored on the
     * next queued output.
     */
    public int pendingSkipCount;

    public SimpleDecoder(I[] availableInputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = availableInputBuffers;
        this.availableInputCount = availableInputBuffers.length;
        // Every slot is overwritten with a new input buffer, whatever the array held.
        for (int i = 0; i < this.availableInputCount; i++) {
            this.availableInputBuffers[i] = createInputBuffer();
        }
        this.outputBuffers = outputBuffers;
        this.availableOutputCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputCount; i++) {
            this.outputBuffers[i] = createOutputBuffer();
        }
        this.decodeThread = new DecoderThread(this);
        this.decodeThread.start();
    }

    // Keeps decoding queued buffers until the decoder is released.
    public final class DecoderThread extends Thread {
        public final SimpleDecoder decoder;

        public DecoderThread(SimpleDecoder decoder) {
            super("ExoPlayer:SimpleDecoder");
            this.decoder = decoder;
        }

        @Override
        public final void run() {
            SimpleDecoder simpleDecoder = this.decoder;
            try {
                while (simpleDecoder.decodeNextBuffer()) {
                }
            } catch (InterruptedException e) {
                // An interrupt becomes an unchecked error, which ends the thread.
                throw new IllegalStateException(e);
            }
        }
    }

    public abstract I createInputBuffer();

    public abstract O createOutputBuffer();

    public abstract E createUnexpectedDecodeException(Throwable th);

    /**
     * Returns null on success or an exception to store; z is true only for the first decode after
     * a flush.
     */
    public abstract E decode(DecoderInputBuffer decoderInputBuffer, DecoderOutputBuffer decoderOutputBuffer, boolean z);

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            this.pendingSkipCount = 0;
            // The handed-out input buffer goes back to the pool, so a caller must dequeue again
            // after a flush.
            I decoderInputBuffer = this.inputBuffer;
            if (decoderInputBuffer != null) {
                decoderInputBuffer.clear();
                I[] iArr = this.availableInputBuffers;
                int i = this.availableInputCount;
                this.availableInputCount = i + 1;
                iArr[i] = decoderInputBuffer;
                this.inputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                I removeFirst = this.queuedInputBuffers.removeFirst();
                removeFirst.clear();
                I[] iArr2 = this.availableInputBuffers;
                int i2 = this.availableInputCount;
                this.availableInputCount = i2 + 1;
                iArr2[i2] = removeFirst;
            }
            // Decoded outputs that were never read are released, not handed out.
            while (!this.queuedOutputBuffers.isEmpty()) {
                this.queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    @Override
    public final Object dequeueInputBuffer() throws E {
        Object obj;
        synchronized (this.lock) {
            E pendingException = this.exception;
            if (pendingException != null) {
                throw pendingException;
            }
            // A second dequeue before queueing the first buffer fails this check.
            Assertions.checkState(this.inputBuffer == null);
            int i = this.availableInputCount;
            // With an empty pool the call yields null and inputBuffer stays null, so a later call
            // can retry.
            if (i == 0) {
                obj = null;
            } else {
                I[] iArr = this.availableInputBuffers;
                int i2 = i - 1;
                this.availableInputCount = i2;
                obj = iArr[i2];
            }
            I decoderInputBuffer = (I) obj;
            this.inputBuffer = decoderInputBuffer;
            obj = decoderInputBuffer;
        }
        return obj;
    }

    @Override
    public final Object dequeueOutputBuffer() throws E {
        Object obj;
        synchronized (this.lock) {
            E pendingException = this.exception;
            if (pendingException != null) {
                throw pendingException;
            }
            // Outputs come back in decode order, or null when none is ready.
            obj = !this.queuedOutputBuffers.isEmpty() ? this.queuedOutputBuffers.removeFirst() : null;
        }
        return obj;
    }

    @Override
    public final void queueInputBuffer(DecoderInputBuffer buffer) throws E {
        synchronized (this.lock) {
            E pendingException = this.exception;
            if (pendingException != null) {
                throw pendingException;
            }
            // Only the buffer from the last dequeueInputBuffer is accepted.
            Assertions.checkArgument(buffer == this.inputBuffer);
            this.queuedInputBuffers.addLast((I) buffer);
            // Wakes the decode thread only when an output slot is free to pair with the queued
            // input.
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    /**
     * One decode step run by the thread; it returns false to end the loop on release or on a
     * decode error.
     */
    public final boolean decodeNextBuffer() throws InterruptedException {
        DecoderInputBuffer decoderInputBuffer;
        DecoderOutputBuffer decoderOutputBuffer;
        boolean z;
        synchronized (this.lock) {
            // The loop guards against spurious wakeups and waits until both a queued input and a
            // free output exist.
            while (!this.released && (this.queuedInputBuffers.isEmpty() || this.availableOutputCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            decoderInputBuffer = this.queuedInputBuffers.removeFirst();
            O[] oArr = this.outputBuffers;
            int i = this.availableOutputCount - 1;
            this.availableOutputCount = i;
            decoderOutputBuffer = oArr[i];
            // Reading and clearing the flag together means only the first decode after a flush
            // sees it.
            z = this.flushed;
            this.flushed = false;
        }
        // End-of-stream inputs skip decode and only mark the output.
        if (decoderInputBuffer.isEndOfStream()) {
            decoderOutputBuffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
        } else {
            if (decoderInputBuffer.isDecodeOnly()) {
                // Sets the flag that isDecodeOnly tests below, so this output is dropped rather
                // than queued.
                decoderOutputBuffer.addFlag(Integer.MIN_VALUE);
            }
            E decodeException = null;
            try {
                decodeException = decode(decoderInputBuffer, decoderOutputBuffer, z);
            } catch (RuntimeException e) {
                decodeException = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError e) {
                decodeException = createUnexpectedDecodeException(e);
            }
            // The error is kept for the caller's next call, and returning false ends the decode
            // thread.
            if (decodeException != null) {
                synchronized (this.lock) {
                    this.exception = decodeException;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during this decode makes the output stale, so it is released.
            if (this.flushed) {
                decoderOutputBuffer.release();
            } else if (decoderOutputBuffer.isDecodeOnly()) {
                // Example: two decode-only outputs followed by a normal one give the normal one a
                // skipped count of 2, and the count then resets to 0.
                this.pendingSkipCount++;
                decoderOutputBuffer.release();
            } else {
                decoderOutputBuffer.skippedOutputBufferCount = this.pendingSkipCount;
                this.pendingSkipCount = 0;
                this.queuedOutputBuffers.addLast((O) decoderOutputBuffer);
            }
            // The input always returns to the pool, even when its output was dropped.
            decoderInputBuffer.clear();
            I[] iArr = this.availableInputBuffers;
            int i2 = this.availableInputCount;
            this.availableInputCount = i2 + 1;
            iArr[i2] = (I) decoderInputBuffer;
        }
        return true;
    }

    @Override
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            // Wakes a waiting decode thread, which sees released and returns false.
            this.lock.notify();
        }
        try {
            // Blocks until the thread ends; a decode already running finishes first.
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt status instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
