package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;



/**
 * Reads the store from whatever the owner producer returns. The cast requires that object to be a
 * ViewModelStoreOwner, which a Fragment is.
 */
public final class AvatarViewModelStoreProvider extends i_2 implements a_2 {

    public final a_2 ownerProducer;

    public AvatarViewModelStoreProvider(AvatarViewModelOwner avatarViewModelOwner) {
        super(0);
        this.ownerProducer = avatarViewModelOwner;
    }

    @Override
    public final Object l() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.l()).getViewModelStore();
        h_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
