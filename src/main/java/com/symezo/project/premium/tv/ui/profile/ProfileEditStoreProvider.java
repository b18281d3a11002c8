package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;



/**
 * Reads ProfileViewModel's store from the owner producer. The owner must be a ViewModelStoreOwner
 * or the cast throws.
 */
public final class ProfileEditStoreProvider extends i_2 implements a_2 {

    public final a_2 ownerProducer;

    public ProfileEditStoreProvider(ProfileEditOwner profileEditOwner) {
        super(0);
        this.ownerProducer = profileEditOwner;
    }

    @Override
    public final Object l() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.l()).getViewModelStore();
        h_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
