/*
 * Stores one activity and, whenever invoked, returns its default ViewModelProvider.Factory typed
 * as Factory, without the null check the deep_link suppliers make.
 */
package com.symezo.project.premium.tv.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;


    public UserFactoryProvider(ComponentActivity componentActivity){
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
