package com.symezo.project.premium.tv.ui.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Store producer for LoginActivity's DeviceViewModel lazy. Only the activity reference is kept, so
 * invoke() reads the store on demand.
 */
public final class PinStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PinStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
