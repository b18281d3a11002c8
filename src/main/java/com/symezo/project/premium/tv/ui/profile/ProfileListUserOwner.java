/*
 * A typed no-argument function returning the captured fragment; the user factory and store
 * suppliers in this package take it as their owner producer.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileListUserOwner extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public ProfileListUserOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment itself, so UserViewModel lives in this fragment's own ViewModelStore.
     */
    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
