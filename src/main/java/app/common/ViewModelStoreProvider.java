/*
 * Returns the host activity's view model store on each call, so view models are shared with that
 * activity; requireActivity throws if the fragment is detached.
 */
package app.common;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
