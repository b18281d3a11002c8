/*
 * Looks up the ViewModelStore of whatever the owner producer returns. A view model created through
 * it is scoped to that owner, which for AvatarViewModelOwner is the fragment.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public AvatarViewModelStoreProvider(AvatarViewModelOwner avatarViewModelOwner) {
        super(0);
        this.ownerProducer = avatarViewModelOwner;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns an object that is not a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
