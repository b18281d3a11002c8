package pc;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 whose method the decompiled code names l(); invoke() calls it. */
public interface a_2<R> extends Function0<R> {
    R l();

    @Override
    default R invoke() {
        return l();
    }
}
