package app.player;

import android.view.View;

import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * simpleName picks the action: 0 leaves the player through finishWithContinueWatching, and any
 * other value turns subtitles on and hides the controls.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerMainFragment fragment;
    public final int simpleName;

    public PlayerClickListener(PlayerMainFragment f, int i) {
        this.simpleName = i;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        int i = this.simpleName;
        PlayerMainFragment playerFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = PlayerMainFragment.defaultIndex;
                // checkNotNullParameter throws NullPointerException when the constructor was given
                // a null fragment.
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                playerFragment.finishWithContinueWatching();
                return;
            default:
                int i3 = PlayerMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                playerFragment.setSubtitleEnabled(true);
                playerFragment.setControlsVisible(false);
                return;
        }
    }
}
