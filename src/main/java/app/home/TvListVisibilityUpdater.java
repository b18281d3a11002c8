package app.home;


import android.view.View;

public final class TvListVisibilityUpdater extends qc.i_2 implements pc.l_2 {
    public final MainTvFragment fragment;

    public TvListVisibilityUpdater(MainTvFragment mainTvFragment) {
        super(1);
        this.fragment = mainTvFragment;
    }

    @Override
    public final Object k(Object obj) {
        Boolean visible = (Boolean) obj;
        View tvListContainer = this.fragment.tvListContainer;
        if (tvListContainer == null) {
            qc.h_2.l("tvListView");
            throw null;
        }
        qc.h_2.c(visible);
        // 0 is View.VISIBLE and 8 is View.GONE.
        tvListContainer.setVisibility(visible ? 0 : 8);

        View shimmerContainer = this.fragment.shimmerContainer;
        if (shimmerContainer == null) {
            qc.h_2.l("shimmerView");
            throw null;
        }
        // The shimmer placeholder is hidden on every update, even when the list itself is hidden.
        shimmerContainer.setVisibility(8);

        return ec.j_2.a;
    }
}
