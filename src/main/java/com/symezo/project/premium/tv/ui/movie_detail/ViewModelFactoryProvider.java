/*
 * Gives a fragment the default ViewModel factory of its host activity; MovieDetailEpisodeFragment
 * uses it together with FragmentViewModelStoreProvider.
 */
package com.symezo.project.premium.tv.ui.movie_detail;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
