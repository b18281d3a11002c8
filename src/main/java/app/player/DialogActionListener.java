/*
 * Handles a dialog button press for one of two fragment kinds, picking the work from the action
 * value fixed at construction. Action 0 reports a logout through the device view model, clears the
 * duplicate-login flag and resumes playback. Actions 1 and 2 both leave the player through
 * finishWithContinueWatching. Any other action shows the profile screen's activity indicator and
 * launches a DelProfileJob in the profile view model's coroutine scope. The which argument is
 * never read, so every button of a dialog using this listener gets the same handling.
 */
package app.player;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.profile2.DelProfileJob;
import app.profile2.ProfileViewModel;
import app.util.ViewModelUtils;
import app.viewmodel.DeviceViewModel;

import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;

import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * action chooses the handler. Values 0 to 2 expect a PlayerMainFragment and any other value a
 * ProfileEditFragment. A fragment of the wrong type throws ClassCastException at the cast.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int action;

    /**
     * Arguments are stored as given, with no check that the fragment matches the action, so a
     * mismatch only surfaces when a click arrives.
     */
    public DialogActionListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Fragment fragment = this.fragment;
        switch (action) {
            case 0:
                PlayerMainFragment playerFragment = (PlayerMainFragment) fragment;
                int i3 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // getContext returns null once the fragment is detached. The logout report is then
                // skipped, but the flag reset and resume below still run.
                Context context = playerFragment.getContext();
                if (context != null) {
                    DeviceViewModel deviceViewModel = playerFragment.getDeviceViewModel();
                    ContentResolver contentResolver = context.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    User user = ViewModelUtils.currentUser;
                    // currentUser must be set while this dialog is open. checkNotNull throws
                    // NullPointerException otherwise, before any logout is sent and before the
                    // flag is cleared.
                    Intrinsics.checkNotNull(user);
                    int userId = user.getId();
                    deviceViewModel.getClass();
                    deviceViewModel.logoutHistory(contentResolver, userId, null);
                }
                // Clearing duplicateLoginDialogShown re-arms LoginHistoryListener, which shows the
                // duplicate-login dialog only while this flag is false.
                playerFragment.duplicateLoginDialogShown = false;
                ExoPlayer player = playerFragment.player;
                // With no player built yet, the click only clears the flag and (when attached)
                // sends the logout.
                if (player != null) {
                    player.setPlayWhenReady(true);
                    return;
                }
                return;
            case 1:
                PlayerMainFragment playerFragment2 = (PlayerMainFragment) fragment;
                int i4 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(playerFragment2, "this$0");
                // Cases 1 and 2 make the same call, so either action value behaves identically.
                playerFragment2.finishWithContinueWatching();
                return;
            case 2:
                PlayerMainFragment playerFragment3 = (PlayerMainFragment) fragment;
                int i5 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(playerFragment3, "this$0");
                playerFragment3.finishWithContinueWatching();
                return;
            default:
                ProfileEditFragment profileFragment = (ProfileEditFragment) fragment;
                int i6 = ProfileEditFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                View view = profileFragment.activityIndicator;
                // An unbound activityIndicator ends in UninitializedPropertyAccessException below,
                // and no deletion is started.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    ProfileViewModel profileEditViewModel = profileFragment.getProfileEditViewModel();
                    User user2 = ViewModelUtils.currentUser;
                    Intrinsics.checkNotNull(user2);
                    int userId = user2.getId();
                    // The profile to delete is the one in the fragment's args, paired with the
                    // current user's id, and both are read as ints before launch.
                    int profileId = profileFragment.getArgs().profile.getId();
                    profileEditViewModel.getClass();
                    // The job runs in viewModelScope, so it continues after the dialog closes and
                    // stops only when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(profileEditViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DelProfileJob(profileEditViewModel, userId, profileId).invoke(c));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
                throw null;
        }
    }
}
