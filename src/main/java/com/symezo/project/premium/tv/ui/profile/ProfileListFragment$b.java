package com.symezo.project.premium.tv.ui.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileListFragment$b extends Lambda<Bundle> implements Function0<Bundle> {
    public final /* synthetic */ Fragment $this_navArgs;

    public ProfileListFragment$b(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    /**
     * Supplies the bundle that NavArgsLazy reads ProfileListFragmentArgs from. A null v throws
     * IllegalStateException instead of yielding empty arguments.
     */
    @Override
    public Bundle invoke() {
        Fragment fragment = this.$this_navArgs;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
