/*
 * Supplies the host activity's ViewModelStore on demand, so a ViewModel kept there is shared by
 * all fragments of that activity.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override  // Function0
    public final Object invoke() {
        // Resolved at invoke time, so the fragment must already be attached.
        return this.fragment.requireActivity().getViewModelStore();
    }

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
