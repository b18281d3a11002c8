/*
 * Yields the ViewModelStore of whatever owner the wrapped supplier returns, so the ViewModel's
 * scope follows that owner.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public OwnerViewModelStoreSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerProvider = ownerSupplier;
    }

    @Override  // Function0
    public final Object invoke() {
        // The owner is fetched on every invoke; the cast throws ClassCastException if it is not a
        // ViewModelStoreOwner, which a Fragment is.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
