/*
 * Looks up the ViewModelStore of the object the owner producer returns, so the profile edit view
 * model lives in that owner's store. With ProfileEditOwner, that owner is the fragment.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ProfileEditStoreProvider(ProfileEditOwner profileEditOwner) {
        super(0);
        this.ownerProducer = profileEditOwner;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns something other than a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
