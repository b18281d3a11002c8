/*
 * Asks the owner producer for the owner on each invoke and returns that owner's ViewModelStore.
 * The cast throws ClassCastException when the produced owner is not a ViewModelStoreOwner.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreGetter extends Lambda implements Function0 {
    public final Function0 ownerGetter;

    public OwnerStoreGetter(FragmentOwnerGetter ownerGetter) {
        super(0);
        this.ownerGetter = ownerGetter;
    }

    public OwnerStoreGetter(FragmentGetter ownerProducer) {
        super(0);
        this.ownerGetter = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerGetter.invoke()).getViewModelStore();
    }
}
