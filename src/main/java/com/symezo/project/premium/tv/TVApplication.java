package com.symezo.project.premium.tv;

import android.app.Application;

/**
 * Keeps the running application in instance, so that settings can be read without a screen.
 */
public final class TVApplication extends Application {

    public static TVApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
