/*
 * Returns the fragment itself as the owner. BoxFactoryLambda and BoxStoreLambda then take the
 * store and default factory from that fragment.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public OwnerLambda(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
