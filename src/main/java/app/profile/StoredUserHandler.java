/*
 * Callback given the user read from storage. A non-null user becomes the process-wide current user
 * in ViewModelUtils, and the fragment shows that user's profiles. Null sends the app to the login
 * screen and closes the current activity.
 */
package app.profile;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileListFragment;

import app.util.ViewModelUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the profiles of the stored user; without a stored user the login screen opens.
 */
public final class StoredUserHandler extends Lambda implements Function1 {
    public final ProfileListFragment fragment;

    public StoredUserHandler(ProfileListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        User user = (User) obj;
        if (user != null) {
            ViewModelUtils.currentUser = user;
            fragment.showProfiles(user);
        } else {
            FragmentActivity activity = fragment.requireActivity();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Finishing the host activity keeps it off the back stack behind login.
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
