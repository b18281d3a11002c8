package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;



/**
 * Reads UserViewModel's store from the owner producer, which must be a ViewModelStoreOwner.
 */
public final class SessionStoreProvider extends i_2 implements a_2 {

    public final a_2 ownerProducer;

    public SessionStoreProvider(SessionOwner sessionOwner) {
        super(0);
        this.ownerProducer = sessionOwner;
    }

    @Override
    public final Object l() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.l()).getViewModelStore();
        h_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
