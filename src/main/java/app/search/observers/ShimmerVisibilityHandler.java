/*
 * Switches the search screen's views on a Boolean flag. True hides the result list and the content
 * message and shows the shimmer placeholder; false only hides the shimmer and leaves the other two
 * views as they were. Each view field is checked before use, and an unset one throws Kotlin's
 * uninitialized-property exception with the given name. Returning Unit lets the class act as a
 * Kotlin one-argument function.
 */
package app.search.observers;

import android.view.View;

import com.symezo.project.premium.tv.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShimmerVisibilityHandler extends Lambda implements Function1 {
    public final SearchActivity activity;

    public ShimmerVisibilityHandler(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean show = (Boolean) obj;
        // A null flag throws here; it is not treated as false.
        Intrinsics.checkNotNull(show);
        boolean booleanValue = show.booleanValue();
        SearchActivity activity = this.activity;
        if (booleanValue) {
            View view = activity.movieResultView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resultListFragment");
                throw null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so only the placeholder stays on screen during
            // loading.
            view.setVisibility(8);
            View view2 = activity.contentMessageView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
                throw null;
            }
            view2.setVisibility(8);
            View view3 = activity.shimmerView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
                throw null;
            }
            view3.setVisibility(0);
        } else {
            // Hiding only the shimmer relies on another handler to show the list or the message
            // afterwards.
            View view4 = activity.shimmerView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
                throw null;
            }
            view4.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
