package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat's colour and drawable look-ups under the names that the decompiled code calls. */
public class ColorTheme {
    public static final Object lock = new Object();

    public static final class ColorResolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class DrawableLoader {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
