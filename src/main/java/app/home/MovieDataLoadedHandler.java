/*
 * Turns one HomeDataState, holding four feed results, into the rows of HomeMoviesFragment's browse
 * list. It first scans the feeds for status 410 and, on a match, clears the stored user
 * preferences and starts LoginActivity. It then stores each successful, non-empty feed in the
 * fragment's moviesByGenre map under a fixed row key (0 continue watching, 1 trending, 2 popular
 * movies, 3 popular shows). Those entries are copied in key order into the fragment's genres map,
 * one ListRow is built per header, and the new adapter and HomeRowListener instances are set on
 * the fragment.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.movie.blocks.HomeDataState;
import app.network.ApiResult;
import app.tv.presenters.AnimatedRowPresenter;
import app.tv.presenters.MovieCardPresenter;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieAPIResponse;
import com.symezo.project.premium.tv.ui.login.LoginActivity;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function object of one argument; invoke takes the HomeDataState and returns Unit when it
 * completes without throwing.
 */
public final class MovieDataLoadedHandler extends Lambda implements Function1 {
    public final HomeMoviesFragment fragment;

    public MovieDataLoadedHandler(HomeMoviesFragment homeMoviesFragment) {
        super(1);
        this.fragment = homeMoviesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeDataState homeDataState = (HomeDataState) obj;

        ApiResult continueWatching = homeDataState.continueWatching;
        // continueWatching must be non-null at this point, or checkNotNull throws before any UI
        // work, even though the row step below tolerates a null result.
        Intrinsics.checkNotNull(continueWatching);
        MovieAPIResponse movieAPIResponse = (MovieAPIResponse) continueWatching.data;
        // Each later feed is checked only while no 410 has been found, so the first expired feed
        // ends the scan; for example, trending at 410 skips both popular checks.
        boolean statusMatches = movieAPIResponse != null && movieAPIResponse.getStatus() == 410;

        HomeMoviesFragment homeMoviesFragment = this.fragment;
        ApiResult popularShows = homeDataState.popularShows;
        ApiResult popularMovies = homeDataState.popularMovies;

        // Status 410 from any of the four feeds means the session expired
        if (!statusMatches) {
            ApiResult trendingFeed = homeDataState.trending;
            Intrinsics.checkNotNull(trendingFeed);

            MovieAPIResponse trendingFeedResponse = (MovieAPIResponse) trendingFeed.data;
            statusMatches = trendingFeedResponse != null && trendingFeedResponse.getStatus() == 410;
            if (!statusMatches) {

                // popularMovies is asserted non-null only on this path, where neither earlier feed
                // returned 410; the row step below accepts null.
                Intrinsics.checkNotNull(popularMovies);
                MovieAPIResponse popularMoviesResponse = (MovieAPIResponse) popularMovies.data;
                statusMatches = popularMoviesResponse != null && popularMoviesResponse.getStatus() == 410;
                if (!statusMatches) {
                    Intrinsics.checkNotNull(popularShows);
                    MovieAPIResponse popularShowsResponse = (MovieAPIResponse) popularShows.data;
                    statusMatches = popularShowsResponse != null && popularShowsResponse.getStatus() == 410;
                }
            }
        }

        if (statusMatches) {

            androidx.fragment.app.FragmentActivity activity = homeMoviesFragment.requireActivity();
            // Clearing empties the whole private preference file, not a single entry, and apply
            // writes it to disk asynchronously.
            SharedPreferences sharedPref = activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE);
            sharedPref.edit().clear().apply();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // finish removes this activity from the back stack, so Back from the login screen does
            // not return to it.
            activity.finish();

        }

        // The list is marked visible whatever number of feeds produce rows, including none;
        // LiveData.setValue must run on the main thread.
        homeMoviesFragment.getHomeViewModel().movieListVisible.setValue(Boolean.TRUE);

