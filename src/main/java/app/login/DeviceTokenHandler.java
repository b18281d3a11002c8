/*
 * Handles the device API result for LoginActivity as a one-argument callback. The result is
 * accepted only when it is successful, its body is present, and its status is 1. In that case the
 * returned token is stored in AppState.accessToken, the token data is saved to shared preferences,
 * and ProfileActivity replaces the login screen. An accepted response with a null or empty token
 * shows error toast [1]. Every other outcome is logged and shows error toast [2].
 */
package app.login;

import android.content.Intent;

import com.symezo.project.premium.tv.data.model.DeviceAPIResponse;
import com.symezo.project.premium.tv.data.model.DeviceToken;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;

import app.common.AppState;
import app.common.AppUtilsKt;
import logging.Logger;
import app.network.ApiResult;
import app.viewmodel.DeviceViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceTokenHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public DeviceTokenHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override // Function1
    public final Object invoke(Object result) {
        String token;
        ApiResult apiResult = (ApiResult) result;
        boolean isSuccessful = apiResult.isSuccessful();
        LoginActivity loginActivity = this.activity;
        Object body = apiResult.data;
        if (isSuccessful) {
            DeviceAPIResponse deviceAPIResponse = (DeviceAPIResponse) body;
            // Status 1 is the only accepted value; a null body or any other status drops through
            // to the [2] error path.
            if (deviceAPIResponse != null && deviceAPIResponse.getStatus() == 1) {
                String str = AppState.encryptedValueA;
                DeviceToken data;
                if (deviceAPIResponse == null || (data = deviceAPIResponse.getData()) == null) {
                    // A missing data object still leaves null here, and that null overwrites
                    // whatever AppState.accessToken held before.
                    token = null;
                } else {
                    token = data.getT();
                }
                AppState.accessToken = token;
                Logger.debug("initListeners: token updated");
                String accessToken = AppState.accessToken;
                boolean tokenMissing = false;
                // Null and an empty string are treated alike as a missing token.
                if (accessToken == null || accessToken.length() == 0) {
                    tokenMissing = true;
                }
                if (!tokenMissing) {
                    DeviceViewModel deviceViewModel = (DeviceViewModel) loginActivity.deviceViewModel.getValue();
                    Intrinsics.checkNotNull(body);
                    DeviceToken tokenData = ((DeviceAPIResponse) body).getData();
                    Intrinsics.checkNotNull(tokenData);
                    deviceViewModel.getClass();
                    try {
                        // The token data is written under file "TOKEN_SHARED_PREFS" and key
                        // "TOKEN_INFO". A failure is only logged, so the activity still moves on
                        // to the profile screen even if nothing was saved.
                        AppUtilsKt.savePreference(loginActivity, "TOKEN_SHARED_PREFS", "TOKEN_INFO", tokenData, true);
                    } catch (Exception e) {
                        Logger.error(Logger.concat("setToken: ", e), new Object[0], e);
                    }
                    // The profile activity is started before this one finishes, so Back does not
                    // return to login.
                    loginActivity.startActivity(new Intent(loginActivity, ProfileActivity.class));
                    loginActivity.finish();
                } else {
                    // The [1] suffix marks an accepted response without a usable token, as opposed
                    // to [2] for a failed or rejected response.
                    AppUtilsKt.showToast(loginActivity, "We're unable to authenticate this application, please restart your device or raise a ticket to get more details [1]", false);
                }
                return Unit.INSTANCE;
            }
        }
        // Reached for unsuccessful results, and for successful ones whose body is null or whose
        // status is not 1.
        Logger.error("initListeners: " + body);
        AppUtilsKt.showToast(loginActivity, "We're unable to authenticate this application, please restart your device or raise a ticket to get more details [2]", false);
        return Unit.INSTANCE;
    }
}
