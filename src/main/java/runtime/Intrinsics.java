package runtime;

/** runtime.Checks under the name that this package's callers use. */
public class Intrinsics extends Checks {
}
