package activityhelpers;

/** activitymodels.ActivityViewModels under the name that this package's callers use. */
public class ActivityViewModelHelper extends activitymodels.ActivityViewModels {
}
