/*
 * Applies a Boolean visibility value to the container fragment's content-message view and always
 * hides its shimmer view. Both views are fields filled elsewhere in MainHomeContainerFragment. An
 * unset field throws UninitializedPropertyAccessException.
 */
package app.home;

import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainHomeContainerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeContentMessageVisibilityHandler extends Lambda implements Function1 {
    public final MainHomeContainerFragment fragment;

    public HomeContentMessageVisibilityHandler(MainHomeContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean visible = (Boolean) value;
        MainHomeContainerFragment fragment = this.fragment;
        View contentMessageView = fragment.contentMessageContainer;
        if (contentMessageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
            throw null;
        }

        Intrinsics.checkNotNull(visible);
        // GONE rather than INVISIBLE, so a hidden message also gives up its layout space.
        contentMessageView.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        View shimmerView = fragment.shimmerContainer;
        // This check comes after the message view has already changed. If the shimmer field is
        // unset, the message visibility stays applied even though the call throws.
        if (shimmerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }

        // The shimmer is hidden for true and false alike.
        shimmerView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
