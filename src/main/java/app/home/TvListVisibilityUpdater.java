/*
 * Applies a Boolean visibility value to MainTvFragment's list container, VISIBLE for true and GONE
 * for false, then hides the shimmer container. Both view fields must be assigned before the first
 * value arrives, or the call throws.
 */
package app.home;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TvListVisibilityUpdater extends Lambda implements Function1 {
    public final MainTvFragment fragment;

    public TvListVisibilityUpdater(MainTvFragment mainTvFragment) {
        super(1);
        this.fragment = mainTvFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean visible = (Boolean) obj;
        View tvListContainer = this.fragment.tvListContainer;
        if (tvListContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvListView");
            throw null;
        }
        // A null value throws here, after the container check.
        Intrinsics.checkNotNull(visible);
        tvListContainer.setVisibility(visible ? View.VISIBLE : View.GONE);

        View shimmerContainer = this.fragment.shimmerContainer;
        if (shimmerContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }
        // The shimmer is hidden for false as well, so false leaves both views gone.
        shimmerContainer.setVisibility(View.GONE);

        return Unit.INSTANCE;
    }
}
