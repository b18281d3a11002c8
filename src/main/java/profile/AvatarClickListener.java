/*
 * Callbacks for an avatar gaining focus or being selected.
 */
package profile;

import com.symezo.project.premium.tv.data.model.Avatar;

public interface AvatarClickListener {
    void onAvatarFocused(Avatar avatar);

    void onAvatarSelected(Avatar avatar);
}
