package viewmodel;

/** app.util.ViewModelUtils under the name that this package's callers use. */
public class ViewModelSupport extends app.util.ViewModelUtils {
}
