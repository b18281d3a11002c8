/*
 * Returns an activity's ViewModelStore as a no-argument Kotlin function. MovieDetailActivity's
 * ViewModelLazy calls it on first access, and the fragment reaches the same store through
 * FragmentViewModelStoreProvider.
 */
package com.symezo.project.premium.tv.ui.movie_detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // A null store from the activity throws here instead of reaching the lazy.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
