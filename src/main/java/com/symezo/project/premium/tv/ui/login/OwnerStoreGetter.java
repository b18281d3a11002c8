package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.i_2;
import androidx.lifecycle.ViewModelStoreOwner;



/**
 * Asks the owner getter again on every call. The result must be a ViewModelStoreOwner or the cast
 * fails.
 */
public final class OwnerStoreGetter extends i_2 implements a_2 {
    public final a_2 ownerGetter;

    public OwnerStoreGetter(FragmentOwnerGetter ownerGetter) {
        super(0);
        this.ownerGetter = ownerGetter;
    }

    public OwnerStoreGetter(FragmentGetter ownerProducer) {
        super(0);
        this.ownerGetter = ownerProducer;
    }

    @Override
    public final Object l() {
        return ((ViewModelStoreOwner) this.ownerGetter.l()).getViewModelStore();
    }
}
