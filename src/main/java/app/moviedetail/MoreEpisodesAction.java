/*
 * Describes the navigation step from the detail screen to the episode screen: getActionId names
 * the action, and getArguments packs the detail and the movie into a new Bundle on every call.
 */
package app.moviedetail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieDetail;

/**
 * Detail screen -> episode screen, carrying the keys EpisodeFragmentArgs reads.
 */
public final class MoreEpisodesAction implements NavDirections {
    public final MovieDetail movieDetail;
    public final Movie movie;

    public MoreEpisodesAction(MovieDetail movieDetail, Movie movie) {
        this.movieDetail = movieDetail;
        this.movie = movie;
    }

    @Override
    public int getActionId() {
        return R.id.action_movieDetailFragment_to_movieDetailEpisodeFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Renaming either key without changing the reading side would leave that value absent
        // there.
        bundle.putParcelable("MovieDetail", movieDetail);
        bundle.putParcelable("Movie", movie);
        return bundle;
    }
}
