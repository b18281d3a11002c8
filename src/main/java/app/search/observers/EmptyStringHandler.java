/*
 * Takes a query String as a Kotlin one-argument function and ignores it, returning Unit; the
 * shared instance avoids a new object per use.
 */
package app.search.observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringHandler extends Lambda implements Function1 {
    public static final EmptyStringHandler instance = new EmptyStringHandler();

    public EmptyStringHandler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast fails for a non-String argument, but null passes.
        String query = (String) obj;
        return Unit.INSTANCE;
    }
}
