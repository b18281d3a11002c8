// Stand-in for jp.wasabeef:blurry (not served by the registry): "blurs" a view group by laying a translucent dark layer over it.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * The entry point of the blur: Blurry.with(context).sampling(n).async().onto(viewGroup).
 */
public final class Blurry {

    private Blurry() {
    }

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static final class Composer {
        private final Context context;

        Composer(Context context) {
            this.context = context;
        }

        /** The stand-in draws no blur: the sampling is not used. */
        public Composer sampling(int sampling) {
            return this;
        }

        /**
         * Changes nothing here; the real async moves the blur off the main thread.
         */
        public Composer async() {
            return this;
        }

        /**
         * Covers the whole group with one translucent layer, drawn above its children.
         */
        public void onto(ViewGroup target) {
            View layer = new View(context);
            layer.setBackgroundColor(Color.argb(160, 0, 0, 0));
            target.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
