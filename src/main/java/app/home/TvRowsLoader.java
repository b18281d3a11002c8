/*
 * Receives a HomeBlocks holding one ApiResult per category and writes everything it produces onto
 * the held TvBrowseFragment; nothing is returned. The call runs in a fixed order: the 410 scan,
 * the optional logout that clears preferences and opens LoginActivity, the two visibility flags on
 * the content view model, the per-category updates of fragment.moviesCache, the copy of the sorted
 * cache into fragment.rowsByKey, and a fresh rowsAdapter built from rowsByKey and set on the
 * fragment. moviesCache and rowsByKey persist on the fragment across calls, so each call merges
 * into what earlier calls left there.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns the fetched HomeBlocks into the browse rows of the TvBrowseFragment. It first checks each
 * block for a session-expired status, then caches each usable category under a fixed row key, and
 * finally rebuilds the rows adapter from that cache.
 */
public final class TvRowsLoader extends Lambda implements Function1 {

    /**
     * All reads and writes go through this fragment. moviesCache and rowsByKey carry rows from one
     * call to the next, rowsAdapter and movieListRowAdvancePresenter are replaced on every call,
     * and diffCallback is used for every row.
     */
    public final TvBrowseFragment fragment;

    /**
     * Only the fragment is stored here. No work happens until invoke, so the loader can be created
     * before the fragment's cache and views are in use, as long as they exist when it runs.
     */
    public TvRowsLoader(TvBrowseFragment tvBrowseFragment) {
        super(1);
        this.fragment = tvBrowseFragment;
    }

