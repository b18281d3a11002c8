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
        // Save sends "update" unless the view model says this is a new profile.
        String uiAction = "update";
        ProfileEditFragment fragment = this.fragment;
        switch (action) {
            default:
                int i = ProfileEditFragment
                        .defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.goBack();
                return;
            case 2:
                int i3 = ProfileEditFragment
                        .defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleAction("delete");
                return;
            case 1:
                int i4 = ProfileEditFragment
                        .defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cancel behaves exactly like the back button: it leaves without saving.
                fragment.goBack();
                return;
            case 0:
                int i5 = ProfileEditFragment
                        .defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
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
