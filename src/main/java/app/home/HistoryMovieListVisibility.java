package app.home;


import android.view.View;

/**
 * Shows the movie list when the flag is true and sets it GONE otherwise. The shimmer is hidden on
 * every value, true or false.
 */
public final class HistoryMovieListVisibility extends qc.i_2 implements pc.l_2 {
    public final HistoryContainerFragment fragment;

    public HistoryMovieListVisibility(HistoryContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object k(Object obj) {
        Boolean showEpisodes = (Boolean) obj;
        HistoryContainerFragment fragment = this.fragment;
        View view = fragment.movieListView;
        if (view == null) {
            qc.h_2.l("movieListView");
            throw null;
        }
        qc.h_2.c(showEpisodes);
        view.setVisibility(showEpisodes.booleanValue() ? 0 : 8);
        View view2 = fragment.shimmerView;
        if (view2 == null) {
            qc.h_2.l("shimmerView");
            throw null;
        }
        view2.setVisibility(8);
        return ec.j_2.a;
    }
}