    /**
     * The argument must be a HomeBlocks whose latest block is non-null, or the first check throws.
     * Other blocks may be null only where the null guards below allow it.
     */
    @Override
    public final Object invoke(Object obj) {
        // Several of these locals are reassigned to different category blocks as the method goes
        // on. A name tells where it is first used, not what it holds later, so check the most
        // recent assignment before relying on one.
        ApiResult<MovieAPIResponse> result;
        ApiResult<MovieAPIResponse> comedyResult;
        ApiResult<MovieAPIResponse> horrorResult;
        ApiResult<MovieAPIResponse> crimeResult;
        ApiResult<MovieAPIResponse> mysteryResult;
        ApiResult<MovieAPIResponse> warResult;
        ApiResult<MovieAPIResponse> historyResult;
        ApiResult<MovieAPIResponse> dramaResult;
        ApiResult<MovieAPIResponse> animationResult;
        ApiResult<MovieAPIResponse> musicResult;
        ApiResult<MovieAPIResponse> documentaryResult;
        ApiResult<MovieAPIResponse> latestResult;
        ApiResult<MovieAPIResponse> comedyRowResult;
        ApiResult<MovieAPIResponse> scienceFictionRowResult;
        ApiResult<MovieAPIResponse> statusResult;
        ApiResult<MovieAPIResponse> rowResult;
        ApiResult<MovieAPIResponse> sizeResult;
        ApiResult<MovieAPIResponse> rowDataResult;
        TvBrowseFragment tvBrowseFragment;
        FragmentActivity requireActivity;
        Integer size;
        ArrayList<Movie> movies;
        // A non-HomeBlocks argument throws ClassCastException here, before the fragment, the
        // preferences or the cache are touched.
        HomeBlocks homeBlocks = (HomeBlocks) obj;
        ApiResult<MovieAPIResponse> apiResult = homeBlocks.latest;
        // A null latest block throws here, before the scan, so on that call no flag is raised and
        // no row changes.
        Intrinsics.checkNotNull(apiResult);
        // A null data body counts as not expired, so the scan moves on to the next block instead
        // of stopping.
        MovieAPIResponse latestResponse = apiResult.data;
        // A response status of 410 in any block is treated as an expired session.
        boolean sessionExpired = latestResponse != null && latestResponse.getStatus() == 410;
        // Every later write goes through browseFragment.
        TvBrowseFragment browseFragment = this.fragment;
        // This variable holds the science fiction block until it is reused for crime, mystery and
        // the later categories further down.
        result = homeBlocks.scienceFiction;
        // Read once before the scan and used both by the scan and by the action row further down.
        ApiResult<MovieAPIResponse> actionResult = homeBlocks.action;
        // The blocks are scanned in a fixed order, and the scan stops at the first 410. While the
        // scan runs, each visited block must be non-null. Once it stops, the blocks after that
        // point are not null-checked here.
        if (!sessionExpired) {
            // The scan order is latest, action, science fiction, comedy, horror, crime, mystery,
            // war, history, drama, animation, music and documentary. This is the same order as row
            // keys 0 to 12 used later.
            Intrinsics.checkNotNull(actionResult);
            MovieAPIResponse actionResponse = actionResult.data;
            // Each test resets sessionExpired from its own block alone. The next test is entered
            // only while the flag is false, so the flag turns true at the first block whose body
            // has status 410, and the nesting ends there. It stays false only if all thirteen
            // blocks were reached and none had 410.
            if (actionResponse == null || actionResponse.getStatus() != 410) {
                sessionExpired = false;
            } else {
                sessionExpired = true;
            }
            if (!sessionExpired) {
                Intrinsics.checkNotNull(result);
                MovieAPIResponse scienceFictionResponse = result.data;
                if (scienceFictionResponse == null || scienceFictionResponse.getStatus() != 410) {
                    sessionExpired = false;
                } else {
                    sessionExpired = true;
                }
                if (!sessionExpired) {
                    comedyResult = homeBlocks.comedy;
                    Intrinsics.checkNotNull(comedyResult);
                    MovieAPIResponse comedyResponse = comedyResult.data;
                    if (comedyResponse == null || comedyResponse.getStatus() != 410) {
                        sessionExpired = false;
                    } else {
                        sessionExpired = true;
                    }
                    if (!sessionExpired) {
                        horrorResult = homeBlocks.horror;
                        Intrinsics.checkNotNull(horrorResult);
                        MovieAPIResponse horrorResponse = horrorResult.data;
                        if (horrorResponse == null || horrorResponse.getStatus() != 410) {
                            sessionExpired = false;
                        } else {
                            sessionExpired = true;
                        }
                        if (!sessionExpired) {
                            crimeResult = homeBlocks.crime;
                            Intrinsics.checkNotNull(crimeResult);
                            MovieAPIResponse crimeResponse = crimeResult.data;
                            // Example: if latest through horror carry other statuses and crime has
                            // 410, sessionExpired turns true here and the nesting ends. Mystery
                            // through documentary are then not read by the scan at all, whether
                            // they are null or not.
                            if (crimeResponse == null || crimeResponse.getStatus() != 410) {
                                sessionExpired = false;
                            } else {
                                sessionExpired = true;
                            }
                            if (!sessionExpired) {
                                mysteryResult = homeBlocks.mystery;
                                Intrinsics.checkNotNull(mysteryResult);
                                MovieAPIResponse mysteryResponse = mysteryResult.data;
                                if (mysteryResponse == null || mysteryResponse.getStatus() != 410) {
                                    sessionExpired = false;
                                } else {
                                    sessionExpired = true;
                                }
                                if (!sessionExpired) {
                                    warResult = homeBlocks.war;
                                    Intrinsics.checkNotNull(warResult);
                                    MovieAPIResponse warResponse = warResult.data;
                                    // Only the exact status 410 counts. A status of 1 or any other
                                    // code is treated as not expired.
                                    if (warResponse == null || warResponse.getStatus() != 410) {
                                        sessionExpired = false;
                                    } else {
                                        sessionExpired = true;
                                    }
                                    if (!sessionExpired) {
                                        historyResult = homeBlocks.history;
                                        Intrinsics.checkNotNull(historyResult);
                                        MovieAPIResponse historyResponse = historyResult.data;
                                        if (historyResponse == null || historyResponse.getStatus() != 410) {
                                            sessionExpired = false;
                                        } else {
                                            sessionExpired = true;
                                        }
                                        if (!sessionExpired) {
                                            dramaResult = homeBlocks.drama;
                                            Intrinsics.checkNotNull(dramaResult);
                                            MovieAPIResponse dramaResponse = dramaResult.data;
                                            if (dramaResponse == null || dramaResponse.getStatus() != 410) {
                                                sessionExpired = false;
                                            } else {
                                                sessionExpired = true;
                                            }
                                            if (!sessionExpired) {
                                                animationResult = homeBlocks.animation;
                                                Intrinsics.checkNotNull(animationResult);
                                                MovieAPIResponse animationResponse = animationResult.data;
                                                if (animationResponse == null || animationResponse.getStatus() != 410) {
                                                    sessionExpired = false;
                                                } else {
                                                    sessionExpired = true;
                                                }
                                                if (!sessionExpired) {
                                                    musicResult = homeBlocks.music;
                                                    Intrinsics.checkNotNull(musicResult);
                                                    MovieAPIResponse musicResponse = musicResult.data;
                                                    if (musicResponse == null || musicResponse.getStatus() != 410) {
                                                        sessionExpired = false;
                                                    } else {
                                                        sessionExpired = true;
                                                    }
                                                    if (!sessionExpired) {
                                                        documentaryResult = homeBlocks.documentary;
                                                        // Documentary is the last block tested. With no 410
                                                        // anywhere, the scan has null-checked all thirteen
                                                        // blocks, so on that path the later null guards on
                                                        // horror through documentary never see null.
                                                        Intrinsics.checkNotNull(documentaryResult);
                                                        MovieAPIResponse documentaryResponse = documentaryResult.data;
                                                        if (documentaryResponse == null || documentaryResponse.getStatus() != 410) {
                                                            sessionExpired = false;
                                                        } else {
                                                            sessionExpired = true;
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
        }
        // finish() only schedules the end of the activity, so the loading flags and row building
        // below still run on this call.
        if (sessionExpired) {
            tvBrowseFragment = browseFragment;
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity at this moment.
            requireActivity = tvBrowseFragment.requireActivity();
            // Mode 0 is the private mode. clear() removes every key in this preferences file, not
            // only session data.
            requireActivity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit().clear().apply();
            // The clear above uses apply(), which updates the in-memory preferences at once and
            // writes to disk in the background, so LoginActivity sees the cleared values even if
            // the write is still running.
            requireActivity.startActivity(new Intent(requireActivity, LoginActivity.class));
            // This must come right after startActivity so that the fade applies to the switch to
            // the login screen.
            requireActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            requireActivity.finish();
        }
        // Both flags are raised on every call, including the expired-session path.
        browseFragment.getContentViewModel().setContentVisible(true);
        browseFragment.getContentViewModel().setListVisible(true);
        // The flags above are set before any category is examined, so they are set even when every
        // block fails and the cache gains nothing on this call.
        latestResult = homeBlocks.latest;
        // The cache is keyed by row position and is not cleared here. A category that fails or
        // comes back empty on this call keeps any row that an earlier call stored under its key.
        HashMap<Integer, HashMap<String, ArrayList<Movie>>> map = browseFragment.moviesCache;
        // Every category below passes the same three gates in order: isSuccess() on the result,
        // status 1 in the body, and a non-empty movie list. Only when all three pass is the cache
        // entry for its key replaced.
        if (latestResult != null && latestResult.isSuccess()) {
            statusResult = homeBlocks.latest;
            Intrinsics.checkNotNull(statusResult);
            MovieAPIResponse response = statusResult.data;
            // isSuccess() and a body status of 1 are separate conditions, and both are needed
            // before a row is cached.
            if (response != null && response.getStatus() == 1) {
                sizeResult = homeBlocks.latest;
                Intrinsics.checkNotNull(sizeResult);
                MovieAPIResponse sizeResponse = sizeResult.data;
                // A status-1 body without a movie list leaves size null, so the check below throws
                // instead of skipping the row.
                size = null;
                // Example: a body with status 1 and a list of 12 movies gives size 12 and a Latest
                // row. Status 1 with an empty list gives size 0 and no row.
                if (sizeResponse != null && (movies = sizeResponse.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                // An empty list adds no row, so no header appears without posters.
                if (size.intValue() > 0) {
                    // Key 0 puts Latest first. Keys 0 to 12 fix the top-to-bottom order of the
                    // categories.
                    Integer rowKey = 0;
                    Pair[] pairs = new Pair[1];
                    rowDataResult = homeBlocks.latest;
                    Intrinsics.checkNotNull(rowDataResult);
                    MovieAPIResponse rowResponse = rowDataResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    // Each cache value is a single-entry map from title to movies, so the display
                    // loop below makes exactly one row per key.
                    pairs[0] = new Pair("Latest shows", rowResponse.getData());
                    // put replaces the whole entry for key 0, so the previous Latest movies are
                    // dropped, not merged with the new ones.
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // The action block must be non-null even when the expiry scan stopped before reaching it.
        Intrinsics.checkNotNull(actionResult);
        if (actionResult.isSuccess()) {
            rowResult = homeBlocks.action;
            // The action row uses this one response for the status test, the size and the row
            // data, so the list checked is the list stored.
            MovieAPIResponse response = rowResult.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    // Example: a successful action block with status 1 and 20 movies maps key 1 to
                    // a single entry from Action to those 20 movies, so the row sorts right after
                    // Latest.
                    Integer rowKey = 1;
                    Pair[] pairs = new Pair[1];
                    Intrinsics.checkNotNull(response);
                    // The title string here becomes the header text of the row's HeaderItem when
                    // the adapter is rebuilt below.
                    pairs[0] = new Pair("Action", response.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // Unlike action, a null science fiction block is tolerated here and simply yields no row.
        if (result != null && result.isSuccess()) {
            scienceFictionRowResult = homeBlocks.scienceFiction;
            MovieAPIResponse response = scienceFictionRowResult.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    // Key 2 places science fiction and fantasy between Action at 1 and Comedy at 3
                    // when rows are laid out by key.
                    Integer rowKey = 2;
                    Pair[] pairs = new Pair[1];
                    Intrinsics.checkNotNull(response);
                    pairs[0] = new Pair("Science fiction & Fantasy", response.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        comedyRowResult = homeBlocks.comedy;
        // The comedy block must be non-null. A null one throws here instead of being skipped.
        Intrinsics.checkNotNull(comedyRowResult);
        // A comedy block that exists but failed passes the null check and is skipped here, like
        // any other failed category.
        if (comedyRowResult.isSuccess()) {
            // sizeResult, last used for latest, now holds the comedy block.
            sizeResult = homeBlocks.comedy;
            Intrinsics.checkNotNull(sizeResult);
            MovieAPIResponse response = sizeResult.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 3;
                    Pair[] pairs = new Pair[1];
                    rowDataResult = homeBlocks.comedy;
                    Intrinsics.checkNotNull(rowDataResult);
                    MovieAPIResponse rowResponse = rowDataResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("Comedy", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // From horror onward, each category tolerates a null block and adds no row for it.
        statusResult = homeBlocks.horror;
        if (statusResult != null && statusResult.isSuccess()) {
            Intrinsics.checkNotNull(statusResult);
            MovieAPIResponse response = statusResult.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    // Example: a horror block with status 1 and an empty list fails the size test,
                    // so key 4 keeps whatever an earlier call stored, or stays absent if none did.
                    Integer rowKey = 4;
                    Pair[] pairs = new Pair[1];
                    // rowResult, last holding the action block, is reused for the horror row data.
                    rowResult = homeBlocks.horror;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("Horror & Thriller", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // The science fiction block is no longer needed, so the variable now carries each
        // remaining category in turn.
        result = homeBlocks.crime;
        // Crime through documentary use keys 5 to 12 in the order they appear here, so on a first
        // call their rows show in this order after the first five categories.
        if (result != null && result.isSuccess()) {
            Intrinsics.checkNotNull(result);
            MovieAPIResponse response = result.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 5;
                    Pair[] pairs = new Pair[1];
                    rowResult = homeBlocks.crime;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("Crime", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // Mystery follows the crime pattern exactly; only the block, key 6 and the title differ.
        result = homeBlocks.mystery;
        if (result != null && result.isSuccess()) {
            Intrinsics.checkNotNull(result);
            MovieAPIResponse response = result.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 6;
                    Pair[] pairs = new Pair[1];
                    rowResult = homeBlocks.mystery;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("Mystery", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        result = homeBlocks.war;
        if (result != null && result.isSuccess()) {
            Intrinsics.checkNotNull(result);
            MovieAPIResponse response = result.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 7;
                    Pair[] pairs = new Pair[1];
                    rowResult = homeBlocks.war;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("War", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        result = homeBlocks.history;
        if (result != null && result.isSuccess()) {
            Intrinsics.checkNotNull(result);
            MovieAPIResponse response = result.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 8;
                    Pair[] pairs = new Pair[1];
                    rowResult = homeBlocks.history;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("History", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // Each category writes only under its own key, so a failure in one, such as drama, never
        // removes or shifts another category's row.
        result = homeBlocks.drama;
        if (result != null && result.isSuccess()) {
            Intrinsics.checkNotNull(result);
            MovieAPIResponse response = result.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 9;
                    Pair[] pairs = new Pair[1];
                    rowResult = homeBlocks.drama;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("Drama", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        result = homeBlocks.animation;
        if (result != null && result.isSuccess()) {
            Intrinsics.checkNotNull(result);
            MovieAPIResponse response = result.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 10;
                    Pair[] pairs = new Pair[1];
                    rowResult = homeBlocks.animation;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("Carton & Animation", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // Music uses key 11 with the same three gates. For example, a success with status 1 and 5
        // movies stores one Music entry holding those 5 movies.
        result = homeBlocks.music;
        if (result != null && result.isSuccess()) {
            Intrinsics.checkNotNull(result);
            MovieAPIResponse response = result.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 11;
                    Pair[] pairs = new Pair[1];
                    rowResult = homeBlocks.music;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("Music", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // Documentary is the last category. After this block, this method has written only keys in
        // the range 0 to 12.
        result = homeBlocks.documentary;
        if (result != null && result.isSuccess()) {
            Intrinsics.checkNotNull(result);
            MovieAPIResponse response = result.data;
            if (response != null && response.getStatus() == 1) {
                size = null;
                if (response != null && (movies = response.getData()) != null) {
                    size = movies.size();
                }
                Intrinsics.checkNotNull(size);
                if (size.intValue() > 0) {
                    Integer rowKey = 12;
                    Pair[] pairs = new Pair[1];
                    rowResult = homeBlocks.documentary;
                    Intrinsics.checkNotNull(rowResult);
                    MovieAPIResponse rowResponse = rowResult.data;
                    Intrinsics.checkNotNull(rowResponse);
                    pairs[0] = new Pair("Documentary", rowResponse.getData());
                    map.put(rowKey, MapsKt.hashMapOf(pairs));
                }
            }
        }
        // The insertion order of this LinkedHashMap is the display order of the rows.
        LinkedHashMap rowsByKey = browseFragment.rowsByKey;
        // The cache is a HashMap with no iteration order, so its entries are sorted by key first.
        // Re-putting a key that already exists keeps its first position, so on later calls new
        // keys land after the existing ones regardless of their number. For example, if keys 0 and
        // 3 exist from an earlier call and key 1 arrives now, the order becomes 0, 3, 1.
        for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith(map.entrySet(), new EntryKeyComparator<>())) {
            // Example: on a first call with cache keys 0, 2 and 1, the sorted loop puts 0, then 1,
            // then 2, giving key order in rowsByKey.
            Object key = entry.getKey();
            // Keys and values written by this method are boxed constants and non-null maps, so for
            // those entries these checks do not fire.
            Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
            Object value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
            rowsByKey.put(key, value);
        }
        // A new presenter and rows adapter are created on each call, so the rows are rebuilt from
        // scratch rather than appended to the previous adapter.
        browseFragment.movieListRowAdvancePresenter = new PaddedRowPresenter();
        // The outer adapter's presenter renders each ListRow, while the per-row adapters below use
        // MoviePosterPresenter for the individual movies.
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter(browseFragment.movieListRowAdvancePresenter);
        // The loop below adds rows through browseFragment.rowsAdapter, which is this same new
        // adapter.
        browseFragment.rowsAdapter = arrayObjectAdapter;
        // Example: if rowsByKey holds 0, 1 and 3 in that order, the adapter gets three rows with
        // header ids 0, 1 and 3, with no gap row for the absent key 2.
        for (Map.Entry rowEntry : (Set<Map.Entry>) rowsByKey.entrySet()) {
            // The row key becomes the HeaderItem id, so each row keeps its cache key after
            // display.
            int rowId = ((Number) rowEntry.getKey()).intValue();
            // Values are cast back from raw types. An entry in rowsByKey without a Number key and
            // a HashMap value throws ClassCastException here.
            HashMap titledRows = (HashMap) rowEntry.getValue();
            // If a value map held several titles, each would become its own row with the same
            // header id, in HashMap order.
            for (Map.Entry titleEntry : (Set<Map.Entry>) titledRows.entrySet()) {
                String title = (String) titleEntry.getKey();
                ArrayList rowMovies = (ArrayList) titleEntry.getValue();
                // A new poster presenter is made for every row, so no two rows share a presenter
                // instance.
                MoviePosterPresenter moviePosterPresenter = new MoviePosterPresenter();
                ArrayObjectAdapter rowItemsAdapter = new ArrayObjectAdapter(moviePosterPresenter);
                // The diff runs against a freshly created, empty adapter, so every movie is
                // inserted.
                rowItemsAdapter.setItems(rowMovies, browseFragment.diffCallback);
                // The header id is the int key and the name is the category title, for example id
                // 4 with Horror & Thriller.
                browseFragment.rowsAdapter.add(new ListRow(new HeaderItem(rowId, title), rowItemsAdapter));
            }
        }
        // The click and selection listeners are two separate TvItemListener instances, each bound
        // to this fragment.
        browseFragment.setOnItemViewClickedListener(new TvItemListener(browseFragment));
        browseFragment.setOnItemViewSelectedListener(new TvItemListener(browseFragment));
        // The adapter is handed to the fragment only after all rows have been added.
        browseFragment.setAdapter(browseFragment.rowsAdapter);
        // The rows take effect through setAdapter, not through this return value.
        return Unit.INSTANCE;
    }
}
