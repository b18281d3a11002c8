/*
 * Tells a Leanback diffing adapter how to match old and new Movie items. Two items count as the
 * same movie when their ids are equal. Their displayed contents count as unchanged when Movie's
 * equals holds. The casts throw ClassCastException if the adapter holds anything but Movie.
 */
package app.home;

import com.symezo.project.premium.tv.data.model.Movie;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDiffCallback extends androidx.leanback.widget.DiffCallback {
    @Override
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        Movie oldItem = (Movie) oldValue;
        Movie newItem = (Movie) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Matching ids only lets the adapter move an item. Rebinding is then decided by
        // areContentsTheSame.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Object oldValue, Object newValue) {
        Movie oldItem = (Movie) oldValue;
        Movie newItem = (Movie) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A false result makes the adapter rebind that item's view.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
