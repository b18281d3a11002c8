package com.symezo.project.premium.tv.ui.profile;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileListFragment$f extends Lambda<Fragment> implements Function0<Fragment> {
    public final /* synthetic */ Fragment $this_viewModels;

    public ProfileListFragment$f(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    /**
     * Owner for DeviceViewModel. Returning the fragment scopes that model to this fragment rather
     * than to the activity.
     */
    @Override // Function0
    public Fragment invoke() {
        return this.$this_viewModels; // The fragment itself acts as the owner
    }
}
