/*
 * Holds the two arguments the profile editor is opened with and rebuilds them from a navigation
 * Bundle.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.symezo.project.premium.tv.data.model.Profile;

/**
 * Navigation arguments of the profile editor: the profile (the "create" tile when creating) and
 * the mode, "edit_profile" or "create_profile".
 */
public final class ProfileEditFragmentArgs implements NavArgs {
    public final Profile profile;
    public final String mode;

    public ProfileEditFragmentArgs(Profile profile, String mode) {
        this.profile = profile;
        this.mode = mode;
    }

    public static ProfileEditFragmentArgs fromBundle(Bundle bundle) {
        // The class loader must be set before getParcelable so the Profile parcelable can be
        // unmarshalled.
        bundle.setClassLoader(ProfileEditFragmentArgs.class.getClassLoader());
        // A bundle missing either key throws. A key that is present with a null value still
        // passes, which leaves that field null.
        if (!bundle.containsKey("profile") || !bundle.containsKey("mode")) {
            throw new IllegalArgumentException("Required arguments \"profile\" and \"mode\" are missing.");
        }
        return new ProfileEditFragmentArgs((Profile) bundle.getParcelable("profile"), bundle.getString("mode"));
    }
}
