package com.symezo.project.premium.tv.ui.player;

import androidx.activity.OnBackPressedCallback;

/**
 * Created enabled, so back presses reach this callback instead of the activity's default handling.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback() {
        super(true);
    }

    // Back presses are consumed without any action
    @Override
    public final void handleOnBackPressed() {
    }
}
