/*
 * Binds a selected Movie into its SpotlightFragment's spotlight, but only once that fragment's
 * movies list holds at least one entry. With an empty list, the movie is dropped and Unit is
 * returned.
 */
package app.home;

import com.symezo.project.premium.tv.data.model.Movie;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieSelectHandler extends Lambda implements Function1 {

    public final SpotlightFragment owner;

    public MovieSelectHandler(final SpotlightFragment fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object obj) {
        Movie movie = (Movie) obj;
        SpotlightFragment spotlightFragment = owner;
        if (spotlightFragment.movies.size() > 0) {
            // A null movie passes the cast but throws NullPointerException here when the list is
            // non-empty.
            Intrinsics.checkNotNull(movie);
            spotlightFragment.bindSpotlight(movie);
        }
        return Unit.INSTANCE;
    }
}
