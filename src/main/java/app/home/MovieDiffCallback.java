package app.home;

import internal.Checks;
import com.symezo.project.premium.tv.data.model.Movie;


/**
 * Movies with the same id count as the same item; the second check compares full equality.
 */
public final class MovieDiffCallback extends androidx.leanback.widget.DiffCallback {
    @Override
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        Movie oldItem = (Movie) oldValue;
        Movie newItem = (Movie) newValue;
        Checks.checkParameter(oldItem, "oldItem");
        Checks.checkParameter(newItem, "newItem");
        // Only ids matter here, so an edited movie keeps its identity.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Object oldValue, Object newValue) {
        Movie oldItem = (Movie) oldValue;
        Movie newItem = (Movie) newValue;
        Checks.checkParameter(oldItem, "oldItem");
        Checks.checkParameter(newItem, "newItem");
        // Any field difference makes the contents unequal.
        return Checks.areEqual(oldItem, newItem);
    }
}
