/*
 * Observer body for HistoryContainerFragment that shows or hides its movie list region from a
 * Boolean value, then hides the shimmer view whatever the value.
 */
package app.home;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryMovieListVisibility extends Lambda implements Function1 {
    public final HistoryContainerFragment fragment;

    public HistoryMovieListVisibility(HistoryContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean showEpisodes = (Boolean) obj;
        HistoryContainerFragment fragment = this.fragment;
        View view = fragment.movieListView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieListView");
            throw null;
        }
        // A null value passes the cast above but throws here, after the view check.
        Intrinsics.checkNotNull(showEpisodes);
        // false gives GONE rather than INVISIBLE, so the hidden list takes no layout space.
        view.setVisibility(showEpisodes.booleanValue() ? View.VISIBLE : View.GONE);
        View view2 = fragment.shimmerView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }
        // Runs on true and on false alike, so the shimmer stays hidden once any list state
        // arrives.
        view2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
