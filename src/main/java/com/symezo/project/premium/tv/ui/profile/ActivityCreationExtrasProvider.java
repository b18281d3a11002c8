package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.i_2;
import androidx.activity.ComponentActivity;



/**
 * Gives ViewModelLazy the activity's default creation extras for building the view model.
 */
public final class ActivityCreationExtrasProvider extends i_2 implements a_2 {

    public final ComponentActivity activity;

    public ActivityCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object l() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
