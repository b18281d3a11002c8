/*
 * Returns the captured fragment's arguments Bundle when invoked, throwing an IllegalStateException
 * that names the fragment if none were set. The bundle is read at call time, not at construction.
 */
package com.symezo.project.premium.tv.ui.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retrieve nav arguments of the fragment.
 */
public final class WelcomeArgumentsProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;

    public WelcomeArgumentsProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final Fragment owner = fragment;
        final Bundle arguments = owner.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + owner + " has null arguments");
        } else {
            // An empty but non-null bundle is returned unchanged.
            return arguments;
        }
    }
}
