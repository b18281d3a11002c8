package app.home;


import android.view.View;

/**
 * Switches the content message between VISIBLE (0) and GONE (8). The shimmer is set GONE either
 * way, so a false value still hides it.
 */
public final class HistoryContentMessageVisibility extends qc.i_2 implements pc.l_2 {
    public final HistoryContainerFragment fragment;

    public HistoryContentMessageVisibility(HistoryContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object k(Object obj) {
        Boolean show = (Boolean) obj;
        HistoryContainerFragment fragment = this.fragment;
        View view = fragment.contentMessageView;
        if (view == null) {
            qc.h_2.l("contentMessageView");
            throw null;
        }
        qc.h_2.c(show);
        view.setVisibility(show.booleanValue() ? 0 : 8);
        View view2 = fragment.shimmerView;
        if (view2 == null) {
            qc.h_2.l("shimmerView");
            throw null;
        }
        view2.setVisibility(8);
        return ec.j_2.a;
    }
}
