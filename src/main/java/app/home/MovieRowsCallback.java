package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;

import app.movie.blocks.HomeBlocks;
import app.network.ApiResult;
import app.tv.presenters.MoviePosterPresenter;
import app.tv.presenters.PaddedRowPresenter;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieAPIResponse;
import com.symezo.project.premium.tv.ui.login.LoginActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callback run with the loaded HomeBlocks for MovieBrowseFragment. It signs out on a 410 status,
 * marks the content as loaded, then rebuilds the rows adapter from the blocks that carry movies.
 * It always returns Unit.
 */
public final class MovieRowsCallback extends Lambda implements Function1 {
    public final MovieBrowseFragment fragment;

    public MovieRowsCallback(MovieBrowseFragment movieBrowseFragment) {
        super(1);
        this.fragment = movieBrowseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeBlocks homeBlocks = (HomeBlocks) obj;
        MovieBrowseFragment movieBrowseFragment = this.fragment;
        // A status of 410 on any block signs the user out.
        MovieAPIResponse movieAPIResponse;
        // Blocks are checked in a fixed order, from latest to documentary, and the scan stops at
        // the first 410 body. Every block reached up to that point must be non-null, or
        // checkNotNull throws NullPointerException. A null body counts as no 410.
        ApiResult<MovieAPIResponse> apiResult = homeBlocks.latest;
        Intrinsics.checkNotNull(apiResult);
        MovieAPIResponse movieAPIResponse2 = apiResult.body;
        if (movieAPIResponse2 != null && movieAPIResponse2.getStatus() == 410) {
            movieAPIResponse = movieAPIResponse2;
        } else {
            ApiResult<MovieAPIResponse> apiResult2 = homeBlocks.action;
            Intrinsics.checkNotNull(apiResult2);
            MovieAPIResponse movieAPIResponse3 = apiResult2.body;
            if (movieAPIResponse3 != null && movieAPIResponse3.getStatus() == 410) {
                movieAPIResponse = movieAPIResponse3;
            } else {
                ApiResult<MovieAPIResponse> apiResult3 = homeBlocks.scienceFiction;
                Intrinsics.checkNotNull(apiResult3);
                MovieAPIResponse movieAPIResponse4 = apiResult3.body;
                if (movieAPIResponse4 != null && movieAPIResponse4.getStatus() == 410) {
                    movieAPIResponse = movieAPIResponse4;
                } else {
                    ApiResult<MovieAPIResponse> apiResult4 = homeBlocks.comedy;
                    Intrinsics.checkNotNull(apiResult4);
                    MovieAPIResponse movieAPIResponse5 = apiResult4.body;
                    if (movieAPIResponse5 != null && movieAPIResponse5.getStatus() == 410) {
                        movieAPIResponse = movieAPIResponse5;
                    } else {
                        ApiResult<MovieAPIResponse> apiResult5 = homeBlocks.horror;
                        Intrinsics.checkNotNull(apiResult5);
                        MovieAPIResponse movieAPIResponse6 = apiResult5.body;
                        if (movieAPIResponse6 != null && movieAPIResponse6.getStatus() == 410) {
                            movieAPIResponse = movieAPIResponse6;
                        } else {
                            ApiResult<MovieAPIResponse> apiResult6 = homeBlocks.crime;
                            Intrinsics.checkNotNull(apiResult6);
                            MovieAPIResponse movieAPIResponse7 = apiResult6.body;
                            if (movieAPIResponse7 != null && movieAPIResponse7.getStatus() == 410) {
                                movieAPIResponse = movieAPIResponse7;
                            } else {
                                ApiResult<MovieAPIResponse> apiResult7 = homeBlocks.mystery;
                                Intrinsics.checkNotNull(apiResult7);
                                MovieAPIResponse movieAPIResponse8 = apiResult7.body;
                                if (movieAPIResponse8 != null && movieAPIResponse8.getStatus() == 410) {
                                    movieAPIResponse = movieAPIResponse8;
                                } else {
                                    ApiResult<MovieAPIResponse> apiResult8 = homeBlocks.war;
                                    Intrinsics.checkNotNull(apiResult8);
                                    MovieAPIResponse movieAPIResponse9 = apiResult8.body;
                                    if (movieAPIResponse9 != null && movieAPIResponse9.getStatus() == 410) {
                                        movieAPIResponse = movieAPIResponse9;
                                    } else {
                                        ApiResult<MovieAPIResponse> apiResult9 = homeBlocks.history;
                                        Intrinsics.checkNotNull(apiResult9);
                                        MovieAPIResponse movieAPIResponse10 = apiResult9.body;
                                        if (movieAPIResponse10 != null && movieAPIResponse10.getStatus() == 410) {
                                            movieAPIResponse = movieAPIResponse10;
                                        } else {
                                            ApiResult<MovieAPIResponse> apiResult10 = homeBlocks.drama;
                                            Intrinsics.checkNotNull(apiResult10);
                                            MovieAPIResponse movieAPIResponse11 = apiResult10.body;
                                            if (movieAPIResponse11 != null && movieAPIResponse11.getStatus() == 410) {
                                                movieAPIResponse = movieAPIResponse11;
                                            } else {
                                                ApiResult<MovieAPIResponse> apiResult11 = homeBlocks.animation;
                                                Intrinsics.checkNotNull(apiResult11);
                                                MovieAPIResponse movieAPIResponse12 = apiResult11.body;
                                                if (movieAPIResponse12 != null && movieAPIResponse12.getStatus() == 410) {
                                                    movieAPIResponse = movieAPIResponse12;
                                                } else {
                                                    ApiResult<MovieAPIResponse> apiResult12 = homeBlocks.music;
                                                    Intrinsics.checkNotNull(apiResult12);
                                                    MovieAPIResponse movieAPIResponse13 = apiResult12.body;
                                                    if (movieAPIResponse13 == null || movieAPIResponse13.getStatus() != 410) {
                                                        ApiResult<MovieAPIResponse> apiResult13 = homeBlocks.documentary;
                                                        Intrinsics.checkNotNull(apiResult13);
                                                        MovieAPIResponse movieAPIResponse14 = apiResult13.body;
                                                        // Documentary is the last block. With no 410
                                                        // anywhere the result stays null and no sign-out
                                                        // happens.
                                                        movieAPIResponse = movieAPIResponse14 != null && movieAPIResponse14.getStatus() == 410 ? movieAPIResponse14 : null;
                                                    } else {
                                                        movieAPIResponse = movieAPIResponse13;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (movieAPIResponse != null) {
            FragmentActivity activity = movieBrowseFragment.requireActivity();
            // This clears every key in this preferences file, not only session values. apply()
            // updates memory at once and writes to disk in the background.
            activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit().clear().apply();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            // The transition has to be set right after startActivity, before finish, to apply to
            // this switch.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // No return follows, so the loaded flags and rows below are still set on this fragment
            // while its activity finishes.
            activity.finish();
        }
        // Both flags are set before any row is built, and also on the sign-out path.
        movieBrowseFragment.getContentViewModel().setContentVisible(true);
        movieBrowseFragment.getContentViewModel().setListVisible(true);
        // This map is only written here, never cleared. A key this call skips keeps whatever entry
        // it already held, and a key written again is overwritten.
        HashMap<Integer, HashMap<String, ArrayList<Movie>>> moviesCache = movieBrowseFragment.moviesCache;
        ApiResult<MovieAPIResponse> apiResult14 = homeBlocks.latest;
        // A block becomes a row only when the call succeeded, the body has status 1 and its list
        // is non-empty. A failed call, any other status or an empty list leaves that key
        // unwritten.
        if (apiResult14 != null && apiResult14.isSuccessful()) {
            MovieAPIResponse movieAPIResponse15 = apiResult14.body;
            if (movieAPIResponse15 != null && movieAPIResponse15.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse15.getData();
                // A status-1 body with a null list reaches checkNotNull with null and throws
                // NullPointerException.
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    // Each block has a fixed key, from 0 for latest up to 12 for documentary, so
                    // the keys keep gaps when blocks are skipped. The value is a one-entry map
                    // from the row title to its movies.
                    moviesCache.put(0, MapsKt.hashMapOf(new Pair<>("Latest movies", movieAPIResponse15.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> action = homeBlocks.action;
        // Action, like comedy below, must be non-null here or this throws. The other blocks are
        // simply skipped when null.
        Intrinsics.checkNotNull(action);
        if (action.isSuccessful()) {
            MovieAPIResponse movieAPIResponse16 = action.body;
            if (movieAPIResponse16 != null && movieAPIResponse16.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse16.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(1, MapsKt.hashMapOf(new Pair<>("Action", movieAPIResponse16.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult15 = homeBlocks.scienceFiction;
        if (apiResult15 != null && apiResult15.isSuccessful()) {
            MovieAPIResponse movieAPIResponse17 = apiResult15.body;
            if (movieAPIResponse17 != null && movieAPIResponse17.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse17.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(2, MapsKt.hashMapOf(new Pair<>("Science fiction & Fantasy", movieAPIResponse17.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult16 = homeBlocks.comedy;
        // Same non-null rule as action.
        Intrinsics.checkNotNull(apiResult16);
        if (apiResult16.isSuccessful()) {
            MovieAPIResponse movieAPIResponse18 = apiResult16.body;
            if (movieAPIResponse18 != null && movieAPIResponse18.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse18.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(3, MapsKt.hashMapOf(new Pair<>("Comedy", movieAPIResponse18.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult17 = homeBlocks.horror;
        if (apiResult17 != null && apiResult17.isSuccessful()) {
            MovieAPIResponse movieAPIResponse19 = apiResult17.body;
            if (movieAPIResponse19 != null && movieAPIResponse19.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse19.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(4, MapsKt.hashMapOf(new Pair<>("Horror & Thriller", movieAPIResponse19.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult18 = homeBlocks.crime;
        if (apiResult18 != null && apiResult18.isSuccessful()) {
            MovieAPIResponse movieAPIResponse20 = apiResult18.body;
            if (movieAPIResponse20 != null && movieAPIResponse20.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse20.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(5, MapsKt.hashMapOf(new Pair<>("Crime", movieAPIResponse20.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult19 = homeBlocks.mystery;
        if (apiResult19 != null && apiResult19.isSuccessful()) {
            MovieAPIResponse movieAPIResponse21 = apiResult19.body;
            if (movieAPIResponse21 != null && movieAPIResponse21.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse21.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(6, MapsKt.hashMapOf(new Pair<>("Mystery", movieAPIResponse21.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult20 = homeBlocks.war;
        if (apiResult20 != null && apiResult20.isSuccessful()) {
            MovieAPIResponse movieAPIResponse22 = apiResult20.body;
            if (movieAPIResponse22 != null && movieAPIResponse22.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse22.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(7, MapsKt.hashMapOf(new Pair<>("War", movieAPIResponse22.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult21 = homeBlocks.history;
        if (apiResult21 != null && apiResult21.isSuccessful()) {
            MovieAPIResponse movieAPIResponse23 = apiResult21.body;
            if (movieAPIResponse23 != null && movieAPIResponse23.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse23.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(8, MapsKt.hashMapOf(new Pair<>("History", movieAPIResponse23.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult22 = homeBlocks.drama;
        if (apiResult22 != null && apiResult22.isSuccessful()) {
            MovieAPIResponse movieAPIResponse24 = apiResult22.body;
            if (movieAPIResponse24 != null && movieAPIResponse24.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse24.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(9, MapsKt.hashMapOf(new Pair<>("Drama", movieAPIResponse24.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult23 = homeBlocks.animation;
        if (apiResult23 != null && apiResult23.isSuccessful()) {
            MovieAPIResponse movieAPIResponse25 = apiResult23.body;
            if (movieAPIResponse25 != null && movieAPIResponse25.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse25.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(10, MapsKt.hashMapOf(new Pair<>("Carton & Animation", movieAPIResponse25.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult24 = homeBlocks.music;
        if (apiResult24 != null && apiResult24.isSuccessful()) {
            MovieAPIResponse movieAPIResponse26 = apiResult24.body;
            if (movieAPIResponse26 != null && movieAPIResponse26.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse26.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(11, MapsKt.hashMapOf(new Pair<>("Music", movieAPIResponse26.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> apiResult25 = homeBlocks.documentary;
        if (apiResult25 != null && apiResult25.isSuccessful()) {
            MovieAPIResponse movieAPIResponse27 = apiResult25.body;
            if (movieAPIResponse27 != null && movieAPIResponse27.getStatus() == 1) {
                ArrayList<Movie> data = movieAPIResponse27.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(12, MapsKt.hashMapOf(new Pair<>("Documentary", movieAPIResponse27.getData())));
                }
            }
        }
        // Copy the cached blocks into rowsByKey in key order.
        for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith(moviesCache.entrySet(), new IntegerKeyEntryComparator<>())) {
            // Entries are added or overwritten in rowsByKey. Keys already present from earlier
            // calls are not removed.
            HashMap hashMap = movieBrowseFragment.rowsByKey;
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
            Object value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
            hashMap.put(key, value);
        }
        movieBrowseFragment.movieListRowAdvancePresenter = new PaddedRowPresenter();
        PaddedRowPresenter paddedRowPresenter = movieBrowseFragment.movieListRowAdvancePresenter;
        if (paddedRowPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieListRowAdvancePresenter");
            throw null;
        }
        // A new rows adapter replaces any earlier one on each call, so all rows are rebuilt from
        // rowsByKey every time.
        movieBrowseFragment.rowsAdapter = new ArrayObjectAdapter(paddedRowPresenter);
        // Rows are added in rowsByKey's iteration order, one ListRow for each title entry of each
        // key.
        for (Map.Entry entry2 : movieBrowseFragment.rowsByKey.entrySet()) {
            int intValue = ((Number) entry2.getKey()).intValue();
            for (Map.Entry entry3 : ((HashMap<?, ?>) entry2.getValue()).entrySet()) {
                String str = (String) entry3.getKey();
                ArrayList arrayList = (ArrayList) entry3.getValue();
                // Each row gets its own adapter. setItems on this empty adapter inserts the whole
                // list.
                ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(new MoviePosterPresenter());
                arrayObjectAdapter.setItems(arrayList, movieBrowseFragment.diffCallback);
                ArrayObjectAdapter rowsAdapter = movieBrowseFragment.rowsAdapter;
                if (rowsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                    throw null;
                }
                // The header id is the block key, not the row position. With only action skipped,
                // Comedy sits at position 2 but has id 3.
                rowsAdapter.add(new ListRow(new HeaderItem(intValue, str), arrayObjectAdapter));
            }
        }
        movieBrowseFragment.setOnItemViewSelectedListener(new MovieRowListener(movieBrowseFragment));
        movieBrowseFragment.setOnItemViewClickedListener(new MovieRowListener(movieBrowseFragment));
        ArrayObjectAdapter rowsAdapter2 = movieBrowseFragment.rowsAdapter;
        if (rowsAdapter2 != null) {
            movieBrowseFragment.setAdapter(rowsAdapter2);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
        throw null;
    }
}
