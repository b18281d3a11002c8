/*
 * Holds the parser list, array pool, bitmap pool and content resolver. All four are set once by
 * the constructor and kept in final fields, and the class adds no behaviour.
 */
package image.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ImageHeaderLoader {
    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;


    public ImageHeaderLoader(ArrayList parsers, ArrayPool arrayPool, BitmapPool bitmapPool, ContentResolver contentResolver) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        // The caller's list object itself is kept, so later changes to it show here.
        this.parsers = parsers;
    }

}
