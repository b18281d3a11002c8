package pc;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 whose method the decompiled code names k(Object); invoke calls it. */
public interface l_2<P, R> extends Function1<P, R> {
    R k(P p0);

    @Override
    default R invoke(P p0) {
        return k(p0);
    }
}
