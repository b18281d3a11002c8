/*
 * Takes a key code as an Integer and moves focus on the episode screen between three areas,
 * recording the current one in the shared AppState.cursorPosition string as BACK_BUTTON,
 * SEASON_LIST or EPISODE_LIST. Left and right step between areas, up and down step through the
 * focused list using the fragment's seasonIndex and episodeIndex, and back asks the fragment to
 * send continue-watching data. Every branch except down from the back button also requires
 * AppState.cursorFeature to be EPISODE_FRAGMENT. The handler reads and writes fragment fields
 * directly, and a null code changes nothing.
 */
package app.moviedetail;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailEpisodeFragment;

import app.common.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import logging.Logger;

/**
 * Moves the focus between the back button, the season list and the episode
 * list of the episode screen in response to D-pad and back key codes.
 */
public final class KeyEventHandler extends Lambda implements Function1 {
    /**
     * The fragment whose views, index fields and lists every branch reads and updates.
     */
    public final MovieDetailEpisodeFragment fragment;

    public KeyEventHandler(MovieDetailEpisodeFragment fragment) {
        super(1) ;
        this.fragment = fragment ;
    }

    @Override
    public final Object invoke(Object o) {
        Integer keyCode = (Integer) o;
        MovieDetailEpisodeFragment fragment = this.fragment;

        if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature) && "EPISODE_LIST".equals(AppState.cursorPosition)) {
                // Set before requestFocus, so it is already true when focus-change callbacks for
                // the season item run.
                fragment.skipNextSeasonLoad = true;
                // Focus returns to the season at seasonIndex, the one last selected, not to the
                // first row.
                RecyclerView.ViewHolder holder = fragment.seasonRecyclerView.findViewHolderForAdapterPosition(fragment.seasonIndex);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        itemView.requestFocus();
                    }
                }
                // AppState.cursorPosition is updated after each move, so the next key press takes the branch for the
                // new focus area.
                AppState.cursorPosition = "SEASON_LIST";
            } else if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature) && "SEASON_LIST".equals(AppState.cursorPosition)) {
                fragment.buttonBack.requestFocus();
                AppState.cursorPosition = "BACK_BUTTON";
                // Resetting to 0 keeps the index in line with the down key, which from the back
                // button focuses the first season row without touching seasonIndex.
                fragment.seasonIndex = 0;
            }
        } else if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature) && "SEASON_LIST".equals(AppState.cursorPosition)) {
                // With no episode children, focus and AppState.cursorPosition stay on the season list and only the
                // count is logged.
                if (fragment.episodeRecyclerView.getChildCount() > 0) {
                    // Scrolling first asks the list to bring the saved episode into view; if its
                    // holder is still not found, focus is not moved but cursorPosition still
                    // becomes EPISODE_LIST.
                    fragment.episodeRecyclerView.scrollToPosition(fragment.episodeIndex);
                    RecyclerView.ViewHolder holder = fragment.episodeRecyclerView.findViewHolderForAdapterPosition(fragment.episodeIndex);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                    AppState.cursorPosition = "EPISODE_LIST";
                } else {
                    Logger.debug("onKeyDownHandler" + ": episodeRecyclerView.childCount " + fragment.episodeRecyclerView.getChildCount());
                }
            }
        } else if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature) && "SEASON_LIST".equals(AppState.cursorPosition)) {
                // At the first season, up leaves the list for the back button; the next check
                // needs seasonIndex != 0, so only one of the two acts.
                if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature) && "SEASON_LIST".equals(AppState.cursorPosition) && fragment.seasonIndex == 0) {
                    fragment.buttonBack.requestFocus();
                    AppState.cursorPosition = "BACK_BUTTON";
                }
                if (fragment.seasonsList.size() > 0 && fragment.seasonIndex != 0) {
                    try {
                        // The index changes before the scroll, so if the holder is null or the
                        // block throws, seasonIndex still points one row up while focus stays put.
                        // Example: seasonIndex 2 becomes 1 and row 1 is asked for focus.
                        fragment.seasonIndex = fragment.seasonIndex - 1;
                        fragment.seasonRecyclerView.scrollToPosition(fragment.seasonIndex);
                        RecyclerView.ViewHolder holder = fragment.seasonRecyclerView.findViewHolderForAdapterPosition(fragment.seasonIndex);
                        if (holder != null) {
                            View itemView = holder.itemView;
                            if (itemView != null) {
                                itemView.requestFocus();
                            }
                        }
                    } catch (Throwable t) {
                        Logger.debug("onKeyDownHandler" + ": " + t);
                        FirebaseCrashlytics.getInstance().recordException(t);
                    }
                }
            }
            // This check runs after the season block. That block never sets AppState.cursorPosition to "EPISODE_LIST",
            // so only one of them acts per key press.
            if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature) && "EPISODE_LIST".equals(AppState.cursorPosition)) {
                // At episodeIndex 0, up does nothing; focus does not leave the episode list
                // upward.
                if (fragment.episodes.size() > 0 && fragment.episodeIndex != 0) {
                    fragment.episodeIndex = fragment.episodeIndex - 1;
                    fragment.episodeRecyclerView.scrollToPosition(fragment.episodeIndex);
                    RecyclerView.ViewHolder holder = fragment.episodeRecyclerView.findViewHolderForAdapterPosition(fragment.episodeIndex);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                }
            }
        } else if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature) && "SEASON_LIST".equals(AppState.cursorPosition)) {
                // The upper bound stops at the last season: with 4 seasons, seasonIndex 3 fails 3
                // < 3 and stays.
                if (fragment.seasonsList.size() > 0 && fragment.seasonIndex < fragment.seasonsList.size() - 1) {
                    try {
                        fragment.seasonIndex = fragment.seasonIndex + 1;
                        fragment.seasonRecyclerView.scrollToPosition(fragment.seasonIndex);
                        RecyclerView.ViewHolder holder = fragment.seasonRecyclerView.findViewHolderForAdapterPosition(fragment.seasonIndex);
                        if (holder != null) {
                            View itemView = holder.itemView;
                            if (itemView != null) {
                                itemView.requestFocus();
                            }
                        }
                    } catch (Throwable t) {
                        Logger.debug("onKeyDownHandler" + ": " + t);
                        FirebaseCrashlytics.getInstance().recordException(t);
                    }
                }
            }
            if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature) && "EPISODE_LIST".equals(AppState.cursorPosition)) {
                // Same bound for episodes: with 10 episodes the index stops at 9.
                if (fragment.episodes.size() > 0 && fragment.episodeIndex < fragment.episodes.size() - 1) {
                    fragment.episodeIndex = fragment.episodeIndex + 1;
                    fragment.episodeRecyclerView.scrollToPosition(fragment.episodeIndex);
                    RecyclerView.ViewHolder holder = fragment.episodeRecyclerView.findViewHolderForAdapterPosition(fragment.episodeIndex);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                }
            }
            // This does not check AppState.cursorFeature. AppState.cursorPosition becomes "SEASON_LIST" even when there is no first child
            // to focus.
            if ("BACK_BUTTON".equals(AppState.cursorPosition)) {
                View childAt = fragment.seasonRecyclerView.getChildAt(0);
                if (childAt != null) {
                    childAt.requestFocus();
                }
                // Because this block runs last, the season block above already ran with the old
                // position, so one press from the back button lands on row 0 without also stepping
                // seasonIndex.
                AppState.cursorPosition = "SEASON_LIST";
            }
        } else {
            if (keyCode != null && keyCode == KeyEvent.KEYCODE_BACK) {
                if ("EPISODE_FRAGMENT".equals(AppState.cursorFeature)) {
                    int defaultValue = MovieDetailEpisodeFragment.INITIAL_INDEX;
                    // Back only triggers the continue-watching send; it leaves cursorPosition and
                    // both indexes unchanged.
                    fragment.sendContinueWatching();
                }
            }
        }
        // Function1 must return an object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
