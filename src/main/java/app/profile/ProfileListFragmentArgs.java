/*
 * Carries the optional user argument of the profile list between a navigation Bundle and this
 * object, in both directions.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.symezo.project.premium.tv.data.model.User;

/**
 * Navigation arguments of the profile list: the signed-in user, null when the list is opened
 * without one (the list then loads the stored user).
 */
public final class ProfileListFragmentArgs implements NavArgs {
    public final User user;

    public ProfileListFragmentArgs(User user) {
        this.user = user;
    }

    public static ProfileListFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ProfileListFragmentArgs.class.getClassLoader());
        // A missing key gives null instead of throwing, unlike the editor's arguments.
        return new ProfileListFragmentArgs(bundle.containsKey("user") ? (User) bundle.getParcelable("user") : null);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null user is still written under the key, so fromBundle reads it back as null.
        bundle.putParcelable("user", user);
        return bundle;
    }
}
