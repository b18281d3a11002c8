/*
 * Reacts to a focus-request map, keyed by feature name, by moving focus within whichever home
 * sections are currently visible. When the spotlight container is visible, a MOVIE_HOME_SPOTLIGHT
 * entry is turned into a list position and the spotlight child at that position gets focus. When
 * the movie list container is visible, a MOVIE_HOME_MOVIE_LIST entry calls focusFirstMovie and
 * pushes the movie at the list fragment's current row and item index into the spotlight view
 * model's selectedMovie. The spotlight and movie list containers must be assigned before the first
 * call, or an uninitialized-property exception is thrown.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;

import app.movie.blocks.SpotlightListViewModel;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.ui.main.MainHomeContainerFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger;

public final class HomeFocusRequestHandler extends Lambda implements Function1 {
        public final MainHomeContainerFragment fragment;
        
        /**
         * super(1) records the one-argument arity that Lambda requires.
         */
        public HomeFocusRequestHandler(MainHomeContainerFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public final Object invoke(Object value) {
            // The argument is cast unchecked to a map of feature name to action, so a value that
            // is not a HashMap fails here with ClassCastException.
            Map<String, Object> homeState = (HashMap<String, Object>) value;
            View spotlightView = this.fragment.spotlightContainer;
            // Reading the container before it is assigned throws, matching Kotlin lateinit
            // semantics, so the throw null after it is never reached.
            if (spotlightView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spotlightView");
                throw null;
            }
            
            if (spotlightView.getVisibility() == View.VISIBLE) {
                // A null map throws NullPointerException here, but only once a visible section
                // needs it.
                Intrinsics.checkNotNull(homeState);
                SpotlightFragment spotlightFragment = this.fragment.spotlightFragment;
                for (Map.Entry<String, Object> it : homeState.entrySet()) {
                    String feature = it.getKey();
                    Object action = it.getValue();
                    if (Intrinsics.areEqual(feature, "MOVIE_HOME_SPOTLIGHT")) {
                        int position;
                        // A null or empty action means position 0.
                        if (action != null && !Intrinsics.areEqual(action, "")) {
                            // Returning from the movie list keeps the current focusedPosition and
                            // sets enteredFromMovieList, which HomeSpotlightKeyHandler reads on
                            // the next up key.
                            if (Intrinsics.areEqual(action.toString(), "TRANSITION_FROM_MOVIE_LIST_TO_SPOTLIGHT")) {
                                spotlightFragment.enteredFromMovieList = true;
                                position = spotlightFragment.focusedPosition;
                            } else if (Intrinsics.areEqual(action.toString(), "TRANSITION_FROM_PROFILE_BAR_TO_SPOTLIGHT")) {
                                // Arriving from the profile bar targets the last movie, e.g. 5
                                // movies give position 4, and sets enteredFromProfileBar so the
                                // next left key only clears that flag.
                                spotlightFragment.enteredFromProfileBar = true;
                                position = spotlightFragment.movies.size() - 1;
                            } else {
                                String input = action.toString();
                                boolean isANumber;
                                try {
                                    // Parsing only tests the format here; the parsed double is
                                    // discarded and the position is read again below.
                                    Double.parseDouble(input);
                                    isANumber = true;
                                } catch (NumberFormatException e) {
                                    Logger.debug("isANumber: " + e);
                                    // A non-numeric action is logged and reported to Crashlytics
                                    // as a non-fatal exception, and position falls back to 0.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    isANumber = false;
                                    
                                }
                                
                                if (isANumber) {
                                    // E.g. action "3" gives position 3, the fourth attached
                                    // spotlight child.
                                    position = Integer.parseInt(action.toString());
                                } else {
                                    position = 0;
                                }
                            }
                        } else {
                            position = 0;
                        }
                        
                        ViewGroup spotlightList = spotlightFragment.spotlightList;
                        if (spotlightList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("spotlightListRecyclerView");
                            throw null;
                        }
                        
                        // getChildAt indexes the children currently in the view group, so a
                        // position past them focuses the last one, and an empty list nothing.
                        View child = spotlightList.getChildAt(Math.min(position, spotlightList.getChildCount() - 1));
                        // A negative position such as "-1" also makes getChildAt return null, so
                        // no focus request is made.
                        if (child != null) child.requestFocus();
                    }
                }
            }
            
            // The movie list check runs whatever the spotlight block did, so one map can act on
            // both sections.
            View movieListView = this.fragment.movieListContainer;
            if (movieListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("movieListView");
                throw null;
            }
            
            if (movieListView.getVisibility() == View.VISIBLE) {
                Intrinsics.checkNotNull(homeState);
                HomeMoviesFragment moviesFragment = this.fragment.movieListFragment;
                for (Map.Entry<String, Object> it : homeState.entrySet()) {
                    String feature = it.getKey();
                    // Only the key matters for the movie list; the entry's value is ignored.
                    if (Intrinsics.areEqual(feature, "MOVIE_HOME_MOVIE_LIST")) {
                        moviesFragment.focusFirstMovie();
                        // genres maps a row header id to groups of movies, and only the row whose
                        // id equals the header id of the row at rowIndex is used.
                        for (Map.Entry<?, ?> rowEntry : moviesFragment.genres.entrySet()) {
                            int row = ((Number) rowEntry.getKey()).intValue();
                            Map<?, ?> rowGroups = (HashMap<?, ?>) rowEntry.getValue();
                            // The bound check keeps rowIndex inside rowsAdapter before get, and
                            // the item found there is cast to ListRow to read its header id.
                            if (moviesFragment.rowIndex < moviesFragment.rowsAdapter.size() && row == ((androidx.leanback.widget.ListRow) moviesFragment.rowsAdapter.get(moviesFragment.rowIndex)).getHeaderItem().getId()) {
                                // Each group in the matched row sets selectedMovie in turn, so
                                // with several groups the last one visited by HashMap iteration
                                // wins; itemIndex must be inside every group's list or get throws
                                // IndexOutOfBoundsException.
                                for (Map.Entry<?, ?> groupEntry : rowGroups.entrySet()) {
                                    ArrayList<?> movies = (ArrayList<?>) groupEntry.getValue();
                                    SpotlightListViewModel spotlightListViewModel = (SpotlightListViewModel) moviesFragment.spotlightListViewModel.getValue();
                                    Movie movie = (Movie) movies.get(moviesFragment.itemIndex);
                                    spotlightListViewModel.selectedMovie.setValue(movie);
                                }
                            }
                        }
                    }
                }
            }
            
            // Unit is returned to satisfy the Function1 contract.
            return Unit.INSTANCE;
        }
    }
