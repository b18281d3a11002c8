/*
 * Callback contract through which movie items report focus changes and clicks.
 */
package app.dorrelix;

import com.symezo.project.premium.tv.data.model.Movie;

public interface MovieListener {

    void onMovieFocusChanged(Movie movie, int position, boolean isFocused);

    void onMovieClicked(Movie movie);
}
