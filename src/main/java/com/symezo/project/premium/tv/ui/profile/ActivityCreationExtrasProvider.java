/*
 * Returns the activity's default view-model creation extras when invoked, and serves as the extras
 * source of ProfileActivity's view model lazy. Each call reads the extras from the activity again.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ActivityCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
