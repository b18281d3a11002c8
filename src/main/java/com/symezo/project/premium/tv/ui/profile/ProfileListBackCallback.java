/*
 * A back-press handler that, while enabled, takes each back press and passes a fixed message to
 * Logger.debug, so no back navigation happens.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.activity.OnBackPressedCallback;
import logging.Logger;

/**
 * Enabled from construction, this callback takes back presses and only logs them.
 */
public final class ProfileListBackCallback extends OnBackPressedCallback {
    public ProfileListBackCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
        Logger.debug("handleOnBackPressed: ");
    }
}
