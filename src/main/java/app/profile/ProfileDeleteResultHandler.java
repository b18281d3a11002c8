/*
 * Result callback for a profile delete, invoked with an ApiResult whose body is read as a
 * ProfileResponseAPI. A successful result with status 1 shows the server's message and replaces
 * the fragment's profile list when data is present. It then asks the fragment's session view model
 * to fetch the user again through the host activity. Status 410 instead wipes the user preferences
 * file and replaces the current activity with the login screen. Both branches, and an unsuccessful
 * result, fall through to the same indicator step at the end.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.AppUtilsKt;
import app.network.ApiResult;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a profile delete result. The activity indicator is hidden on every path that returns.
 */
public final class ProfileDeleteResultHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccessful()) {
            // The cast assumes the result carries a ProfileResponseAPI. The body may still be
            // null, which both status checks test before use.
            ProfileResponseAPI body = (ProfileResponseAPI) apiResult.body;
            // Status 1 is success. Any other status except 410, and any failed result, is dropped
            // without a message.
            if (body != null && body.getStatus() == 1) {
                Context context = this.fragment.requireContext();
                String msg = body.getMsg();
                // A success with no message throws here, before the indicator is hidden.
                Intrinsics.checkNotNull(msg);
                AppUtilsKt.showToast(context, msg, false);
                ArrayList<Profile> profiles = body.getData();
                // Missing data keeps the previous profile list.
                if (profiles != null) {
                    this.fragment.profiles = profiles;
                }
                // Runs after the toast and the list update. requireActivity throws if the fragment
                // is no longer attached to an activity.
                this.fragment.getSessionViewModel().getUser(this.fragment.requireActivity());
            } else {
                // Session expired: clear the stored user and return to login
                if (body != null && body.getStatus() == 410) {
                    Activity activity = this.fragment.requireActivity();
                    // Stored user data is cleared before login opens, so login does not find the
                    // old session.
                    activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit().clear().apply();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    // Must come right after startActivity so the fade applies to this switch.
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    // Finishing keeps this screen off the back stack behind login. Execution still
                    // continues below to hide the indicator.
                    activity.finish();
                }
            }
        }
        View view = this.fragment.activityIndicator;
        if (view != null) {
            // The indicator must have been assigned, or the code below throws.
            view.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        // Reached only when activityIndicator is null. This call always throws, so the throw after
        // it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
        throw null;
    }

    public ProfileDeleteResultHandler(ProfileEditFragment profileEditFragment) {
        super(1);
        this.fragment = profileEditFragment;
    }

    public final ProfileEditFragment fragment;
}
