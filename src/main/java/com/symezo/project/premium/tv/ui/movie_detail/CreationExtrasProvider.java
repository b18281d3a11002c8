/*
 * Each call returns the held activity's default view-model creation extras, so a ViewModelLazy
 * reads them only when it first builds its view model.
 */
package com.symezo.project.premium.tv.ui.movie_detail;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default CreationExtras to ViewModelLazy.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
