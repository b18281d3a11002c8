package com.symezo.project.premium.tv.ui.login;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extras producer for LoginActivity's DeviceViewModel lazy. Unlike the store and factory getters,
 * it makes no null check.
 */
public final class PinExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PinExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
