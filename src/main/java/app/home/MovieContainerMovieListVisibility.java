package app.home;


import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainMovieContainerFragment;

/**
 * Same as the history version, but for the main container's views. Either flag value hides the
 * shimmer, and this handler never shows it again.
 */
public final class MovieContainerMovieListVisibility extends qc.i_2 implements pc.l_2 {
    public final MainMovieContainerFragment fragment;

    public MovieContainerMovieListVisibility(MainMovieContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object k(Object obj) {
        Boolean showEpisodes = (Boolean) obj;
        MainMovieContainerFragment fragment = this.fragment;
        View view = fragment.movieListContainer;
        if (view == null) {
            qc.h_2.l("movieListView");
            throw null;
        }
        qc.h_2.c(showEpisodes);
        view.setVisibility(showEpisodes.booleanValue() ? 0 : 8);
        View view2 = fragment.shimmerContainer;
        if (view2 == null) {
            qc.h_2.l("shimmerView");
            throw null;
        }
        view2.setVisibility(8);
        return ec.j_2.a;
    }
}
