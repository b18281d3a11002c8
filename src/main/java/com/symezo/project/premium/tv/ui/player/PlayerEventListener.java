/*
 * Player listener that writes a debug log line when the video size changes and when the first
 * frame is rendered; onDroppedFrames does nothing. prepareMediaSource attaches a new one on each
 * call.
 */
package com.symezo.project.premium.tv.ui.player;

import logging.Logger;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

public final class PlayerEventListener implements Player.Listener {
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Logger.debug("onVideoSizeChanged: ");
    }

    public final void onDroppedFrames(int drops, int trackEnum) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        Logger.debug("onRenderedFirstFrame: ");
    }
}
