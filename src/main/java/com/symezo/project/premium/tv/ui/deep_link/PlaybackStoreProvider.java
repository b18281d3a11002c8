package com.symezo.project.premium.tv.ui.deep_link;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;



/**
 * Gives ViewModelLazy this activity's store. The view model is then kept for the activity's
 * lifetime, across configuration changes.
 */
public final class PlaybackStoreProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public PlaybackStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object l() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        h_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
