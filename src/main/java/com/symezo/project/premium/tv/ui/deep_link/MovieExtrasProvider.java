/*
 * Zero-argument function that returns the given activity's default CreationExtras when invoked. It
 * serves as the extras producer of a lazily created view model.
 */
package com.symezo.project.premium.tv.ui.deep_link;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the creation extras, the fourth ViewModelLazy argument.
 */
public final class MovieExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    /**
     * Only the activity is stored, and it is read only when invoke runs.
     */
    public MovieExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The activity's default extras, passed to the factory when the view model is first built.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
