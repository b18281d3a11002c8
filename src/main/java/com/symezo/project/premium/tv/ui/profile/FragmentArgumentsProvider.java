/*
 * Returns the fragment's argument bundle when invoked, and serves as the bundle source for
 * NavArgsLazy. It fails fast instead of returning null.
 */
package com.symezo.project.premium.tv.ui.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment opened without arguments throws IllegalStateException here, the first time
        // its navigation arguments are read.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
