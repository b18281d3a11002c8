/*
 * Receives the user loaded for the deep link; a non-null user is stored on the activity and its
 * premium info is requested by id, while null starts LoginActivity and finishes this activity.
 */
package app.deeplink;

import android.content.Intent;

import app.viewmodel.UserViewModel;

import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserObserver extends Lambda implements Function1 {
    public final DefaultChannelActivity activity;

    @Override // Function1
    public final Object invoke(Object obj) {
        User user = (User) obj;
        DefaultChannelActivity activity = this.activity;
        if (user != null) {
            // Must be set before the premium request, because PremiumInfoObserver reads
            // activity.user and throws if it is unset.
            activity.user = user;
            UserViewModel deepLinkViewModel = activity.getDeepLinkViewModel();
            int id = user.getId();
            // The user's id is the only input to the premium request.
            deepLinkViewModel.getUserPremiumInfo(id);
        } else {
            // No saved user: go back to login
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.overridePendingTransition(17432576, 17432577);
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public UserObserver(DefaultChannelActivity defaultChannelActivity) {
        super(1);
        this.activity = defaultChannelActivity;
    }
}
