/*
 * Callback that takes a User and replaces its profile list with the fragment's profiles. It then
 * logs the result and saves the user through ViewModelUtils with the fragment's activity. After
 * saving it navigates back and returns Unit.
 */
package app.profile;

import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;

import logging.Logger;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.ViewModelUtils;

public final class UserProfilesSaver extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        User user = (User) obj;
        Intrinsics.checkNotNull(user);
        ArrayList<Profile> profiles = this.fragment.profiles;
        if (profiles != null) {
            user.setProfiles(profiles);
            Logger.debug("updateLocalUserInfo: " + user.getProfiles());
            ViewModelUtils.saveUser(this.fragment.requireActivity(), user);
            this.fragment.goBack();
            return Unit.INSTANCE;
        }
        // A null profiles field means it was never assigned, so this throws an error naming
        // "profiles" before anything is saved or navigated.
        Intrinsics.throwUninitializedPropertyAccessException("profiles");
        throw null;
    }

    public UserProfilesSaver(ProfileEditFragment profileEditFragment) {
        // The argument 1 gives this Lambda an arity of one, matching invoke.
        super(1);
        this.fragment = profileEditFragment;
    }

    public final ProfileEditFragment fragment;
}
