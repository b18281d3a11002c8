/*
 * Handles the stored-user lookup on the splash screen. A found user sets SplashActivity.loggedIn,
 * becomes activity.currentUser and triggers a profile fetch for its id; with no user the app moves
 * on from the splash directly.
 */
package callbacks;

import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import app.profile2.GetProfilesJob;
import app.profile2.ProfileViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserLoadedCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public UserLoadedCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        User user = (User) p0;
        SplashActivity activity = this.activity;
        if (user != null) {
            SplashActivity.loggedIn = true;
            // currentUser must be set before the job starts, because ProfilesLoadedCallback reads
            // it when the profiles arrive and throws if it is missing.
            activity.currentUser = user;
            ProfileViewModel profileViewModel = (ProfileViewModel) activity.profileViewModel.getValue();
            int id = user.getId();
            profileViewModel.getClass();
            // The job runs in the view model's scope with the default start, so it is cancelled
            // along with that view model rather than with this callback.
            BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new GetProfilesJob(profileViewModel, id).invoke(cont));
        } else {
            SplashActivity.navigateAfterSplash(activity);
        }
        return Unit.INSTANCE;
    }
}
