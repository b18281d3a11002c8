/*
 * Returns the ViewModelStore of whatever the given RegisterOwnerProvider yields, calling that
 * provider on every invoke. The result is cast to ViewModelStoreOwner, so an owner of another type
 * throws ClassCastException.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the owner.
 */
public final class RegisterStoreProvider extends Lambda implements Function0 {
    
    public final Function0 fragmentProvider;

    public RegisterStoreProvider(final RegisterOwnerProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
        // A null store throws here under this label instead of being returned.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
    
}
