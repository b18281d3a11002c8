package com.symezo.project.premium.tv;

import android.app.Application;

/**
 * Adds nothing to the platform's startup, since onCreate only calls super.
 */
public final class TVApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
