package com.symezo.project.premium.tv.ui.deep_link;

import pc.a_2;
import qc.i_2;
import androidx.activity.ComponentActivity;



/**
 * Despite the name, this supplies creation extras, the fourth ViewModelLazy argument, not an
 * owner.
 */
public final class ChannelOwnerProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ChannelOwnerProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object l() {
        // The activity's default extras, passed to the factory when the view model is first built.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
