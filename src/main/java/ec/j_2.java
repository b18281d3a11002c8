package ec;

/** Kotlin's Unit instance under the short name that the decompiled code returns. */
public final class j_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
