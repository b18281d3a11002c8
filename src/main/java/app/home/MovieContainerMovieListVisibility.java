/*
 * Observer body for MainMovieContainerFragment that shows or hides its movie list container from a
 * Boolean value and then hides its shimmer container on either value.
 */
package app.home;

import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainMovieContainerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieContainerMovieListVisibility extends Lambda implements Function1 {
    public final MainMovieContainerFragment fragment;

    public MovieContainerMovieListVisibility(MainMovieContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean showEpisodes = (Boolean) obj;
        MainMovieContainerFragment fragment = this.fragment;
        // Null here means the container was not yet assigned; the call below throws, so the throw
        // null after it is never reached.
        View view = fragment.movieListContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieListView");
            throw null;
        }
        // A null value passes the cast above but throws here.
        Intrinsics.checkNotNull(showEpisodes);
        view.setVisibility(showEpisodes.booleanValue() ? View.VISIBLE : View.GONE);
        View view2 = fragment.shimmerContainer;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }
        // Runs for true and false alike, so any list state ends the shimmer display.
        view2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
