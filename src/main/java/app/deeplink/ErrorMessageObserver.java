/*
 * One-argument callback that shows the received string as a toast and then calls
 * DefaultChannelActivity.openProfileAndFinish on the stored activity.
 */
package app.deeplink;

import app.common.AppUtilsKt;

import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageObserver extends Lambda implements Function1 {
    public final DefaultChannelActivity activity;

    @Override // Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null message throws here, so neither the toast nor the navigation happens.
        Intrinsics.checkNotNull(str);
        DefaultChannelActivity activity = this.activity;
        // Unlike the fixed-message observers, this passes true as the third argument.
        AppUtilsKt.showToast(activity, str, true);
        DefaultChannelActivity.openProfileAndFinish(activity);
        return Unit.INSTANCE;
    }

    public ErrorMessageObserver(DefaultChannelActivity defaultChannelActivity) {
        super(1);
        this.activity = defaultChannelActivity;
    }
}
