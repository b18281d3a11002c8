package app.home;


import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainMovieContainerFragment;

/**
 * Content-message switch for the main container. A null message or shimmer container ends in an
 * exception instead of being skipped, so both must be bound first.
 */
public final class MovieContainerContentMessageVisibility extends qc.i_2 implements pc.l_2 {
    public final MainMovieContainerFragment fragment;

    public MovieContainerContentMessageVisibility(MainMovieContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object k(Object obj) {
        Boolean show = (Boolean) obj;
        MainMovieContainerFragment fragment = this.fragment;
        View view = fragment.contentMessageContainer;
        if (view == null) {
            qc.h_2.l("contentMessageView");
            throw null;
        }
        qc.h_2.c(show);
        view.setVisibility(show.booleanValue() ? 0 : 8);
        View view2 = fragment.shimmerContainer;
        if (view2 == null) {
            qc.h_2.l("shimmerView");
            throw null;
        }
        view2.setVisibility(8);
        return ec.j_2.a;
    }
}
