package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;



/**
 * Store producer for LoginActivity's DeviceViewModel lazy. Only the activity reference is kept, so
 * l() reads the store on demand.
 */
public final class PinStoreGetter extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public PinStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object l() {
        ViewModelStore store = this.activity.getViewModelStore();
        h_2.e(store, "viewModelStore");
        return store;
    }
}
