/*
 * Routes a click on a player control to the fragment, picking the handler from the action fixed at
 * construction. The clicked view is never read, so one instance can serve any view.
 */
package app.player;

import android.view.View;

import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * action picks the handler: 0 leaves the player through finishWithContinueWatching, and any
 * other value turns subtitles on and hides the controls.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerMainFragment fragment;
    public final int action;

    public PlayerClickListener(PlayerMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlayerMainFragment playerFragment = this.fragment;
        switch (action) {
            case 0:
                int i2 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                playerFragment.finishWithContinueWatching();
                return;
            default:
                int i3 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // Subtitles are switched on before the controls are hidden. No track is chosen
                // here; only true is passed to setSubtitleEnabled.
                playerFragment.setSubtitleEnabled(true);
                playerFragment.setControlsVisible(false);
                return;
        }
    }
}
