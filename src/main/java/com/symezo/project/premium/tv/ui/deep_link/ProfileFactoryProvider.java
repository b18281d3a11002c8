/*
 * A no-argument Kotlin function bound to one activity that returns the activity's default view
 * model factory. The activity is only read when invoke runs, not at construction, so creating this
 * object touches nothing.
 */
package com.symezo.project.premium.tv.ui.deep_link;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives ViewModelLazy the activity's default factory. It is called only on first getValue, so the
 * activity must be attached by then.
 */
public final class ProfileFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ProfileFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The activity's default factory builds the view model from its class.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        // Throws if the activity yields null, so a caller never receives a null factory; the
        // string is only the label used in that failure.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
