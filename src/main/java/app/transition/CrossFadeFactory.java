/*
 * Chooses the Glide transition per load: images served from the memory cache appear with no
 * animation, and every other source gets a cross-fade.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * A factory that either returns a no transition or a
 * {@link CrossFadeTransition}, depending on the {@link DataSource} of the load.
 */
public final class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean isCrossFadeEnabled;

    /**
     * Created on the first non-memory load and reused for all later ones, since its duration and
     * flag never change.
     */
    public CrossFadeTransition cachedTransition;


    public CrossFadeFactory(int durationMs, boolean isCrossFadeEnabled) {
        this.duration = durationMs;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    @Override
    public final Transition build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            // The shared no-op transition returns false, so Glide sets the drawable itself.
            return NoTransition.instance;
        }
        if (cachedTransition == null) {
            cachedTransition = new CrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return cachedTransition;
    }
}
