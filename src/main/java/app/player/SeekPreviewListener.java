/*
 * Applies a seek chosen from the preview strip to the player fragment, writing seekVisibility,
 * previewIndex, AppState.cursorFeature and the player position. The stored previewIndex is the
 * preview's id, which PreviewVisibilityListener later turns back into a list index by subtracting
 * one.
 */
package app.player;

import com.symezo.project.premium.tv.data.model.SeekPreview;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.exoplayer2.ExoPlayer;

import app.common.AppState;
import logging.Logger;

/**
 * Seeks to a chosen preview. It hides the preview, records its id, seeks the player, calls
 * setPlayWhenReady(true), reapplies subtitleMode, then collapses the controls and the dim background.
 */
public final class SeekPreviewListener extends Lambda implements Function1 {
    public final PlayerMainFragment fragment;

    public SeekPreviewListener(PlayerMainFragment playerMainFragment) {
        super(1);
        this.fragment = playerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SeekPreview preview = (SeekPreview) obj;
        Logger.info("initListener: seekToPosition " + preview);
        PlayerMainFragment playerMainFragment = this.fragment;
        int i = PlayerMainFragment.defaultIndex;
        // postValue delivers on the main thread later, so observers of seekVisibility run after
        // this post, not inside it.
        playerMainFragment.getPlayerViewModel().seekVisibility.postValue(Boolean.FALSE);
        PlayerMainFragment playerMainFragment2 = this.fragment;
        playerMainFragment2.previewIndex = preview.getId();
        // cursorFeature is a static field, so every reader of AppState sees the change.
        AppState.cursorFeature = "PLAYER_FRAGMENT_FEATURE";
        ExoPlayer player = this.fragment.player;
        // A missing player throws NullPointerException here, after seekVisibility, previewIndex
        // and cursorFeature were already changed.
        Intrinsics.checkNotNull(player);
        // Seeks within the current window. The position is in milliseconds, so a preview built by
        // PlaybackInitListener with id 3 seeks to 30000.
        player.seekTo(player.getCurrentWindowIndex(), preview.getPosition());
        ExoPlayer currentPlayer = this.fragment.player;
        Intrinsics.checkNotNull(currentPlayer);
        currentPlayer.setPlayWhenReady(true);
        this.fragment.selectSubtitleTrack(this.fragment.subtitleMode);
        this.fragment.animateBottomControls(false);
        this.fragment.animateDimBackground(false);
        return Unit.INSTANCE;
    }
}
