/*
 * Wraps a fragment as a no-argument function that returns its arguments Bundle, read fresh on
 * every invoke, so arguments set after construction are still seen.
 */
package com.symezo.project.premium.tv.ui.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Never returns null. A fragment without arguments fails with an IllegalStateException that names
 * it.
 */
public final class AccountArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public AccountArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        // Any non-null bundle, even an empty one, is returned as is.
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
