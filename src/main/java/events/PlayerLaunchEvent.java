/*
 * A plain holder of what to play and how to start playback, with no behavior beyond its
 * constructor.
 */
package events;

import com.symezo.project.premium.tv.data.model.Episode;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieDetail;

/**
 * What to play, posted as a sticky EventBus event before PlayerActivity starts; PlayerActivity
 * subscribes to it. episode is required for shows (type 2) and may be set after construction.
 * isApplyContinueWatchingAtStart makes the player resume at the saved position.
 */
public final class PlayerLaunchEvent {
    /**
     * The constructor stores the given references as they are, without copying, so later changes
     * to these objects show through the event.
     */
    public final MovieDetail movieDetail;
    public final Movie movieInfo;
    /**
     * The only non-final field, which is why it can be filled in after construction.
     */
    public Episode episode;
    public final boolean isApplyContinueWatchingAtStart;

    public PlayerLaunchEvent(MovieDetail movieDetail, Movie movieInfo, Episode episode, boolean isApplyContinueWatchingAtStart) {
        this.movieDetail = movieDetail;
        this.movieInfo = movieInfo;
        this.episode = episode;
        this.isApplyContinueWatchingAtStart = isApplyContinueWatchingAtStart;
    }
}
