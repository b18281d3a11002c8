package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.getColor under the name that the detail fragment calls. */
public final class ColorTheme {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
