/*
 * One-argument callback that ignores its argument, shows a toast with the fixed message tagged
 * [212] and then calls DefaultChannelActivity.openProfileAndFinish on the stored activity.
 */
package app.deeplink;

import app.common.AppUtilsKt;

import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CannotOpenObserver extends Lambda implements Function1 {
    public final DefaultChannelActivity activity;

    @Override // Function1
    public final Object invoke(Object obj) {
        DefaultChannelActivity activity = this.activity;
        // Any emitted value, including null, triggers this path.
        AppUtilsKt.showToast(activity, "We can't open this right now [212]", false);
        DefaultChannelActivity.openProfileAndFinish(activity);
        return Unit.INSTANCE;
    }

    public CannotOpenObserver(DefaultChannelActivity defaultChannelActivity) {
        super(1);
        this.activity = defaultChannelActivity;
    }
}
