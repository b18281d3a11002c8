package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.i_2;
import androidx.activity.ComponentActivity;



/**
 * Extras producer for LoginActivity's DeviceViewModel lazy. Unlike the store and factory getters,
 * it makes no h_2.e call.
 */
public final class PinExtrasGetter extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public PinExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object l() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
