/*
 * Looks up the ViewModelStore of the object the owner producer returns, so the user view model is
 * scoped to that owner. With SessionOwner, that owner is the fragment.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public SessionStoreProvider(SessionOwner sessionOwner) {
        super(0);
        this.ownerProducer = sessionOwner;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the producer's result is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
