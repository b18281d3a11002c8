/*
 * Reacts to the reply of a continue-watching update sent from the detail screen and hands its
 * status to the shared 410 check in MyBoxResponseHandler, so both detail-screen replies end the
 * session the same way. The fragment is held only so that check can reach its activity.
 */
package app.moviedetail;

import com.symezo.project.premium.tv.data.model.ContinueWatchingAPIResponse;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailFragment;

import app.network.ApiResult;
import logging.Logger;

/**
 * Handles the reply of a continue-watching update sent from the detail screen (the screen has
 * already hidden the record). Status 410 ends the session; any other reply is only logged.
 */
public final class ContinueWatchingResponseHandler {
    public final MovieDetailFragment fragment;

    public ContinueWatchingResponseHandler(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null body or another body type fails the instanceof test, so only the debug line is
     * written.
     */
    public final void invoke(ApiResult<?> result) {
        Logger.debug("continueWatchingLiveData: " + result.data);
        if (result.data instanceof ContinueWatchingAPIResponse) {
            MyBoxResponseHandler.endSessionOn410(fragment, ((ContinueWatchingAPIResponse) result.data).getStatus());
        }
    }
}
