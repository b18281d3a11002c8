/*
 * Turns clicks on the movie detail screen's back button and control buttons into fragment actions.
 * The integer code fixed at construction picks the behavior. Code 0 closes the hosting activity,
 * code 4 opens the more-episodes destination, and codes 1 to 3 and every unlisted code call the
 * fragment's handleAction with a fixed key. MovieDetailViewBinder creates one listener per button
 * with its own code, so a code changed here must be changed there as well.
 */
package app.moviedetail;

import android.view.View;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieDetail;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailClickListener implements View.OnClickListener {
    /**
     * Click code chosen by MovieDetailViewBinder when it wires each button; it is a separate
     * numbering from the focus index used by MovieDetailFocusListener.
     */
    public final int action;
    public final MovieDetailFragment fragment;

    public MovieDetailClickListener(MovieDetailFragment movieDetailFragment, int action) {
        this.action = action;
        this.fragment = movieDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MovieDetailFragment movieDetailFragment = this.fragment;
        switch (action) {
            case 0:
                int i2 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                // Returns 1 to the activity's caller when the fragment's hasChanged flag is set
                // and 0 otherwise. It must be set before finish so that the result goes out with
                // the closing activity.
                movieDetailFragment.requireActivity().setResult(movieDetailFragment.hasChanged ? 1 : 0);
                movieDetailFragment.requireActivity().finish();
                // Comes after finish so that it styles the closing transition: no enter animation,
                // and the platform fade-out for the screen that leaves.
                movieDetailFragment.requireActivity().overridePendingTransition(0, android.R.anim.fade_out);
                return;
            case 1:
                int i3 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                // Code 1 is the one MovieDetailViewBinder gives the remove-from-continue-watching
                // button.
                movieDetailFragment.handleAction("continueWatching");
                return;
            case 2:
                int i4 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                movieDetailFragment.handleAction("play");
                return;
            case 3:
                int i5 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                movieDetailFragment.handleAction("play_beginning");
                return;
            case 4:
                int i6 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                // Both movieDetail and movieInfo must already be loaded. If either is still null,
                // the click throws UninitializedPropertyAccessException instead of navigating, and
                // the throw null after it is never reached.
                NavController navController = NavHostFragment.findNavController(movieDetailFragment);
                MovieDetail movieDetail = movieDetailFragment.movieDetail;
                if (movieDetail != null) {
                    Movie movie = movieDetailFragment.movieInfo;
                    if (movie != null) {
                        navController.navigate(new MoreEpisodesAction(movieDetail, movie));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("movieDetail");
                    throw null;
                }
            // Code 5, which the binder gives the add-to-list button, lands here, as does any other
            // unlisted code, including negative ones.
            default:
                int i7 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                movieDetailFragment.handleAction("myBox");
                return;
        }
    }
}
