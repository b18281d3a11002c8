package app.home;

import core.Unit;
import functions.Function1;
import internal.Checks;
import internal.Lambda;
import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainHomeContainerFragment;


public final class ContentStateHandler extends Lambda implements Function1 {
    public final MainHomeContainerFragment this$0;

    public ContentStateHandler(MainHomeContainerFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean visible = (Boolean) value;
        MainHomeContainerFragment fragment = this.this$0;
        View contentMessageView = fragment.contentMessageContainer;
        // A null field means the views are not bound yet; this throws rather than skipping the
        // update.
        if (contentMessageView == null) {
            Checks.throwUninitialized("contentMessageView");
            throw null;
        }

        Checks.checkNotNull(visible);
        // 0 is VISIBLE and 8 is GONE; a null flag throws just before this.
        contentMessageView.setVisibility(visible.booleanValue() ? 0 : 8);
        View shimmerView = fragment.shimmerContainer;
        if (shimmerView == null) {
            Checks.throwUninitialized("shimmerView");
            throw null;
        }

        // Every content-state event hides the shimmer, whether or not the message is shown.
        shimmerView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
