/*
 * A typed no-argument supplier that returns the captured fragment's arguments Bundle. Being
 * generic over Bundle, invoke returns Bundle directly, so callers need no cast.
 */
package com.symezo.project.premium.tv.ui.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileListArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public ProfileListArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Supplies the bundle that NavArgsLazy reads ProfileListFragmentArgs from. A null bundle throws
     * IllegalStateException instead of yielding empty arguments.
     */
    @Override
    public Bundle invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        // The bundle is read on every call, so arguments set after construction are seen.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
