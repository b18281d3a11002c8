/*
 * Reacts to the reply of a My Box update and holds the 410 check that
 * ContinueWatchingResponseHandler also calls. invoke logs the body and passes the status of a
 * FavoriteAPIResponse to endSessionOn410. That check needs an attached fragment, because
 * requireActivity throws otherwise.
 */
package app.moviedetail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.symezo.project.premium.tv.data.model.FavoriteAPIResponse;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailFragment;

import app.network.ApiResult;
import logging.Logger;

/**
 * Handles the reply of a My Box update (the button already shows the new state). Status 410 ends
 * the session like MovieDetailResponseHandler does; any other reply is only logged.
 */
public final class MyBoxResponseHandler {
    public final MovieDetailFragment fragment;

    public MyBoxResponseHandler(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void invoke(ApiResult<?> result) {
        Logger.debug("myBoxLiveData: " + result.data);
        if (result.data instanceof FavoriteAPIResponse) {
            endSessionOn410(fragment, ((FavoriteAPIResponse) result.data).getStatus());
        }
    }

    /**
     * Clears the stored user and returns to login when the reply carries status 410.
     */
    static void endSessionOn410(MovieDetailFragment fragment, int status) {
        // Any other status, 200 included, returns without side effects.
        if (status == 410) {
            FragmentActivity activity = fragment.requireActivity();
            // The stored user is cleared in memory before login starts; apply then writes the
            // change to disk in the background.
            activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit().clear().apply();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            activity.finish();
        }
    }
}
