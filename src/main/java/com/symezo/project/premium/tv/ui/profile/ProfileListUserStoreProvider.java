/*
 * Returns the ViewModelStore of the owner given by ProfileListUserOwner, calling that owner
 * producer on every invoke instead of keeping the store.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileListUserStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Raw Function0, so the result is cast to ViewModelStoreOwner before use.
     */
    public final Function0 ownerProducer;

    /**
     * Accepting only ProfileListUserOwner ties this store to the owner type the user factory
     * supplier takes.
     */
    public ProfileListUserStoreProvider(ProfileListUserOwner owner) {
        super(0);
        this.ownerProducer = owner;
    }

    /**
     * Casts the owner to ViewModelStoreOwner and returns its store from getViewModelStore(). An owner of another
     * type throws ClassCastException, and a null store fails the check.
     */
    @Override // Function0
    public ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
