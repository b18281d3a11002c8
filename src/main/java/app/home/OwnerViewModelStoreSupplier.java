/*
 * Returns the ViewModelStore of whatever owner the producer gives; HistoryContainerFragment passes
 * an OwnerSupplier so MainViewModel is kept in that fragment's store.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the producer on every call. The owner must implement ViewModelStoreOwner, or the cast throws
 * ClassCastException.
 */
public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public OwnerViewModelStoreSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerProducer = ownerSupplier;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        // Throws NullPointerException if the owner returns a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
