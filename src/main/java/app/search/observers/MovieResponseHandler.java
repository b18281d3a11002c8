/*
 * Handles the API reply for the movie list fragment's initial load. A successful reply with status
 * 1 and a non-empty data list clears the loading flag, stores the list on the fragment and fills
 * its adapter. Status 410 wipes the stored user preferences and opens the login screen. Every
 * other outcome, including a failed call, a null body, another status or an empty list, sets
 * showMessage to true.
 */
package app.search.observers;

import android.content.Intent;
import android.content.SharedPreferences;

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

public final class MovieResponseHandler extends Lambda implements Function1 {
    public final MovieListFragment fragment;

    @Override
    public final Object invoke(Object value) {
        ApiResult apiResult = (ApiResult) value;
        boolean successful = apiResult.isSuccessful();
        final MovieListFragment fragment = this.fragment;
        if (successful) {
            final MovieAPIResponse response = (MovieAPIResponse) apiResult.body;
            if (response != null && response.getStatus() == 1) {
                ArrayList<Movie> movie = response.getData();
                // A status-1 reply whose data list is null throws here instead of reaching the
                // message branch.
                Intrinsics.checkNotNull(movie);
                if (movie.size() > 0) {

                    fragment.getSearchViewModel().isLoading.setValue(false);
                    ArrayList<Movie> movies = response.getData();
                    Intrinsics.checkNotNull(movies);

                    // The stored list is what SearchQueryHandler adds back to the adapter when the
                    // query becomes empty.
                    fragment.movies = movies;

                    ArrayObjectAdapter adapter = fragment.movieAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }

                    int size = movies.size();
                    if (size != 0) {
                        // Cleared first, so a view made again (kept reply, then the reload) shows the list once.
                        adapter.clear();
                        adapter.addAll(0, movies);
                    }

                    return Unit.INSTANCE;
                }
            }

            // Status 410: clear the stored user data and go back to login.
            if (response != null && response.getStatus() == 410) {
                // requireActivity throws if the fragment is no longer attached to an activity.
                final FragmentActivity fragmentActivity = fragment.requireActivity();

                // Mode 0 is MODE_PRIVATE; clear().apply() removes every key and writes to disk in
                // the background.
                SharedPreferences.Editor edit = fragmentActivity.getSharedPreferences("user_shared_prefs", 0).edit();
                edit.clear().apply();

                Intent intent = new Intent(fragmentActivity, LoginActivity.class);
                fragmentActivity.startActivity(intent);
                fragmentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing the current activity means pressing back from login does not lead back
                // to this screen.
                fragmentActivity.finish();
            } else {
                // Also reached for status 1 with an empty list, because that case leaves the first
                // block without returning.
                fragment.getSearchViewModel().showMessage.setValue(true);
            }

            return Unit.INSTANCE;
        } else {
            // A failed call shows the message and does not open the login screen.
            fragment.getSearchViewModel().showMessage.setValue(true);
            return Unit.INSTANCE;
        }
    }

    public MovieResponseHandler(MovieListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
