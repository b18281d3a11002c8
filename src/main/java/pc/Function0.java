package pc;

/** Kotlin's Function0 under the name that this package's callers use. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
