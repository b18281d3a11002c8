package image.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.scheduling.i_2;

import pool.BufferPool;

/**
 * Holds the header parsers and pools it is given; the parsers list is kept as the same object the
 * caller passed in.
 */
public final class ImageHeaderLoader {
    public final BlockPair arrayPool;
    public final BufferPool bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;


    public ImageHeaderLoader(ArrayList parsers, BlockPair arrayPool, BufferPool bitmapPool, ContentResolver contentResolver) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    // Created once when the class is loaded
    static {
        // Runs once, on first use of this class, before any instance exists.
        new i_2(0);
    }

}
