/*
 * Fades from whatever drawable the target shows to the newly loaded one by wrapping both in a
 * two-layer TransitionDrawable, starting it for the set duration and installing it on the target.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public final class CrossFadeTransition implements Transition {
    public final int duration;
    public final boolean isCrossFadeEnabled;

    public CrossFadeTransition(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    @Override
    public final boolean transition(Object data,
                              ViewAdapter adapter) {
        Drawable resource = (Drawable) data;
        // The adapter is the target Glide loads into; it gives the shown drawable and takes the new
        // one.

        Drawable previous = adapter.getCurrentDrawable();
        if (previous == null) {
            // A missing previous drawable is replaced by a transparent one, so the first image
            // still fades in from empty.
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable drawable =
                new TransitionDrawable(new Drawable[]{previous, resource});
        drawable.setCrossFadeEnabled(isCrossFadeEnabled);

        drawable.startTransition(duration);
        adapter.setDrawable(drawable);
        // Returning true tells Glide the drawable was already set here.
        return true;
    }
}
