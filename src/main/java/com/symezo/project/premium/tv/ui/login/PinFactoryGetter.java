package com.symezo.project.premium.tv.ui.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer for LoginActivity's DeviceViewModel lazy. invoke() runs only when that lazy first
 * resolves, not when this object is built.
 */
public final class PinFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PinFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
