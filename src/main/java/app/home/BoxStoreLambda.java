package app.home;

import functions.Function0;
import internal.Checks;
import internal.Lambda;

public final class BoxStoreLambda extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public BoxStoreLambda(OwnerLambda ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must be a p0_2; any other type throws ClassCastException when the store is
        // first needed.
        androidx.lifecycle.o0_2 store = ((androidx.lifecycle.p0_2) this.$ownerProducer.invoke()).B();
        Checks.checkExpression(store, "ownerProducer().viewModelStore");
        return store;
    }
}
