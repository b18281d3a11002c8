/*
 * Hands back the fragment it was built with; LoginForgotPasswordFragment passes it as the owner
 * producer to its store and factory getters.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
