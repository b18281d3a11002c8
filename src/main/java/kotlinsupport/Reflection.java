package kotlinsupport;

/** Kotlin's Reflection under the name that this package's callers use. */
public class Reflection extends kotlin.jvm.internal.Reflection {
}
