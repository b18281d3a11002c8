/*
 * Tints a player control icon to follow focus and keeps the controls on screen while focus moves
 * among them. On every focus change, gained or lost, the icon's colour filter is set from the
 * fragment's context and the fragment's controls hide timer is restarted.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FocusTintListener implements View.OnFocusChangeListener {
    public final ImageView view;
    public final PlayerMainFragment fragment;
    /**
     * Only selects a switch branch, and every branch runs the same code.
     */
    public final int button;

    public FocusTintListener(ImageView imageView, PlayerMainFragment fragment, int button) {
        this.button = button;
        this.view = imageView;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int button = this.button;
        PlayerMainFragment playerFragment = this.fragment;
        ImageView imageView = this.view;
        // All three button branches do the same thing, so any value gives identical behaviour.
        switch (button) {
            case 0:
                int i2 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // The filter is R.color.active_tint while focused and R.color.white otherwise.
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when focus changes.
                imageView.setColorFilter(ContextCompat.getColor(playerFragment.requireContext(), hasFocus ? R.color.active_tint : R.color.white));
                // Loss as well as gain of focus restarts the timer, so moving focus between two
                // controls restarts it twice in a row.
                playerFragment.restartControlsHideTimer();
                return;
            case 1:
                int i3 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                imageView.setColorFilter(ContextCompat.getColor(playerFragment.requireContext(), hasFocus ? R.color.active_tint : R.color.white));
                playerFragment.restartControlsHideTimer();
                return;
            default:
                int i4 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                imageView.setColorFilter(ContextCompat.getColor(playerFragment.requireContext(), hasFocus ? R.color.active_tint : R.color.white));
                playerFragment.restartControlsHideTimer();
                return;
        }
    }
}
