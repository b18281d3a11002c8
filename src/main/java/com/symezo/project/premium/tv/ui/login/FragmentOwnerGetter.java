/*
 * Supplies the fragment it wraps as the owner for OwnerStoreGetter and OwnerFactoryGetter. Those
 * two use it to build the fragment-scoped view model in LoginAccountFragment.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
