package app.runtime.functions;

/** Kotlin's Function1 under the name that this package's callers use. */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
