package internal;

/** Kotlin's Lambda (qc.i_2) under the name that this package's callers extend. */
public abstract class Lambda<R> extends qc.i_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
