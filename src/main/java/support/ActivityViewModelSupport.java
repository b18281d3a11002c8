package support;

/** activitymodels.ActivityViewModels under the name that this package's callers use. */
public class ActivityViewModelSupport extends activitymodels.ActivityViewModels {
}
