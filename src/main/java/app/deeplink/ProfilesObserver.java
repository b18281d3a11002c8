/*
 * Moves the deep link from the profile list to the movie request. It depends on activity.user
 * being set already and on activity.movieId holding a decimal integer string. The user is saved
 * with the new list before the first profile is published in AppState, and the movie lookup runs
 * as a coroutine in the movie view model's scope, so invoke returns before movie data arrives.
 */
package app.deeplink;

import android.content.Intent;

import app.movie.MovieViewModel;
import app.movie.MovieInfoLoaderKt;
import app.common.AppState;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.network.ApiResult;
import app.util.ViewModelUtils;

import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import com.symezo.project.premium.tv.ui.login.LoginActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the profile list. A non-empty list is saved on the user, its first profile is stored in
 * AppState.selectedProfile, and the deep-linked movie is requested. Status 410 logs out, and every other case calls
 * openProfileAndFinish.
 */
public final class ProfilesObserver extends Lambda implements Function1 {
    public final DefaultChannelActivity activity;

    @Override // Function1
    public final Object invoke(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        DefaultChannelActivity activity = this.activity;
        if (apiResult.isSuccess()) {
            ProfileResponseAPI profileResponseAPI = (ProfileResponseAPI) apiResult.data;
            // Entered for a null response or any status other than 1.
            if (profileResponseAPI == null || profileResponseAPI.getStatus() != 1) {
                // A null response maps to 0, so it goes to openProfileAndFinish rather than to
                // logout.
                int status = profileResponseAPI != null ? profileResponseAPI.getStatus() : 0;
                if (status == 410) {
                    // Status 410: clear saved user data and return to login
                    activity.getSharedPreferences("user_shared_prefs", 0).edit().clear().apply();
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.overridePendingTransition(17432576, 17432577);
                    activity.finish();
                } else {
                    DefaultChannelActivity.openProfileAndFinish(activity);
                }
            } else {
                ArrayList data = profileResponseAPI != null ? profileResponseAPI.getData() : null;
                // A status-1 response with null data throws here.
                Intrinsics.checkNotNull(data);
                if (data.size() > 0) {
                    User user = activity.user;
                    if (user == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("user");
                        throw null;
                    }
                    ArrayList data2 = profileResponseAPI != null ? profileResponseAPI.getData() : null;
                    Intrinsics.checkNotNull(data2);
                    // The list is attached before saveUser so the saved copy includes it.
                    user.setProfiles(data2);
                    User user2 = activity.user;
                    if (user2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("user");
                        throw null;
                    }
                    ViewModelUtils.saveUser(activity, user2);
                    ArrayList data3 = profileResponseAPI != null ? profileResponseAPI.getData() : null;
                    Intrinsics.checkNotNull(data3);
                    // Index 0 exists because the size check above passed.
                    Object firstProfile = data3.get(0);
                    Intrinsics.checkNotNullExpressionValue(firstProfile, "get(...)");
                    // Overwrites whatever profile was selected before.
                    AppState.selectedProfile = (Profile) firstProfile;
                    MovieViewModel movieViewModel = (MovieViewModel) activity.movieViewModel.getValue();
                    String str = activity.movieId;
                    Intrinsics.checkNotNull(str);
                    // movieId must be a decimal int: "123" gives 123, while "12a" or a value
                    // beyond the int range throws NumberFormatException; a null movieId already
                    // threw at the check above.
                    int parseInt = Integer.parseInt(str);
                    movieViewModel.getClass();
                    // parseInt is computed before launch, so a bad id fails here rather than
                    // inside the coroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(movieViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MovieInfoLoaderKt.loadMovieInfo(movieViewModel, parseInt, cont));
                } else {
                    DefaultChannelActivity.openProfileAndFinish(activity);
                }
            }
        } else {
            // A failed request goes to openProfileAndFinish without clearing saved data.
            DefaultChannelActivity.openProfileAndFinish(activity);
        }
        return Unit.INSTANCE;
    }

    public ProfilesObserver(DefaultChannelActivity defaultChannelActivity) {
        super(1);
        this.activity = defaultChannelActivity;
    }
}
