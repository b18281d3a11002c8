/*
 * Returns the ViewModelStore of the owner produced by OwnerFragmentProvider, asking that provider
 * anew on each invoke and checking that the store is non-null before handing it back.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Supplies the view model store of the owner. */
public final class OwnerStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    
    @Override
    public final Object invoke() {
        final Object owner = ownerProvider.invoke();
        // The cast has no instanceof guard, so an owner that is not a ViewModelStoreOwner throws
        // ClassCastException.
        final ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner;
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public OwnerStoreProvider(final OwnerFragmentProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
