package helper;

/** activitymodels.ActivityViewModels under the name that this package's callers use. */
public class ViewModelOwners extends activitymodels.ActivityViewModels {
}
