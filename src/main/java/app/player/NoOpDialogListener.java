package app.player;

import android.content.DialogInterface;

import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public NoOpDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every action value returns without acting. The defaultIndex read in the default
        // branch is never used.
        switch (this.action) {
            case 0:
                return;
            default:
                int i2 = ProfileEditFragment.defaultIndex;
                return;
        }
    }
}
