/*
 * First step of the deep-link chain: a non-null device token is stored as the access token and the
 * user is requested from the deep-link view model; a null token starts LoginActivity and finishes
 * this activity.
 */
package app.deeplink;

import android.content.Intent;

import app.common.AppState;

import com.symezo.project.premium.tv.data.model.DeviceToken;
import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TokenObserver extends Lambda implements Function1 {
    public final DefaultChannelActivity activity;

    @Override // Function1
    public final Object invoke(Object obj) {
        DefaultChannelActivity activity = this.activity;
        DeviceToken deviceToken = (DeviceToken) obj;
        if (deviceToken != null) {
            // Assigned before getUser is called, so code reading AppState.accessToken during that
            // call already sees it.
            AppState.accessToken = deviceToken.getT();
            activity.getDeepLinkViewModel().getUser(activity);
            return Unit.INSTANCE;
        }
        // No token: go back to login without clearing saved data
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.overridePendingTransition(17432576, 17432577);
        // finish runs after starting login so this activity does not remain in the back stack.
        activity.finish();
        return Unit.INSTANCE;
    }

    public TokenObserver(DefaultChannelActivity defaultChannelActivity) {
        super(1);
        this.activity = defaultChannelActivity;
    }
}
