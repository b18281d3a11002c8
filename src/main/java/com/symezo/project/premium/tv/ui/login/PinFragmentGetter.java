/*
 * Returns the held fragment on each invoke; LoginPinFragment hands it to PinOwnerStoreGetter and
 * PinOwnerFactoryGetter as the owner they resolve against.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PinFragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public PinFragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
