package internal;

/** runtime.Checks under the name that this package's callers use. */
public class Checks extends runtime.Checks {
}
