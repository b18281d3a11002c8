/*
 * Produces the ViewModelStore for LoginPinFragment's pin view model lazy by invoking the owner
 * producer and reading the store of the owner it returns.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinOwnerStoreGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public PinOwnerStoreGetter(PinFragmentGetter ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast requires the producer to return a ViewModelStoreOwner; any other object throws
        // ClassCastException here.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
