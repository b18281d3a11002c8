/*
 * A navigation step from the profile editor to the profile list. The user goes into the arguments
 * through ProfileListFragmentArgs, so that class decides the bundle keys.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.User;

/**
 * From the profile editor back to the profile list, which shows the given user's profiles.
 */
public final class GoBackAction implements NavDirections {
    public final User user;

    public GoBackAction(User user) {
        this.user = user;
    }

    @Override
    public int getActionId() {
        return R.id.profileEditFragmentToProfileListFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new bundle is built on every call.
        return new ProfileListFragmentArgs(user).toBundle();
    }
}
