/*
 * Reads the detail screen's single navigation argument back out of a Bundle and keeps it in an
 * immutable field.
 */
package app.moviedetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.symezo.project.premium.tv.data.model.ContinueWatching;

/**
 * Arguments of MovieDetailFragment: the continue-watching record the episode screen hands back.
 * It is absent (null) when the fragment opens as the start screen.
 */
public final class MovieDetailArgs implements NavArgs {
    public final ContinueWatching continueWatching;

    public MovieDetailArgs(ContinueWatching continueWatching) {
        this.continueWatching = continueWatching;
    }

    public static MovieDetailArgs fromBundle(Bundle bundle) {
        // The class loader is set first so the Parcelable can be rebuilt from a bundle restored
        // from a parcel. A missing key yields null.
        bundle.setClassLoader(MovieDetailArgs.class.getClassLoader());
        return new MovieDetailArgs((ContinueWatching) bundle.getParcelable("continueWatching"));
    }
}
