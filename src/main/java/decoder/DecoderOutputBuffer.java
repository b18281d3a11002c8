package decoder;

public abstract class DecoderOutputBuffer extends DecoderBuffer {
    /**
     * Set by SimpleDecoder to the number of decode-only outputs dropped just before this one.
     */
    public int skippedOutputBufferCount;
    public long timeUs;

    public interface OutputBufferOwner<S extends DecoderOutputBuffer> {
    }

    public abstract void release();
}
