/*
 * Returns the fragment it was built with, as the owner for the profile edit view model's store and
 * factory providers.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditOwner extends Lambda implements Function0 {

    public final Fragment fragment;

    public ProfileEditOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
