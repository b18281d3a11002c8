/*
 * Handles the login API result. A result is accepted only when it is successful and its body has
 * status 1. An accepted result saves the returned user and announces this device to the device
 * view model. A rejected body shows the server's message, and an unsuccessful result logs the body
 * and shows a generic error. The activity indicator is turned off on every path that completes.
 */
package app.login;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.data.model.UserAPIResponse;
import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;

import app.common.AppUtilsKt;
import logging.Logger;
import app.network.ApiResult;
import app.viewmodel.DeviceViewModel;
import app.util.ViewModelUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginAccountResponseHandler extends Lambda implements Function1 {
    public final LoginAccountFragment fragment;

    public LoginAccountResponseHandler(LoginAccountFragment loginAccountFragment) {
        super(1);
        this.fragment = loginAccountFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        boolean isAccepted;
        User data;
        Logger.debug("initViewModel: " + ((ApiResult) obj).data);
        ApiResult apiResult = (ApiResult) obj;
        boolean isSuccessful = apiResult.isSuccessful();
        LoginAccountFragment loginAccountFragment = this.fragment;
        Object body = apiResult.data;
        if (isSuccessful) {
            UserAPIResponse userAPIResponse = (UserAPIResponse) body;
            // A null body counts as rejected, the same as any status other than 1.
            if (userAPIResponse == null || userAPIResponse.getStatus() != 1) {
                isAccepted = false;
            } else {
                isAccepted = true;
            }
            if (isAccepted) {
                FragmentActivity activity = loginAccountFragment.requireActivity();
                data = userAPIResponse != null ? userAPIResponse.getData() : null;
                // An accepted response without user data throws here, skipping the indicator reset
                // at the end.
                Intrinsics.checkNotNull(data);
                // The user is saved before the device is announced. The device name is built as
                // "MODEL - MANUFACTURER" from Build, and the SDK level is sent as text, for
                // example 30 becomes "30".
                ViewModelUtils.saveUser(activity, data);
                ((DeviceViewModel) loginAccountFragment.deviceViewModel.getValue()).announceDevice(loginAccountFragment.requireContext(), loginAccountFragment.requireActivity().getContentResolver(), Build.MODEL + " - " + Build.MANUFACTURER, String.valueOf(Build.VERSION.SDK_INT));
            } else {
                // String.valueOf turns a null message into the text "null", so the toast shows
                // that word.
                AppUtilsKt.showToast(loginAccountFragment.requireContext(), String.valueOf(userAPIResponse != null ? userAPIResponse.getMsg() : null), false);
            }
        } else {
            Logger.debug("initViewModel: " + body);
            AppUtilsKt.showToast(loginAccountFragment.requireContext(), "There was an error, please try again later", false);
        }
        int i = LoginAccountFragment.NO_STATE;
        // Shared by every outcome, including the rejected and unsuccessful ones.
        loginAccountFragment.setActivityIndicatorVisible(false);
        return Unit.INSTANCE;
    }
}
