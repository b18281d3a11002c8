package image.header;

import java.nio.ByteBuffer;

/**
 * Reads 16-bit values from a window of a shared buffer that starts at offset and holds limit
 * bytes.
 */
public class ByteBufferReader {
    public ByteBuffer buffer;
    public int limit;
    public int offset;
    public int type;

    public ByteBufferReader() {
    }

    /**
     * Index counts from offset; an index whose two bytes do not both lie before limit yields 0
     * instead of reading, but a negative index is not checked.
     */
    public final int readShort(int index) {
        return index < limit - 1 ? (int) buffer.getShort(offset + index) : 0;
    }
}
