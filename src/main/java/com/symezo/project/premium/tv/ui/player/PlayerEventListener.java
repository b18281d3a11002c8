package com.symezo.project.premium.tv.ui.player;

import logs.Logger;

import video.VideoEventListener;

/**
 * Video events are only logged; dropped frames are ignored.
 */
public final class PlayerEventListener implements VideoEventListener {
    @Override
    public final void onVideoSizeChanged(float aspectRatio, int rotationDegrees, int width, int height) {
        Logger.debug("onVideoSizeChanged: ");
    }

    @Override
    public final void onDroppedFrames(int drops, int trackEnum) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        Logger.debug("onRenderedFirstFrame: ");
    }
}
