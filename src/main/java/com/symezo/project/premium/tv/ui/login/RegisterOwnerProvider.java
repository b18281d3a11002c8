/*
 * A no-argument function that always returns the fragment it was built with, used as the owner
 * that the register store and factory suppliers in this package query.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment that owns the view model.
 */
public final class RegisterOwnerProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;

    public RegisterOwnerProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
    
}
