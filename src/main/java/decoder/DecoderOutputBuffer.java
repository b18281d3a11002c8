/*
 * Base class for decoded output that carries a timestamp and a skipped-buffer count; subclasses
 * define release.
 */
package decoder;

import com.google.android.exoplayer2.decoder.Buffer;

public abstract class DecoderOutputBuffer extends Buffer {
    public int skippedOutputBufferCount;
    public long timeUs;

    public interface OutputBufferOwner<S extends DecoderOutputBuffer> {
    }

    public abstract void release();
}
