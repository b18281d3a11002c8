/*
 * Turns a loaded set of home movie blocks into the rows of a leanback browse screen on the held
 * fragment. It first scans the blocks in a fixed order for a response status of 410. If one is
 * found, it clears the stored preferences and opens LoginActivity. It then caches each usable
 * block under a fixed integer key with a title and copies the cache into the fragment's rowsByKey.
 * From that it builds a fresh rows adapter with one poster row per entry, attaches row listeners
 * and hands the adapter to the fragment. The fragment fields moviesCache, rowsByKey,
 * movieListRowAdvancePresenter, rowsAdapter and diffCallback carry the state between these steps.
 */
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
 * A one-argument Kotlin function object whose single argument must be a HomeBlocks; any other type
 * fails the cast in invoke with a ClassCastException.
 */
public final class MovieRowsCallback extends Lambda implements Function1 {
    /**
     * Every cache, adapter and listener that invoke touches is read from or written to this
     * fragment, so one instance serves exactly one screen.
     */
    public final MovieBrowseFragment fragment;

    public MovieRowsCallback(MovieBrowseFragment movieBrowseFragment) {
        // Arity 1 matches the single HomeBlocks argument that invoke expects.
        super(1);
        this.fragment = movieBrowseFragment;
    }

    /**
     * Runs the whole pipeline in one pass and always returns Unit; an unset adapter or a missing
     * block result ends it with an exception instead.
     */
    @Override
    public final Object invoke(Object obj) {
        HomeBlocks homeBlocks = (HomeBlocks) obj;
        MovieBrowseFragment movieBrowseFragment = this.fragment;
        // A status of 410 on any block signs the user out.
        MovieAPIResponse expiredResponse;
        // Until a 410 is found, checkNotNull throws if any block's ApiResult is null. Blocks after
        // the first 410 are never examined; for example, a 410 on action skips the null checks for
        // scienceFiction through documentary.
        ApiResult<MovieAPIResponse> latestResult = homeBlocks.latest;
        Intrinsics.checkNotNull(latestResult);
        MovieAPIResponse latestResponse = latestResult.body;
        // A null body counts as "not expired" and moves the scan on to the next block; only the
        // body's own status is compared, not the transport result.
        if (latestResponse != null && latestResponse.getStatus() == 410) {
            expiredResponse = latestResponse;
        } else {
            ApiResult<MovieAPIResponse> actionResult = homeBlocks.action;
            Intrinsics.checkNotNull(actionResult);
            MovieAPIResponse actionResponse = actionResult.body;
            if (actionResponse != null && actionResponse.getStatus() == 410) {
                expiredResponse = actionResponse;
            } else {
                ApiResult<MovieAPIResponse> scienceFictionResult = homeBlocks.scienceFiction;
                Intrinsics.checkNotNull(scienceFictionResult);
                MovieAPIResponse scienceFictionResponse = scienceFictionResult.body;
                if (scienceFictionResponse != null && scienceFictionResponse.getStatus() == 410) {
                    expiredResponse = scienceFictionResponse;
                } else {
                    ApiResult<MovieAPIResponse> comedyResult = homeBlocks.comedy;
                    Intrinsics.checkNotNull(comedyResult);
                    MovieAPIResponse comedyResponse = comedyResult.body;
                    if (comedyResponse != null && comedyResponse.getStatus() == 410) {
                        expiredResponse = comedyResponse;
                    } else {
                        ApiResult<MovieAPIResponse> horrorResult = homeBlocks.horror;
                        Intrinsics.checkNotNull(horrorResult);
                        MovieAPIResponse horrorResponse = horrorResult.body;
                        if (horrorResponse != null && horrorResponse.getStatus() == 410) {
                            expiredResponse = horrorResponse;
                        } else {
                            ApiResult<MovieAPIResponse> crimeResult = homeBlocks.crime;
                            Intrinsics.checkNotNull(crimeResult);
                            MovieAPIResponse crimeResponse = crimeResult.body;
                            if (crimeResponse != null && crimeResponse.getStatus() == 410) {
                                expiredResponse = crimeResponse;
                            } else {
                                ApiResult<MovieAPIResponse> mysteryResult = homeBlocks.mystery;
                                Intrinsics.checkNotNull(mysteryResult);
                                MovieAPIResponse mysteryResponse = mysteryResult.body;
                                if (mysteryResponse != null && mysteryResponse.getStatus() == 410) {
                                    expiredResponse = mysteryResponse;
                                } else {
                                    ApiResult<MovieAPIResponse> warResult = homeBlocks.war;
                                    Intrinsics.checkNotNull(warResult);
                                    MovieAPIResponse warResponse = warResult.body;
                                    if (warResponse != null && warResponse.getStatus() == 410) {
                                        expiredResponse = warResponse;
                                    } else {
                                        ApiResult<MovieAPIResponse> historyResult = homeBlocks.history;
                                        Intrinsics.checkNotNull(historyResult);
                                        MovieAPIResponse historyResponse = historyResult.body;
                                        if (historyResponse != null && historyResponse.getStatus() == 410) {
                                            expiredResponse = historyResponse;
                                        } else {
                                            ApiResult<MovieAPIResponse> dramaResult = homeBlocks.drama;
                                            Intrinsics.checkNotNull(dramaResult);
                                            MovieAPIResponse dramaResponse = dramaResult.body;
                                            if (dramaResponse != null && dramaResponse.getStatus() == 410) {
                                                expiredResponse = dramaResponse;
                                            } else {
                                                ApiResult<MovieAPIResponse> animationResult = homeBlocks.animation;
                                                Intrinsics.checkNotNull(animationResult);
                                                MovieAPIResponse animationResponse = animationResult.body;
                                                if (animationResponse != null && animationResponse.getStatus() == 410) {
                                                    expiredResponse = animationResponse;
                                                } else {
                                                    ApiResult<MovieAPIResponse> musicResult = homeBlocks.music;
                                                    Intrinsics.checkNotNull(musicResult);
                                                    MovieAPIResponse musicResponse = musicResult.body;
                                                    // The condition is inverted here, so the documentary
                                                    // check sits in the then-branch and music's own 410
                                                    // lands in the else-branch.
                                                    if (musicResponse == null || musicResponse.getStatus() != 410) {
                                                        ApiResult<MovieAPIResponse> documentaryResult = homeBlocks.documentary;
                                                        Intrinsics.checkNotNull(documentaryResult);
                                                        MovieAPIResponse documentaryResponse = documentaryResult.body;
                                                        // Documentary is the last block checked, so if it is
                                                        // not 410 either, expiredResponse ends as null and
                                                        // the sign-out below is skipped.
                                                        expiredResponse = documentaryResponse != null && documentaryResponse.getStatus() == 410 ? documentaryResponse : null;
                                                    } else {
                                                        expiredResponse = musicResponse;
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
        // Only the fact that some block returned 410 matters; which block it was is not used.
        if (expiredResponse != null) {
            FragmentActivity activity = movieBrowseFragment.requireActivity();
            // Every key in the "user_shared_prefs" file is removed. apply() updates the in-memory
            // copy at once and writes to disk in the background.
            activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit().clear().apply();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // There is no return after finish(), so the code below still builds rows on the
            // finishing activity.
            activity.finish();
        }
        // Both flags are set before any row exists, so the list area becomes visible even when no
        // block yields a row.
        movieBrowseFragment.getContentViewModel().setContentVisible(true);
        movieBrowseFragment.getContentViewModel().setListVisible(true);
        // Keys 0 to 12 give each category a fixed slot in a fixed order, from latest (0) to
        // documentary (12). Each value is a one-entry map from row title to movie list. put only
        // adds or replaces; nothing here removes a key, so an entry already in the map is kept
        // when its block now fails.
        HashMap<Integer, HashMap<String, ArrayList<Movie>>> moviesCache = movieBrowseFragment.moviesCache;
        ApiResult<MovieAPIResponse> latestRow = homeBlocks.latest;
        // A block is cached only when the request succeeded, the body is non-null, the status
        // equals 1 and the data list is not empty; any other outcome leaves its key untouched.
        if (latestRow != null && latestRow.isSuccessful()) {
            MovieAPIResponse latestRowResponse = latestRow.body;
            if (latestRowResponse != null && latestRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = latestRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                // With status 1 but null data, this throws a NullPointerException rather than
                // skipping the block.
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    // Example: latest succeeds with status 1 and 24 movies, so key 0 maps to
                    // {"Latest movies" -> those 24}. With 0 movies, key 0 is not written.
                    moviesCache.put(0, MapsKt.hashMapOf(new Pair<>("Latest movies", latestRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> actionRow = homeBlocks.action;
        // The action and comedy results are required to be non-null here, while the other blocks
        // are null-checked and skipped when absent.
        Intrinsics.checkNotNull(actionRow);
        if (actionRow.isSuccessful()) {
            MovieAPIResponse actionRowResponse = actionRow.body;
            if (actionRowResponse != null && actionRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = actionRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(1, MapsKt.hashMapOf(new Pair<>("Action", actionRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> scienceFictionRow = homeBlocks.scienceFiction;
        if (scienceFictionRow != null && scienceFictionRow.isSuccessful()) {
            MovieAPIResponse scienceFictionRowResponse = scienceFictionRow.body;
            if (scienceFictionRowResponse != null && scienceFictionRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = scienceFictionRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    // The title string becomes the row header text shown on screen; the key
                    // becomes the header id.
                    moviesCache.put(2, MapsKt.hashMapOf(new Pair<>("Science fiction & Fantasy", scienceFictionRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> comedyRow = homeBlocks.comedy;
        Intrinsics.checkNotNull(comedyRow);
        if (comedyRow.isSuccessful()) {
            MovieAPIResponse comedyRowResponse = comedyRow.body;
            if (comedyRowResponse != null && comedyRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = comedyRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(3, MapsKt.hashMapOf(new Pair<>("Comedy", comedyRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> horrorRow = homeBlocks.horror;
        if (horrorRow != null && horrorRow.isSuccessful()) {
            MovieAPIResponse horrorRowResponse = horrorRow.body;
            if (horrorRowResponse != null && horrorRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = horrorRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(4, MapsKt.hashMapOf(new Pair<>("Horror & Thriller", horrorRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> crimeRow = homeBlocks.crime;
        if (crimeRow != null && crimeRow.isSuccessful()) {
            MovieAPIResponse crimeRowResponse = crimeRow.body;
            if (crimeRowResponse != null && crimeRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = crimeRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(5, MapsKt.hashMapOf(new Pair<>("Crime", crimeRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> mysteryRow = homeBlocks.mystery;
        if (mysteryRow != null && mysteryRow.isSuccessful()) {
            MovieAPIResponse mysteryRowResponse = mysteryRow.body;
            if (mysteryRowResponse != null && mysteryRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = mysteryRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(6, MapsKt.hashMapOf(new Pair<>("Mystery", mysteryRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> warRow = homeBlocks.war;
        if (warRow != null && warRow.isSuccessful()) {
            MovieAPIResponse warRowResponse = warRow.body;
            if (warRowResponse != null && warRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = warRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(7, MapsKt.hashMapOf(new Pair<>("War", warRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> historyRow = homeBlocks.history;
        if (historyRow != null && historyRow.isSuccessful()) {
            MovieAPIResponse historyRowResponse = historyRow.body;
            if (historyRowResponse != null && historyRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = historyRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(8, MapsKt.hashMapOf(new Pair<>("History", historyRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> dramaRow = homeBlocks.drama;
        if (dramaRow != null && dramaRow.isSuccessful()) {
            MovieAPIResponse dramaRowResponse = dramaRow.body;
            if (dramaRowResponse != null && dramaRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = dramaRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(9, MapsKt.hashMapOf(new Pair<>("Drama", dramaRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> animationRow = homeBlocks.animation;
        if (animationRow != null && animationRow.isSuccessful()) {
            MovieAPIResponse animationRowResponse = animationRow.body;
            if (animationRowResponse != null && animationRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = animationRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    // The title is displayed exactly as written here.
                    moviesCache.put(10, MapsKt.hashMapOf(new Pair<>("Carton & Animation", animationRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> musicRow = homeBlocks.music;
        if (musicRow != null && musicRow.isSuccessful()) {
            MovieAPIResponse musicRowResponse = musicRow.body;
            if (musicRowResponse != null && musicRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = musicRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    moviesCache.put(11, MapsKt.hashMapOf(new Pair<>("Music", musicRowResponse.getData())));
                }
            }
        }
        ApiResult<MovieAPIResponse> documentaryRow = homeBlocks.documentary;
        if (documentaryRow != null && documentaryRow.isSuccessful()) {
            MovieAPIResponse documentaryRowResponse = documentaryRow.body;
            if (documentaryRowResponse != null && documentaryRowResponse.getStatus() == 1) {
                ArrayList<Movie> data = documentaryRowResponse.getData();
                Integer size = data != null ? Integer.valueOf(data.size()) : null;
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    // Documentary is the last slot, so key 12 is the highest one this method ever
                    // writes.
                    moviesCache.put(12, MapsKt.hashMapOf(new Pair<>("Documentary", documentaryRowResponse.getData())));
                }
            }
        }
        // Copy the cached blocks into rowsByKey in key order.
        for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith(moviesCache.entrySet(), new IntegerKeyEntryComparator<>())) {
            // rowsByKey receives the same one-entry maps as moviesCache, keyed the same way;
            // existing keys in it are overwritten and others are kept.
            HashMap rows = movieBrowseFragment.rowsByKey;
            Object key = entry.getKey();
            // Throws if a cached key or value is null; the puts above only store non-null keys and
            // non-null data lists.
            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
            Object value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
            rows.put(key, value);
        }
        // A new presenter and, below, a new rows adapter are made on every call, so rows from an
        // earlier call are not duplicated in the adapter.
        movieBrowseFragment.movieListRowAdvancePresenter = new PaddedRowPresenter();
        PaddedRowPresenter paddedRowPresenter = movieBrowseFragment.movieListRowAdvancePresenter;
        if (paddedRowPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieListRowAdvancePresenter");
            throw null;
        }
        // The presenter must be created first because the rows adapter takes it in its
        // constructor.
        movieBrowseFragment.rowsAdapter = new ArrayObjectAdapter(paddedRowPresenter);
        // Rows are appended in the iteration order of rowsByKey, which decides their on-screen
        // order.
        for (Map.Entry entry2 : movieBrowseFragment.rowsByKey.entrySet()) {
            int rowKey = ((Number) entry2.getKey()).intValue();
            // Each cached value holds a single title, so this inner loop adds exactly one ListRow
            // per key.
            for (Map.Entry entry3 : ((HashMap<?, ?>) entry2.getValue()).entrySet()) {
                String rowTitle = (String) entry3.getKey();
                ArrayList rowMovies = (ArrayList) entry3.getValue();
                // Each row gets its own adapter with a poster presenter, so rows never share an
                // item list.
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new MoviePosterPresenter());
                // setItems fills the brand-new adapter with the movie list, using the fragment's
                // diffCallback to compute changes against its (empty) current content.
                listRowAdapter.setItems(rowMovies, movieBrowseFragment.diffCallback);
                ArrayObjectAdapter rowsAdapter = movieBrowseFragment.rowsAdapter;
                if (rowsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                    throw null;
                }
                // Example: key 1 with title "Action" becomes a row whose HeaderItem has id 1 and
                // name "Action", containing the action movies.
                rowsAdapter.add(new ListRow(new HeaderItem(rowKey, rowTitle), listRowAdapter));
            }
        }
        // Selection and click are handled by two separate MovieRowListener instances, both bound
        // to the same fragment.
        movieBrowseFragment.setOnItemViewSelectedListener(new MovieRowListener(movieBrowseFragment));
        movieBrowseFragment.setOnItemViewClickedListener(new MovieRowListener(movieBrowseFragment));
        ArrayObjectAdapter rowsAdapter2 = movieBrowseFragment.rowsAdapter;
        if (rowsAdapter2 != null) {
            // The adapter is handed over only after every row has been added, so the fragment
            // receives the complete list in one step.
            movieBrowseFragment.setAdapter(rowsAdapter2);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
        throw null;
    }
}
