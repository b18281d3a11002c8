package app.cache;

import java.io.File;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;

/**
 * A disk cache that stores and retrieves files by {@link Key}.
 */
public interface DiskCache {
    /**
     * Returns the file stored for the given key.
     */
    File get(Key key);

    /**
     * Writes an entry for the given key using the given encoder.
     */
    void put(Key key, Encoder encoder);

    /**
     * Marker interface for writers of cache entries.
     */
    interface Writer {
    }
}
