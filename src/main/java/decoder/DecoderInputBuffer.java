/*
 * Holds one unit of encoded input: a data ByteBuffer that can grow on demand, optional
 * supplemental data, and crypto info. A writer calls ensureSpaceForWrite before filling data and
 * flipBuffers before the buffers are read, and clear resets both for reuse. The replacement mode
 * decides how a larger buffer is made: 1 makes a heap buffer, 2 makes a direct buffer, and any
 * other value makes growth throw.
 */
package decoder;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.decoder.Buffer;
import com.google.android.exoplayer2.decoder.CryptoInfo;

public class DecoderInputBuffer extends Buffer {
    
    public final CryptoInfo cryptoInfo = new CryptoInfo();

    public final int bufferReplacementMode;
    
    /**
     * Added to every size request in ensureSpaceForWrite; the constructor sets it to 0.
     */
    public final int paddingSize;
    
    public ByteBuffer data;
    
    public boolean hasSupplementalData;
    
    public long subsampleOffsetUs;
    
    public ByteBuffer supplementalData;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
        this.paddingSize = 0;
    }

    @Override // Buffer
    public void clear() {
        // Only positions and limits are reset, so buffers keep their capacity and are reused on
        // the next write.
        super.clear();
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.clear();
        }
        this.hasSupplementalData = false;
    }

    public final ByteBuffer createReplacementBuffer(int i) {
        int i2 = this.bufferReplacementMode;
        if (i2 == 1) {
            return ByteBuffer.allocate(i);
        }
        if (i2 == 2) {
            return ByteBuffer.allocateDirect(i);
        }
        ByteBuffer byteBuffer = this.data;
        // Reached only when growth is not allowed; the message gives the current capacity, or 0
        // when no data buffer exists yet.
        throw new IllegalStateException("Buffer too small (" + (byteBuffer == null ? 0 : byteBuffer.capacity()) + " < " + i + ")");
    }

    /**
     * Makes room for i more bytes after the current position. Example: capacity 10, position 6 and
     * i 8 need 14 bytes, so a 14-byte buffer is made and the 6 bytes already written are copied
     * into it.
     */
    public final void ensureSpaceForWrite(int i) {
        int i2 = this.paddingSize + i;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createReplacementBuffer(i2);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        int i3 = i2 + position;
        if (capacity >= i3) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer createReplacementBuffer = createReplacementBuffer(i3);
        // Keeps the old byte order, so multi-byte values written before and after the growth read
        // the same way.
        createReplacementBuffer.order(byteBuffer.order());
        if (position > 0) {
            // Flipping exposes bytes 0 to position for the copy, and the new buffer's position
            // ends after them, so writing carries on where it stopped.
            byteBuffer.flip();
            createReplacementBuffer.put(byteBuffer);
        }
        this.data = createReplacementBuffer;
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.flip();
        }
    }
}