        ApiResult continueWatchingFeed = homeDataState.continueWatching;
        HashMap<Integer, HashMap<String, ArrayList<Movie>>> moviesByGenre = homeMoviesFragment.moviesByGenre;
        int trendingKey = 1;
        // A null or failed continue-watching result leaves key 0 unset and does not throw.
        if (continueWatchingFeed != null) {
            if (continueWatchingFeed.isSuccess()) {
                ApiResult continueWatchingResult = homeDataState.continueWatching;
                Intrinsics.checkNotNull(continueWatchingResult);
                MovieAPIResponse continueWatchingResponse = (MovieAPIResponse) continueWatchingResult.data;
                // Only status 1 counts as a usable payload. Any other status, including 410, adds
                // no row.
                if (continueWatchingResponse != null && continueWatchingResponse.getStatus() == 1) {
                    statusMatches = true;
                } else {
                    statusMatches = false;
                }
                if (statusMatches) {

                    ApiResult continueWatchingRowResult = homeDataState.continueWatching;
                    Intrinsics.checkNotNull(continueWatchingRowResult);
                    MovieAPIResponse continueWatchingRowResponse = (MovieAPIResponse) continueWatchingRowResult.data;
                    ArrayList<Movie> data;
                    Integer count;
                    if (continueWatchingRowResponse != null && (data = continueWatchingRowResponse.getData()) != null) {
                        count = data.size();
                    } else {
                        count = null;
                    }
                    // If status is 1 but data is null, count stays null and this check throws
                    // NullPointerException instead of skipping the row.
                    Intrinsics.checkNotNull(count);
                    if (count.intValue() > 0) {
                        // The flag is set only when the row is added; nothing in this method
                        // clears it.
                        homeMoviesFragment.hasContinueWatchingRow = true;
                        ApiResult continueWatchingItems = homeDataState.continueWatching;
                        Intrinsics.checkNotNull(continueWatchingItems);
                        Object continueWatchingData = continueWatchingItems.data;
                        Intrinsics.checkNotNull(continueWatchingData);
                        // Each map value is a one-entry map from header text to movie list, and
                        // put replaces any row already stored under the same key.
                        moviesByGenre.put(0, MapsKt.hashMapOf(new Pair[]{new Pair("Continue watching", ((MovieAPIResponse) continueWatchingData).getData())}));
                    }
                }
            }
        }

        ApiResult trending = homeDataState.trending;
        // Unlike continue watching, a null trending result throws here.
        Intrinsics.checkNotNull(trending);
        if (trending.isSuccess()) {
            ApiResult trendingResult = homeDataState.trending;
            Intrinsics.checkNotNull(trendingResult);
            MovieAPIResponse trendingResponse = (MovieAPIResponse) trendingResult.data;
            if (trendingResponse != null && trendingResponse.getStatus() == 1) {
                statusMatches = true;
            } else {
                statusMatches = false;
            }
            if (statusMatches) {
                ApiResult trendingRowResult = homeDataState.trending;
                Intrinsics.checkNotNull(trendingRowResult);
                MovieAPIResponse trendingRowResponse = (MovieAPIResponse) trendingRowResult.data;
                ArrayList<Movie> data;
                Integer count;
                if (trendingRowResponse != null && (data = trendingRowResponse.getData()) != null) {
                    count = data.size();
                } else {
                    count = null;
                }
                Intrinsics.checkNotNull(count);
                if (count.intValue() > 0) {
                    ApiResult result = homeDataState.trending;
                    Intrinsics.checkNotNull(result);
                    Object trendingData = result.data;
                    Intrinsics.checkNotNull(trendingData);
                    // trendingKey is still 1 here, so trending always takes key 1.
                    moviesByGenre.put(Integer.valueOf(trendingKey), MapsKt.hashMapOf(new Pair[]{new Pair("Trending", ((MovieAPIResponse) trendingData).getData())}));
                }
            }
        }
        // A null popularMovies result is tolerated here and simply adds no row at key 2.
        if (popularMovies != null && popularMovies.isSuccess()) {
            MovieAPIResponse moviesResponse = (MovieAPIResponse) popularMovies.data;
            if (moviesResponse != null && moviesResponse.getStatus() == 1) {
                statusMatches = true;
            } else {
                statusMatches = false;
            }
            if (statusMatches) {
                ArrayList<Movie> data;
                Integer count;
                if (moviesResponse != null && (data = moviesResponse.getData()) != null) {
                    count = data.size();
                } else {
                    count = null;
                }
                // As above, status 1 with null data throws here.
                Intrinsics.checkNotNull(count);
                if (count.intValue() > 0) {
                    int popularMoviesKey = 2;
                    Intrinsics.checkNotNull(moviesResponse);
                    moviesByGenre.put(Integer.valueOf(popularMoviesKey), MapsKt.hashMapOf(new Pair[]{new Pair("Popular movies", moviesResponse.getData())}));
                }
            }
        }
        // A null popularShows result throws here.
        Intrinsics.checkNotNull(popularShows);
        if (popularShows.isSuccess()) {
            MovieAPIResponse tvApiResult = (MovieAPIResponse) popularShows.data;
            if (tvApiResult != null && tvApiResult.getStatus() == 1) {
                statusMatches = true;
            } else {
                statusMatches = false;
            }
            if (statusMatches) {
                ArrayList<Movie> data;
                Integer count;
                if (tvApiResult != null && (data = tvApiResult.getData()) != null) {
                    count = data.size();
                } else {
                    count = null;
                }
                Intrinsics.checkNotNull(count);
                if (count.intValue() > 0) {
                    Intrinsics.checkNotNull(tvApiResult);
                    // Popular shows always takes key 3, the last row once sorted.
                    moviesByGenre.put(3, MapsKt.hashMapOf(new Pair[]{new Pair("Popular shows", tvApiResult.getData())}));
                }
            }
        }

