/*
 * Implements NavDirections so a NavController can navigate with it: getActionId names the
 * navigation action. getArguments builds a new Bundle on each call, holding the one record.
 */
package app.moviedetail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.ContinueWatching;

/**
 * Episode screen -> detail screen, handing back the current continue-watching record
 * (MovieDetailArgs.continueWatching).
 */
public final class ContinueWatchingEvent implements NavDirections {
    public final ContinueWatching continueWatching;

    public ContinueWatchingEvent(ContinueWatching continueWatching) {
        this.continueWatching = continueWatching;
    }

    @Override
    public int getActionId() {
        return R.id.action_movieDetailEpisodeFragment_to_movieDetailFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must match the argument name the detail screen reads. putParcelable stores a
        // null record as null rather than failing.
        bundle.putParcelable("continueWatching", continueWatching);
        return bundle;
    }
}
