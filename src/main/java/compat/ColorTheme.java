package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.getColor under the names that the decompiled code calls; app.ColorTheme extends it. */
public class ColorTheme {
    public static final class ColorResolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
