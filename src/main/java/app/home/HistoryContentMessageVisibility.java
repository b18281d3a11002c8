/*
 * Observer body for HistoryContainerFragment that shows or hides its message region from a Boolean
 * value, then hides the shimmer view whatever the value.
 */
package app.home;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryContentMessageVisibility extends Lambda implements Function1 {
    public final HistoryContainerFragment fragment;

    public HistoryContentMessageVisibility(HistoryContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean show = (Boolean) obj;
        HistoryContainerFragment fragment = this.fragment;
        View view = fragment.contentMessageView;
        // The view check comes before the value check, so an unassigned view throws even for a
        // null value.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
            throw null;
        }
        // A null value passes the cast above but throws here.
        Intrinsics.checkNotNull(show);
        // true gives VISIBLE and false gives GONE, so a hidden message takes no layout space.
        view.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
        View view2 = fragment.shimmerView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }
        view2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
