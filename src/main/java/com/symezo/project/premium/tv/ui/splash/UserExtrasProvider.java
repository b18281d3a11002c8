/*
 * Stores one activity and returns its default CreationExtras on each invoke; the override narrows
 * the return type and makes no null check.
 */
package com.symezo.project.premium.tv.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;


    public UserExtrasProvider(ComponentActivity componentActivity){
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
