package app.player;

import android.content.DialogInterface;

import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public final int simpleName;

    public NoOpDialogListener(int i) {
        this.simpleName = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every simpleName value returns without acting. The defaultIndex read in the default
        // branch is never used.
        switch (this.simpleName) {
            case 0:
                return;
            default:
                int i2 = ProfileEditFragment.defaultIndex;
                return;
        }
    }
}
