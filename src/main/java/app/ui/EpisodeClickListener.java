/*
 * Single-method callback that receives the Episode behind a clicked row.
 */
package app.ui;

import com.symezo.project.premium.tv.data.model.Episode;

/**
 * Told when an episode row of EpisodeAdapter is clicked.
 */
public interface EpisodeClickListener {
    void onEpisodeClick(Episode episode);
}
