package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.getColor under the name that the main screen calls. */
public final class ColorResolver {
    public static final class Lookup {
        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
