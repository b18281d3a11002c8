package utils;

/** app.util.ViewModelUtils under the name that this package's callers use. */
public class ViewModelUtils extends app.util.ViewModelUtils {
}
