/*
 * Reacts to each new query string for the movie list fragment. It first cancels any search job
 * still running, then starts a new search coroutine in the view model's scope when the query has
 * two or more characters. An empty query cancels any search and puts the fragment's stored full
 * movie list back into the adapter, then sets showResults to true. A one-character query only
 * cancels the previous search, so the list keeps whatever it showed.
 */
package app.search.observers;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.symezo.project.premium.tv.ui.search.MovieListFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import viewmodel.SearchCoroutine;
import viewmodel.SearchViewModel;

public final class SearchQueryHandler extends Lambda implements Function1 {
    public final MovieListFragment fragment;

    public SearchQueryHandler(MovieListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String query = (String) obj;
        // A null query throws here before any job is cancelled.
        Intrinsics.checkNotNull(query);
        MovieListFragment movieListFragment = this.fragment;
        movieListFragment.getClass();
        SearchViewModel searchViewModel = movieListFragment.getSearchViewModel();
        searchViewModel.getClass();
        // Cancel the previous search before starting a new one.
        Job searchJob = searchViewModel.searchJob;
        if (searchJob != null) {
            // Cancelling first means an earlier query's search cannot keep running after a newer
            // query has arrived.
            searchJob.cancel(null);
        }
        // The first test is implied by the second: "a" launches nothing, and "ab" launches a
        // search.
        if (query.length() > 0 && query.length() > 1) {
            // The returned Job is stored so that the next call can cancel it;
            // CoroutineStart.DEFAULT schedules the search at once.
            searchViewModel.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchCoroutine(searchViewModel, query, 1, 100).invoke(continuation));
        }
        // An empty query restores the full movie list.
        if (query.length() == 0) {
            ArrayObjectAdapter adapter = movieListFragment.movieAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            int size = adapter.size();
            if (size != 0) {
                // Clearing before adding replaces the shown search results instead of appending
                // the full list after them.
                adapter.clear();
            }
            ArrayObjectAdapter restoreAdapter = movieListFragment.movieAdapter;
            if (restoreAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // This is the list MovieResponseHandler stored; if it is still empty, the adapter
            // stays empty but showResults is set anyway.
            ArrayList movies = movieListFragment.movies;
            int moviesSize = movies.size();
            if (moviesSize != 0) {
                restoreAdapter.addAll(0, movies);
            }
            searchViewModel.showResults.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