        Set<Map.Entry<Integer, HashMap<String, ArrayList<Movie>>>> entries = moviesByGenre.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
        // HashMap iteration order is unspecified, so the entries are sorted by integer key; for
        // example, keys {3, 0, 1} come out as 0, 1, 3.
        Iterator it = CollectionsKt.sortedWith(entries, new RowKeyComparator()).iterator();
        // genres is a LinkedHashMap, which keeps insertion order, so the sorted order carries into
        // row building. Re-putting a key that is already present keeps its first position.
        LinkedHashMap genres = homeMoviesFragment.genres;
        while (it.hasNext()) {
            Map.Entry entryMapLast = (Map.Entry) it.next();
            Object key = entryMapLast.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
            Object value = entryMapLast.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
            genres.put(key, value);
        }
        // A new adapter replaces whatever rowsAdapter held before, so rows are rebuilt from the
        // whole genres map on each call.
        homeMoviesFragment.rowsAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new AnimatedRowPresenter());
        Iterator it2 = homeMoviesFragment.genres.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entrySection = (Map.Entry) it2.next();
            int key2 = ((Number) entrySection.getKey()).intValue();
            HashMap rowsMap = (HashMap) entrySection.getValue();
            // Each inner map holds one header, so each key yields one ListRow.
            Iterator it3 = rowsMap.entrySet().iterator();
            while (it3.hasNext()) {
                Map.Entry entryMapMovie = (Map.Entry) it3.next();
                String header = (String) entryMapMovie.getKey();
                ArrayList movieData = (ArrayList) entryMapMovie.getValue();
                androidx.leanback.widget.ArrayObjectAdapter listRowAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new MovieCardPresenter());
                // The DiffCallback compares the new list with the adapter's current items; this
                // adapter is new and empty, so every movie is inserted.
                listRowAdapter.setItems(movieData, homeMoviesFragment.movieDiffCallback);
                androidx.leanback.widget.ArrayObjectAdapter adapter = homeMoviesFragment.rowsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                    throw null;
                }
                // The header id is the row key; for example, the trending row gets HeaderItem(1,
                // "Trending").
                adapter.add(new androidx.leanback.widget.ListRow(new androidx.leanback.widget.HeaderItem(key2, header), listRowAdapter));
            }
        }
        // Selection and clicks use two separate HomeRowListener instances bound to the same
        // fragment.
        homeMoviesFragment.setOnItemViewSelectedListener(new HomeRowListener(homeMoviesFragment));
        homeMoviesFragment.setOnItemViewClickedListener(new HomeRowListener(homeMoviesFragment));
        androidx.leanback.widget.ArrayObjectAdapter adapter2 = homeMoviesFragment.rowsAdapter;
        if (adapter2 != null) {
            homeMoviesFragment.setAdapter(adapter2);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
        throw null;
    }
}
