/*
 * Finishes the splash flow once the profile list for the current user arrives. Status 1 attaches
 * the profiles to activity.currentUser, saves that user and moves on from the splash. Status 410
 * wipes the stored user data and sends the user to LoginActivity. A failed result or any other
 * status does nothing, which leaves the splash screen as it is. currentUser must already be set;
 * UserLoadedCallback sets it before launching the profile job.
 */
package callbacks;

import android.content.Intent;

import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import app.network.ApiResult;

import java.util.ArrayList;
import app.util.ViewModelUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfilesLoadedCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public ProfilesLoadedCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        ApiResult response = (ApiResult<ProfileResponseAPI>) p0;
        if (response.isSuccess()) {

            ProfileResponseAPI data = (ProfileResponseAPI) response.data;
            Integer status = data != null ? data.getStatus() : null;
            SplashActivity activity = this.activity;
            // status is boxed, so it is null-checked before the comparison; a null body gives a
            // null status and skips both branches.
            if (status != null && status == 1) {
                User user = activity.currentUser;
                if (user == null) {
                    // Reaching here with no current user throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                ArrayList<Profile> data1 = null;
                if (data != null) {
                    data1 = data.getData();
                }
                Intrinsics.checkNotNull(data1);
                user.setProfiles(data1);
                User user2 = activity.currentUser;
                if (user2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                ViewModelUtils.saveUser(activity, user2);
                SplashActivity.navigateAfterSplash(activity);
            } else if (status != null && status == 410) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Clear the stored user data and go back to login.
                activity.getSharedPreferences("user_shared_prefs", 0).edit().clear().apply();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // finish() removes the splash from the back stack, so pressing back on the login
                // screen does not return to it.
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
