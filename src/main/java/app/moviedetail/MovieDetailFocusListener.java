/*
 * Forwards focus gains and losses of the detail screen's control buttons to the fragment's
 * setButtonHighlight. The index fixed at construction chooses the buttonViews key.
 * MovieDetailViewBinder passes indexes 0 to 4 for play, play from beginning, more episodes, add to
 * list, and remove from continue watching.
 */
package app.moviedetail;

import android.view.View;

import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailFocusListener implements View.OnFocusChangeListener {
    /**
     * Focus index set by MovieDetailViewBinder. It does not follow the click codes, so the same
     * button can carry a different number in MovieDetailClickListener.
     */
    public final int button;
    public final MovieDetailFragment fragment;

    public MovieDetailFocusListener(MovieDetailFragment movieDetailFragment, int button) {
        this.button = button;
        this.fragment = movieDetailFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int button = this.button;
        MovieDetailFragment movieDetailFragment = this.fragment;
        switch (button) {
            case 0:
                int i2 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                // Each key must match one MovieDetailViewBinder puts into buttonViews. hasFocus is true
                // when focus is gained and false when it is lost.
                movieDetailFragment.setButtonHighlight("CONTROL_BUTTON_PLAY", hasFocus);
                return;
            case 1:
                int i3 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                movieDetailFragment.setButtonHighlight("CONTROL_BUTTON_PLAY_FROM_BEGINNING", hasFocus);
                return;
            case 2:
                int i4 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                movieDetailFragment.setButtonHighlight("CONTROL_BUTTON_MORE_EPISODE", hasFocus);
                return;
            case 3:
                int i5 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                movieDetailFragment.setButtonHighlight("CONTROL_BUTTON_ADD_TO_MY_LIST", hasFocus);
                return;
            // Index 4, used for the remove-from-continue-watching button, falls through to this
            // key, and so does every other unlisted index.
            default:
                int i6 = MovieDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(movieDetailFragment, "this$0");
                movieDetailFragment.setButtonHighlight("CONTROL_BUTTON_REMOVE_CW", hasFocus);
                return;
        }
    }
}
