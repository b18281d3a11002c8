/*
 * Resolves the ViewModelProvider.Factory for a lazily created view model. It asks the owner
 * producer for the owner and uses that owner's default factory when it has one. Otherwise it falls
 * back to the fragment's own default factory. BoxStoreLambda takes the store from the same kind of
 * owner producer, so store and factory come from one owner.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoxFactoryLambda extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final androidx.fragment.app.Fragment fragment;

    public BoxFactoryLambda(OwnerLambda ownerProducer, androidx.fragment.app.Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerProducer.invoke();
        androidx.lifecycle.HasDefaultViewModelProviderFactory ownerWithFactory;
        if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            ownerWithFactory = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
        } else {
            ownerWithFactory = null;
        }

        androidx.lifecycle.ViewModelProvider.Factory factory;
        // The break skips the fallback. The fragment's factory is used both when the owner lacks
        // the interface and when it returns a null factory.
        resolved: {
            if (ownerWithFactory != null) {
                androidx.lifecycle.ViewModelProvider.Factory ownerFactory = ownerWithFactory.getDefaultViewModelProviderFactory();
                if (ownerFactory != null) {
                    factory = ownerFactory;
                    break resolved;
                }
            }

            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Throws with this label if even the fallback yields null, so callers never receive a null
        // factory.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
