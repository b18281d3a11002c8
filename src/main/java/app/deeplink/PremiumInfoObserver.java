/*
 * Handles the premium-info result that UserObserver requests. With status 1 it copies the premium
 * flag and the remaining hours and days from the response into activity.user, saves that user, and
 * starts GetProfilesJob for the user's id in the profile view model's coroutine scope. Status 410
 * clears saved preferences and goes to login. Any other status, and any failed request, only logs
 * a warning, so the activity stays open with no navigation.
 */
package app.deeplink;

import android.content.Intent;

import logging.Logger;
import app.network.ApiResult;
import app.profile2.GetProfilesJob;
import app.profile2.ProfileViewModel;
import app.util.ViewModelUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.symezo.project.premium.tv.data.model.Premium;
import com.symezo.project.premium.tv.data.model.PremiumAPIResponse;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.deep_link.DefaultChannelActivity;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumInfoObserver extends Lambda implements Function1 {
    public final DefaultChannelActivity activity;

    @Override // Function1
    public final Object invoke(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        DefaultChannelActivity activity = this.activity;
        if (apiResult.isSuccess()) {
            PremiumAPIResponse premiumAPIResponse = (PremiumAPIResponse) apiResult.data;
            Integer status = premiumAPIResponse != null ? premiumAPIResponse.getStatus() : null;
            if (status != null && status.intValue() == 1) {
                User user = activity.user;
                // activity.user is set by UserObserver before this request; if still unset this
                // throws UninitializedPropertyAccessException naming "user", and the throw null
                // after it is never reached.
                if (user == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                Premium data = premiumAPIResponse != null ? premiumAPIResponse.getData() : null;
                // A status-1 response without data throws here before the user is changed.
                Intrinsics.checkNotNull(data);
                user.setPremium(data.isPremium());
                User user2 = activity.user;
                if (user2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                Premium data2 = premiumAPIResponse != null ? premiumAPIResponse.getData() : null;
                Intrinsics.checkNotNull(data2);
                user2.setPremiumRemainingInHours(data2.getPremiumRemainingInHours());
                User user3 = activity.user;
                if (user3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                Premium data3 = premiumAPIResponse != null ? premiumAPIResponse.getData() : null;
                Intrinsics.checkNotNull(data3);
                user3.setPremiumRemainingInDays(data3.getPremiumRemainingInDays());
                User user4 = activity.user;
                if (user4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                // Saved only after all three premium fields are set, so the stored user carries
                // them.
                ViewModelUtils.saveUser(activity, user4);
                // The value held by activity.playbackViewModel is used as the ProfileViewModel.
                ProfileViewModel profileViewModel = (ProfileViewModel) activity.playbackViewModel.getValue();
                User user5 = activity.user;
                if (user5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                int id = user5.getId();
                profileViewModel.getClass();
                // The job runs in the view model's scope, so it is cancelled when that view model
                // is cleared, and invoke returns before the profiles arrive; id is read first so
                // the lambda captures a plain int.
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new GetProfilesJob(profileViewModel, id).invoke(cont));
            } else if (status == null || status.intValue() != 410) {
                Logger.warn("initListeners: case else of userPremiumInfoLiveData");
            } else {
                // Status 410: clear saved user data and return to login
                activity.getSharedPreferences("user_shared_prefs", 0).edit().clear().apply();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.overridePendingTransition(17432576, 17432577);
                activity.finish();
            }
        } else {
            // A failed request is only logged; the user is not changed and nothing is started.
            Logger.warn("initListeners: case else of userPremiumInfoLiveData - 1");
        }
        return Unit.INSTANCE;
    }

    public PremiumInfoObserver(DefaultChannelActivity defaultChannelActivity) {
        super(1);
        this.activity = defaultChannelActivity;
    }
}
