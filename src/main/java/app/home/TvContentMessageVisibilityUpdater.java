/*
 * Sets contentMessageContainer of a MainTvFragment to VISIBLE or GONE from a Boolean, then hides
 * the shimmer container. Both containers are read from the fragment on every call, and an
 * unassigned one throws an uninitialized-property exception.
 */
package app.home;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TvContentMessageVisibilityUpdater extends Lambda implements Function1 {
    public final MainTvFragment fragment;

    public TvContentMessageVisibilityUpdater(MainTvFragment mainTvFragment) {
        super(1);
        this.fragment = mainTvFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast comes before the container checks, so a non-Boolean argument throws
        // ClassCastException first.
        Boolean visible = (Boolean) obj;
        View contentMessageContainer = this.fragment.contentMessageContainer;
        if (contentMessageContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
            throw null;
        }
        Intrinsics.checkNotNull(visible);
        // 0 is View.VISIBLE and 8 is View.GONE.
        contentMessageContainer.setVisibility(visible ? View.VISIBLE : View.GONE);

        View shimmerContainer = this.fragment.shimmerContainer;
        if (shimmerContainer == null) {
            // The message container has already been updated when this throws.
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }
        // The shimmer placeholder is hidden on every update, even when the message itself is
        // hidden.
        shimmerContainer.setVisibility(View.GONE);

        return Unit.INSTANCE;
    }
}
