/*
 * Provides a fragment's arguments Bundle as a no-argument Kotlin function.
 * MovieDetailEpisodeFragment passes it to its NavArgsLazy, so the arguments are read only when
 * first needed.
 */
package com.symezo.project.premium.tv.ui.movie_detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Bundle bundle = fragment.getArguments();
        // A fragment with no arguments throws an IllegalStateException that names the fragment,
        // instead of returning null.
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
