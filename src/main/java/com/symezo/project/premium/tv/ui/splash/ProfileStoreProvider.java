/*
 * Keeps one activity and, on each invoke, returns that activity's ViewModelStore, typed as
 * ViewModelStore and unchecked for null.
 */
package com.symezo.project.premium.tv.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileStoreProvider extends Lambda implements Function0 {


    public ProfileStoreProvider(ComponentActivity activity){
        super(0);
        this.activity = activity;

    }

    /**
     * Final and assigned once, in the constructor above.
     */
    public final ComponentActivity activity;


    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }


}
