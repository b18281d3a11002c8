/*
 * Observer body for MainMovieContainerFragment that shows or hides its content message container
 * from a Boolean value and then hides its shimmer container on either value.
 */
package app.home;

import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainMovieContainerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieContainerContentMessageVisibility extends Lambda implements Function1 {
    public final MainMovieContainerFragment fragment;

    public MovieContainerContentMessageVisibility(MainMovieContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean show = (Boolean) obj;
        MainMovieContainerFragment fragment = this.fragment;
        // Null here means the container was not yet assigned; the call below throws, so the throw
        // null after it is never reached.
        View view = fragment.contentMessageContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
            throw null;
        }
        // A null value passes the cast above but throws here.
        Intrinsics.checkNotNull(show);
        // true gives VISIBLE and false gives GONE, so the hidden container takes no layout space.
        view.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
        View view2 = fragment.shimmerContainer;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }
        view2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
