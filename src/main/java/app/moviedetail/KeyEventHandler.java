package app.moviedetail;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailEpisodeFragment;

import app.crash.CrashReporter;
import app.logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.sync.e;

/**
 * Moves the focus between the back button, the season list and the episode
 * list of the episode screen in response to D-pad and back key codes.
 */
public final class KeyEventHandler extends Lambda implements Function1 {
    public final MovieDetailEpisodeFragment fragment;

    public KeyEventHandler(MovieDetailEpisodeFragment fragment) {
        // Arity 1: invoke takes the key code as its only argument.
        super(1) ;
        this.fragment = fragment ;
    }

    @Override
    public final Object invoke(Object o) {
        Integer keyCode = (Integer) o;
        MovieDetailEpisodeFragment fragment = this.fragment;

        // A null key code matches no branch and the call just returns Unit.INSTANCE.
        if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if ("EPISODE_FRAGMENT".equals(e.C) && "EPISODE_LIST".equals(e.D)) {
                // The flag is set before the season item takes focus.
                fragment.skipNextSeasonLoad = true;
                RecyclerView.ViewHolder holder = fragment.seasonRecyclerView.E(fragment.seasonIndex);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        itemView.requestFocus();
                    }
                }
                // e.D is updated after each move, so the next key press takes the branch for the
                // new focus area.
                e.D = "SEASON_LIST";
            } else if ("EPISODE_FRAGMENT".equals(e.C) && "SEASON_LIST".equals(e.D)) {
                fragment.buttonBack.requestFocus();
                e.D = "BACK_BUTTON";
                // Resets to 0 so that DOWN from the back button, which focuses child 0, matches
                // seasonIndex.
                fragment.seasonIndex = 0;
            }
        } else if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if ("EPISODE_FRAGMENT".equals(e.C) && "SEASON_LIST".equals(e.D)) {
                // With no episode children, focus and e.D stay on the season list and only the
                // count is logged.
                if (fragment.episodeRecyclerView.getChildCount() > 0) {
                    fragment.episodeRecyclerView.b0(fragment.episodeIndex);
                    RecyclerView.ViewHolder holder = fragment.episodeRecyclerView.E(fragment.episodeIndex);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                    e.D = "EPISODE_LIST";
                } else {
                    Logger.log("onKeyDownHandler" + ": episodeRecyclerView.childCount " + fragment.episodeRecyclerView.getChildCount());
                }
            }
        } else if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if ("EPISODE_FRAGMENT".equals(e.C) && "SEASON_LIST".equals(e.D)) {
                // At the top season, UP leaves the list for the back button. The check below then
                // fails because seasonIndex is 0.
                if ("EPISODE_FRAGMENT".equals(e.C) && "SEASON_LIST".equals(e.D) && fragment.seasonIndex == 0) {
                    fragment.buttonBack.requestFocus();
                    e.D = "BACK_BUTTON";
                }
                if (fragment.seasonsList.size() > 0 && fragment.seasonIndex != 0) {
                    try {
                        // The index is decremented before the calls below, so it stays changed
                        // even if they throw.
                        fragment.seasonIndex = fragment.seasonIndex - 1;
                        fragment.seasonRecyclerView.b0(fragment.seasonIndex);
                        RecyclerView.ViewHolder holder = fragment.seasonRecyclerView.E(fragment.seasonIndex);
                        if (holder != null) {
                            View itemView = holder.itemView;
                            if (itemView != null) {
                                itemView.requestFocus();
                            }
                        }
                    } catch (Throwable t) {
                        Logger.log("onKeyDownHandler" + ": " + t);
                        CrashReporter.getInstance().recordException(t);
                    }
                }
            }
            // This check runs after the season block. That block never sets e.D to "EPISODE_LIST",
            // so only one of them acts per key press.
            if ("EPISODE_FRAGMENT".equals(e.C) && "EPISODE_LIST".equals(e.D)) {
                // The index stops at 0; UP on the first episode does nothing.
                if (fragment.episodes.size() > 0 && fragment.episodeIndex != 0) {
                    fragment.episodeIndex = fragment.episodeIndex - 1;
                    fragment.episodeRecyclerView.b0(fragment.episodeIndex);
                    RecyclerView.ViewHolder holder = fragment.episodeRecyclerView.E(fragment.episodeIndex);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                }
            }
        } else if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if ("EPISODE_FRAGMENT".equals(e.C) && "SEASON_LIST".equals(e.D)) {
                // The index stops at the last season; it never goes past seasonsList.size() - 1.
                if (fragment.seasonsList.size() > 0 && fragment.seasonIndex < fragment.seasonsList.size() - 1) {
                    try {
                        fragment.seasonIndex = fragment.seasonIndex + 1;
                        fragment.seasonRecyclerView.b0(fragment.seasonIndex);
                        RecyclerView.ViewHolder holder = fragment.seasonRecyclerView.E(fragment.seasonIndex);
                        if (holder != null) {
                            View itemView = holder.itemView;
                            if (itemView != null) {
                                itemView.requestFocus();
                            }
                        }
                    } catch (Throwable t) {
                        Logger.log("onKeyDownHandler" + ": " + t);
                        CrashReporter.getInstance().recordException(t);
                    }
                }
            }
            if ("EPISODE_FRAGMENT".equals(e.C) && "EPISODE_LIST".equals(e.D)) {
                // The index stops at the last episode.
                if (fragment.episodes.size() > 0 && fragment.episodeIndex < fragment.episodes.size() - 1) {
                    fragment.episodeIndex = fragment.episodeIndex + 1;
                    fragment.episodeRecyclerView.b0(fragment.episodeIndex);
                    RecyclerView.ViewHolder holder = fragment.episodeRecyclerView.E(fragment.episodeIndex);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                }
            }
            // This does not check e.C. e.D becomes "SEASON_LIST" even when there is no first child
            // to focus.
            if ("BACK_BUTTON".equals(e.D)) {
                View childAt = fragment.seasonRecyclerView.getChildAt(0);
                if (childAt != null) {
                    childAt.requestFocus();
                }
                e.D = "SEASON_LIST";
            }
        } else {
            if (keyCode != null && keyCode == KeyEvent.KEYCODE_BACK) {
                if ("EPISODE_FRAGMENT".equals(e.C)) {
                    int defaultValue = MovieDetailEpisodeFragment.DEFAULT_VALUE;
                    fragment.sendContinueWatching();
                }
            }
        }
        // Function1 must return an Object, so every path returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
