/*
 * Returns the fragment it was built with, serving as the ViewModel owner for the store and factory
 * suppliers that wrap it.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override  // Function0
    public final Object invoke() {
        return this.fragment;
    }
}
