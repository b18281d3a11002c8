package core;

/** Kotlin's Unit instance under the name that this package's callers return. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
