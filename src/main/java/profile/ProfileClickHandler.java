/*
 * Click listener that reports a profile action to the adapter's listener, choosing the action
 * string from its mode and the profile's id.
 */
package profile;

import android.view.View;

import com.symezo.project.premium.tv.data.model.Profile;

public final class ProfileClickHandler implements View.OnClickListener {
    // 0: edit button, otherwise: the profile container
    public final int mode;
    public final ProfileAdapter adapter;
    public final Profile profile;

    public ProfileClickHandler(ProfileAdapter adapter, Profile profile, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 sends edit_profile; any other mode sends create_profile for the id 99999999 entry
        // and select_profile for every other profile.
        switch (mode) {
            case 0:
                adapter.clickListener.onProfileAction(profile, "edit_profile");
                break;
            default:
                String action;
                if (profile.getId() == 99999999) {
                    action = "create_profile";
                } else {
                    action = "select_profile";
                }
                adapter.clickListener.onProfileAction(profile, action);
                break;
        }
    }
}
