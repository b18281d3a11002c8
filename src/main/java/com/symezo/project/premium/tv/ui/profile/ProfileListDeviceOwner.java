/*
 * A typed no-argument function that returns the fragment it was built with, serving as the owner
 * that the device factory and store suppliers in this package query.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileListDeviceOwner extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public ProfileListDeviceOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Owner for DeviceViewModel. Returning the fragment scopes that model to this fragment rather
     * than to the activity.
     */
    @Override // Function0
    public Fragment invoke() {
        return this.fragment; // The fragment itself acts as the owner
    }
}
