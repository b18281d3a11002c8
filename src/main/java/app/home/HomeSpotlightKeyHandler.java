/*
 * Routes a D-pad key code to focus moves on the home screen, choosing by which container is
 * visible and by the global cursor state in AppState. With the spotlight visible, down asks for
 * movie list focus, left steps back through spotlight children or out to the left bar's movie
 * button, and right steps forward or enters the spotlight from the left bar. With the movie list
 * visible, up on its first row returns focus to the spotlight. Requests go out as single-entry
 * maps through the navigation view model, and the enteredFromMovieList and enteredFromProfileBar
 * flags set by HomeFocusRequestHandler make the first up or left after an arrival a no-op.
 */
package app.home;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.common.AppState;
import app.movie.blocks.NavigationViewModel;
import com.symezo.project.premium.tv.ui.main.MainHomeContainerFragment;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeSpotlightKeyHandler extends Lambda implements Function1 {
        public final MainHomeContainerFragment fragment;
        
        public HomeSpotlightKeyHandler(MainHomeContainerFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
        
        @Override
        public final Object invoke(Object value) {
            // The untyped entry point casts to Integer, so any other argument type throws
            // ClassCastException.
            invoke((Integer) value);
            return Unit.INSTANCE;
        }
        
        public final void invoke(Integer keyCode) {
            View spotlightView = this.fragment.spotlightContainer;

            if (spotlightView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spotlightView");
                throw null;
            }
            
            // The labeled block lets a case skip the profile switch request with break
            // spotlightKeys, while a plain break only leaves the switch and runs that request.
            spotlightKeys: {
                if (spotlightView.getVisibility() == View.VISIBLE) {
                    Intrinsics.checkNotNull(keyCode);
                    SpotlightFragment spotlightFragment = this.fragment.spotlightFragment;
                    HashMap<String, Object> map;
                    ViewGroup spotlightList;
                    // Switching on a null Integer would throw, which checkNotNull above reports
                    // first.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_HOME_SPOTLIGHT_FEATURE_NAME")) {
                                // The first up after arriving from the movie list only clears
                                // enteredFromMovieList and keeps focus; a later up falls through
                                // to the profile switch request.
                                if (!spotlightFragment.enteredFromMovieList) {
                                    break;
                                }
                                
                                spotlightFragment.enteredFromMovieList = false;
                            }
                            break spotlightKeys;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_HOME_SPOTLIGHT_FEATURE_NAME")) {
                                map = new HashMap<>();
                                // The value 2 is carried along, but HomeFocusRequestHandler reads
                                // only this key and ignores the value.
                                map.put("MOVIE_HOME_MOVIE_LIST", 2);
                                spotlightFragment.getNavigationViewModel().focusRequests.setValue(map);
                            }
                            break spotlightKeys;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_HOME_SPOTLIGHT_FEATURE_NAME")) {
                                int position = spotlightFragment.focusedPosition;
                                // Position 0 has no previous item, so focus leaves the spotlight
                                // for the left bar's movie button.
                                if (position == 0) {
                                    map = new HashMap<>();
                                    map.put("MAIN_LEFT_BAR_FEATURE_NAME", "MAIN_LEFT_BAR_BUTTON_MOVIE");
                                    spotlightFragment.getNavigationViewModel().focusRequests.setValue(map);
                                } else if (!spotlightFragment.enteredFromProfileBar) {
                                    spotlightList = spotlightFragment.spotlightList;
                                    if (spotlightList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("spotlightListRecyclerView");
                                        throw null;
                                    }
                                    // getChildAt indexes attached children, so a null child here
                                    // throws NullPointerException on requestFocus.
                                    View previousItem = spotlightList.getChildAt(position - 1);
                                    previousItem.requestFocus();
                                } else {
                                    spotlightFragment.enteredFromProfileBar = false;
                                }
                            }
                            break spotlightKeys;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // Right from the left bar enters the spotlight at its first child only
                            // when the home screen is the active content; either way the profile
                            // switch request is skipped.
                            if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME")) {
                                if (Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_HOME_SCREEN")) {
                                    spotlightList = spotlightFragment.spotlightList;
                                    if (spotlightList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("spotlightListRecyclerView");
                                        throw null;
                                    }
                                    View firstItem = spotlightList.getChildAt(0);
                                    firstItem.requestFocus();
                                }
                                break spotlightKeys;
                            }
                            if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_HOME_SPOTLIGHT_FEATURE_NAME")) {
                                // E.g. with 5 movies, positions 0 to 3 move to the next child and
                                // position 4 falls to the profile switch request.
                                if (spotlightFragment.focusedPosition < spotlightFragment.movies.size() - 1) {
                                    spotlightList = spotlightFragment.spotlightList;
                                    if (spotlightList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("spotlightListRecyclerView");
                                        throw null;
                                    }
                                    View nextItem = spotlightList.getChildAt(spotlightFragment.focusedPosition + 1);
                                    nextItem.requestFocus();
                                } else if (spotlightFragment.focusedPosition == spotlightFragment.movies.size() - 1) {
                                    break;
                                }
                            }
                            break spotlightKeys;
                        // Any other key leaves the spotlight unchanged.
                        default:
                            break spotlightKeys;
                    }
                    
                    // Up from the spotlight, or right past its last item, moves focus to the profile switch button
                    HashMap<String, Object> switchProfile = new HashMap<>();
                    switchProfile.put("MAIN_RIGHT_BAR_FEATURE_NAME", "MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE");
                    spotlightFragment.getNavigationViewModel().sendFocusRequest(switchProfile);
                    spotlightFragment.getNavigationViewModel().setProfileBarActive(true);
                }
            }
            
            // The movie list check runs after the spotlight block whatever its outcome, so one key
            // can act on both sections.
            View movieListView = this.fragment.movieListContainer;
            if (movieListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("movieListView");
                throw null;
            }

            if (movieListView.getVisibility() == View.VISIBLE) {
                // A null key code throws here even when the spotlight block was skipped.
                Intrinsics.checkNotNull(keyCode);
                HomeMoviesFragment homeMoviesFragment = this.fragment.movieListFragment;
                // Up on row 0 sends focus back to the spotlight. The action is the one
                // HomeFocusRequestHandler treats as a return from the movie list, which keeps the focused
                // item.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP &&
                        Intrinsics.areEqual(AppState.cursorFeature, "MAIN_HOME_MOVIE_FEATURE_NAME") &&
                        AppState.movieFeatureIndex == 0
                ) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("MOVIE_HOME_SPOTLIGHT", "TRANSITION_FROM_MOVIE_LIST_TO_SPOTLIGHT");
                    ((NavigationViewModel) homeMoviesFragment.navigationViewModel.getValue()).focusRequests.setValue(map);
                }
            }
        }
    }
