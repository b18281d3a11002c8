/*
 * Callback for season focus changes. It receives the season's episode list and whether focus was
 * gained or lost.
 */
package app.ui;

import com.symezo.project.premium.tv.data.model.Episode;

import java.util.ArrayList;

/**
 * Told when a season row of SeasonRecyclerViewAdapter gains or loses focus, with that season's
 * episodes.
 */
public interface SeasonFocusListener {
    void onSeasonFocus(ArrayList<Episode> episodes, boolean hasFocus);
}
