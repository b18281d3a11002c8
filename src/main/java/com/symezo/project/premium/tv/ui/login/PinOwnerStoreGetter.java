package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;



/**
 * Reads the store from the owner at call time. The owner must be a ViewModelStoreOwner, or the
 * cast throws ClassCastException.
 */
public final class PinOwnerStoreGetter extends i_2 implements a_2 {
    public final a_2 ownerProducer;

    public PinOwnerStoreGetter(PinFragmentGetter ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object l() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        h_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
