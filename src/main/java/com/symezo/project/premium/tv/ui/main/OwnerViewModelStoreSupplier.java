package com.symezo.project.premium.tv.ui.main;

import functions.Function0;
import runtime.Checks;
import runtime.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;



/**
 * Reads the store from whatever object the owner supplier returns.
 */
public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public OwnerViewModelStoreSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerProvider = ownerSupplier;
    }

    @Override  // functions.Function0
    public final Object invoke() {
        // This cast throws ClassCastException if the supplied owner is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Checks.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
