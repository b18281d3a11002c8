package com.symezo.project.premium.tv.ui.profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileListFragment$g extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final /* synthetic */ Function0 $ownerProducer;

    public ProfileListFragment$g(ProfileListFragment$f fVar) {
        super(0);
        this.$ownerProducer = fVar;
    }

    /**
     * Casts the owner from $f to ViewModelStoreOwner and returns its store from getViewModelStore(). An owner of
     * another type throws ClassCastException, and a null store fails the check.
     */
    @Override // Function0
    public ViewModelStore invoke() {
        ViewModelStore B = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(B, "ownerProducer().viewModelStore");
        return B;
    }
}
