package qc;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda under the name that the decompiled code extends; the Lambda packages extend it. */
public abstract class i_2<R> extends Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
