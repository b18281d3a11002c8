/*
 * Zero-argument function that returns the activity's ViewModelStore, checked for null, to hold a
 * lazily created view model.
 */
package com.symezo.project.premium.tv.ui.deep_link;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives ViewModelLazy this activity's store. The view model is then kept for the activity's
 * lifetime, across configuration changes.
 */
public final class MovieStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public MovieStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // A null store makes this check throw at once, with the expression's name in the message.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
