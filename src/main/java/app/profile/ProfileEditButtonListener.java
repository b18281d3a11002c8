package app.profile;

import android.view.View;

import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditButtonListener implements View.OnClickListener {
    /**
     * Index picks the button behaviour and is fixed for the listener's lifetime.
     */
    public ProfileEditButtonListener(ProfileEditFragment profileEditFragment, int index) {
        this.action = index;
        this.fragment = profileEditFragment;
    }

    @Override
    public final void onClick(View v) {
        // Save sends "update" unless the navigation args say this is a new profile.
        String uiAction = "update";
        ProfileEditFragment fragment = this.fragment;
        switch (action) {
            default:
                fragment.goBack();
                return;
            case 2:
                fragment.handleAction("delete");
                return;
            case 1:
                // Cancel behaves exactly like the back button: it leaves without saving.
                fragment.goBack();
                return;
            case 0:
                // A null mode compares unequal, so it is treated as an update.
                if (Intrinsics.areEqual(fragment.getArgs().mode, "create_profile")) {
                    uiAction = "create";
                }
                fragment.handleAction(uiAction);
        }
    }

    // Which button this listener serves: 0 save, 1 cancel, 2 delete, anything else goes back
    public final int action;

    public final ProfileEditFragment fragment;
}
