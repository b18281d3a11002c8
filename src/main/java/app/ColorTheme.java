package app;

/** compat.ColorTheme under the name that this package's callers import. */
public class ColorTheme extends compat.ColorTheme {
}
