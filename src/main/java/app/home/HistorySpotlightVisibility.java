/*
 * Callback that takes a Boolean, shows or hides the fragment's spotlight view to match, then hides
 * its shimmer view. Both views are read from the fragment on each call, so they must be set first,
 * or an uninitialized-property exception names the missing one.
 */
package app.home;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HistorySpotlightVisibility extends Lambda implements Function1 {

    public final HistoryContainerFragment fragment;

    public HistorySpotlightVisibility(HistoryContainerFragment historyContainerFragment) {
        super(1);
        this.fragment = historyContainerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HistoryContainerFragment historyContainerFragment = this.fragment;
        View view = historyContainerFragment.spotlightView;
        if (view != null) {
            // A null argument throws here rather than being read as false.
            Intrinsics.checkNotNull((Boolean) obj);
            // GONE, not INVISIBLE, so a hidden spotlight takes no layout space.
            view.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
            View shimmer = historyContainerFragment.shimmerView;
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spotlightView");
        throw null;
    }
}
