package com.symezo.project.premium.tv.ui.main;

import functions.Function0;
import runtime.Lambda;
import androidx.fragment.app.Fragment;



/**
 * Returns the fragment itself as the owner for the owner-scoped store and factory suppliers.
 */
public final class OwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override  // functions.Function0
    public final Object invoke() {
        return this.fragment;
    }
}
