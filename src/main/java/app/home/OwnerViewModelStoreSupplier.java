package app.home;


import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Asks the producer on every call. The owner must implement p0_2, or the cast throws
 * ClassCastException.
 */
public final class OwnerViewModelStoreSupplier extends qc.i_2 implements pc.a_2 {
    public final pc.a_2 ownerProducer;

    public OwnerViewModelStoreSupplier(OwnerSupplier ownerSupplier) {
        super(0);
        this.ownerProducer = ownerSupplier;
    }

    @Override
    public final Object l() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        qc.h_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
