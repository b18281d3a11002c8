/*
 * Handles the API reply for a search query in the movie list fragment. A successful reply with
 * status 1 and a non-empty data list logs its size and replaces the adapter's contents with the
 * results. It then sets showResults to true, and it never touches the fragment's stored full list,
 * so an empty query can still restore that list. Status 410 wipes the stored user preferences and
 * opens the login screen. Every other outcome sets showMessage to true.
 */
package app.search.observers;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;

import app.network.ApiResult;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieAPIResponse;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.search.MovieListFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

public final class SearchResultsHandler extends Lambda implements Function1 {
    public final MovieListFragment fragment;

    public SearchResultsHandler(MovieListFragment movieListFragment) {
        super(1);
        this.fragment = movieListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        boolean successful = apiResult.isSuccessful();
        final MovieListFragment movieListFragment = this.fragment;
        if (successful) {
            MovieAPIResponse movieAPIResponse = (MovieAPIResponse) apiResult.body;
            boolean statusOk = true;
            // A null body or any status other than 1 skips the result block and moves on to the
            // 410 check.
            if (movieAPIResponse == null || movieAPIResponse.getStatus() != 1) {
                statusOk = false;
            }
            if (statusOk) {
                ArrayList<Movie> movies = movieAPIResponse != null ? movieAPIResponse.getData() : null;
                // A status-1 reply whose data list is null throws here instead of showing the
                // message.
                Intrinsics.checkNotNull(movies);
                if (movies.size() > 0) {
                    ArrayList data = movieAPIResponse != null ? movieAPIResponse.getData() : null;
                    Intrinsics.checkNotNull(data);
                    // The logged count is the number of results about to be shown, for example 12
                    // for a reply holding 12 movies.
                    Logger.debug("initListener: searchResultsMovieList " + data.size());
                    ArrayObjectAdapter adapter = movieListFragment.movieAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    int size = adapter.size();
                    if (size != 0) {
                        // The adapter is cleared first so the new results replace the previous
                        // ones instead of being added after them.
                        adapter.clear();
                    }
                    ArrayObjectAdapter refreshedAdapter = movieListFragment.movieAdapter;
                    if (refreshedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    ArrayList newItems = data;
                    int newSize = newItems.size();
                    if (newSize != 0) {
                        refreshedAdapter.addAll(0, newItems);
                    }
                    // This is reached only after the adapter holds the new results, so the list
                    // view is shown with them in place.
                    movieListFragment.getSearchViewModel().showResults.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            }
            // Status 410: clear the stored user data and go back to login.
            boolean sessionGone = movieAPIResponse != null && movieAPIResponse.getStatus() == 410;
            if (sessionGone) {
                final FragmentActivity fragmentActivity = movieListFragment.requireActivity();
                // Mode 0 is MODE_PRIVATE; every stored key is removed and written in the
                // background before login opens.
                fragmentActivity.getSharedPreferences("user_shared_prefs", 0).edit().clear().apply();
                Intent intent = new Intent(fragmentActivity, LoginActivity.class);
                fragmentActivity.startActivity(intent);
                fragmentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing means back from login does not return to the search screen.
                fragmentActivity.finish();
            } else {
                // Also reached for status 1 with no results, so an empty search shows the message
                // while the old adapter contents remain.
                movieListFragment.getSearchViewModel().showMessage.setValue(Boolean.TRUE);
            }
        } else {
            // A failed call only shows the message; the adapter is left as it was.
            movieListFragment.getSearchViewModel().showMessage.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
