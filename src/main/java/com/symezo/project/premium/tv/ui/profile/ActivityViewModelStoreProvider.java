package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;



/**
 * Gives ViewModelLazy the activity's own store, so DeviceViewModel lives as long as that store
 * does.
 */
public final class ActivityViewModelStoreProvider extends i_2 implements a_2 {

    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity componentActivity) {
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
