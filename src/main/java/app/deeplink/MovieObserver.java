/*
 * Handles the single-movie result of the deep link. Only a successful result with status 1 opens
 * MovieDetailActivity with the movie's data under the "SELECTED_MOVIE" extra; status 410 clears
 * saved preferences and returns to login, any other status shows a toast tagged [222], and a
 * failed request shows one tagged [211]. Both toast branches then call openProfileAndFinish.
 */
package app.deeplink;

import android.content.Intent;

import app.common.AppUtilsKt;
import app.network.ApiResult;

import com.symezo.project.premium.tv.data.model.SingleMovieAPIResponse;
import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MovieObserver extends Lambda implements Function1 {
    public final DefaultChannelActivity activity;

    @Override // Function1
    public final Object invoke(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        DefaultChannelActivity activity = this.activity;
        if (apiResult.isSuccess()) {
            SingleMovieAPIResponse singleMovieAPIResponse = (SingleMovieAPIResponse) apiResult.data;
            // A null response gives a null status, which falls to the [222] branch.
            Integer status = singleMovieAPIResponse != null ? singleMovieAPIResponse.getStatus() : null;
            if (status != null && status.intValue() == 1) {
                Intent intent = new Intent(activity, MovieDetailActivity.class);
                intent.putExtra("SELECTED_MOVIE", singleMovieAPIResponse != null ? singleMovieAPIResponse.getData() : null);
                // Started for a result with request code 1, and this activity is not finished
                // here, unlike every other branch.
                activity.startActivityForResult(intent, 1);
                activity.overridePendingTransition(17432576, 17432577);
            } else if (status != null && status.intValue() == 410) {
                // Status 410: clear saved user data and return to login
                activity.getSharedPreferences("user_shared_prefs", 0).edit().clear().apply();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.overridePendingTransition(17432576, 17432577);
                // Finishing removes the deep-link activity so it does not stay behind the login
                // screen.
                activity.finish();
            } else {
                AppUtilsKt.showToast(activity, "We can't open this right now [222]", false);
                DefaultChannelActivity.openProfileAndFinish(activity);
            }
        } else {
            AppUtilsKt.showToast(activity, "We can't open this right now [211]", false);
            DefaultChannelActivity.openProfileAndFinish(activity);
        }
        return Unit.INSTANCE;
    }

    public MovieObserver(DefaultChannelActivity defaultChannelActivity) {
        super(1);
        this.activity = defaultChannelActivity;
    }
}
