/*
 * Single callback receiving a profile and an action string such as select_profile.
 */
package profile;

import com.symezo.project.premium.tv.data.model.Profile;

public interface ProfileClickListener {
    void onProfileAction(Profile profile, String type);
}
