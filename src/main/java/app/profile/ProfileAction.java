/*
 * A navigation step from the profile list to the profile editor; getArguments puts the profile and
 * the mode into a fresh Bundle on each call.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Profile;

/**
 * From the profile list to the profile editor, with the profile and the mode ("edit_profile" or
 * "create_profile").
 */
public final class ProfileAction implements NavDirections {
    public final Profile profile;
    public final String mode;

    public ProfileAction(Profile profile, String mode) {
        this.profile = profile;
        this.mode = mode;
    }

    @Override
    public int getActionId() {
        return R.id.profileListFragmentToProfileEditFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("profile", profile);
        // These keys must match the editor's argument names. AvatarsLoadedHandler compares the
        // mode with "edit_profile", so any other string opens the create layout.
        bundle.putString("mode", mode);
        return bundle;
    }
}
