/*
 * Declares a decoder that exchanges buffers: callers take and queue input buffers, take output
 * buffers, flush and release.
 */
package decoder;

public interface Decoder<I, O, E extends DecoderException> {
    void flush();
    
    I dequeueInputBuffer() throws DecoderException;
    
    void queueInputBuffer(DecoderInputBuffer inputBuffer) throws DecoderException;
    
    O dequeueOutputBuffer() throws DecoderException;
    
    void release();
}
