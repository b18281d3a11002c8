/*
 * Turns the result of a PIN login request into UI actions. A successful result whose body has
 * status 1 saves the returned user, then announces this device through the fragment's
 * DeviceViewModel. A successful result with any other status, or with no body, shows the server
 * message as a toast and hides the message view. An unsuccessful result changes nothing, and every
 * path that does not throw returns Unit.
 */
package app.login;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.symezo.project.premium.tv.data.model.LoginPinResponseAPI;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginPinFragment;

import app.viewmodel.DeviceViewModel;
import app.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger;
import app.network.ApiResult;
import app.util.ViewModelUtils;

public final class LoginPinResponseHandler extends Lambda implements Function1 {
    public final LoginPinFragment fragment;

    public LoginPinResponseHandler(LoginPinFragment loginPinFragment) {
        super(1);
        fragment = loginPinFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiResult result = (ApiResult) obj;
        // Unsuccessful results skip every branch and go straight to the Unit return.
        if (result.isSuccessful()) {
            Object body = result.body;
            Logger.debug("initListener: " + body);
            LoginPinResponseAPI loginPinResponseAPI = (LoginPinResponseAPI) body;
            // Only status 1 counts as accepted; a null body or any other status takes the
            // rejection branch.
            boolean isAccepted = loginPinResponseAPI != null && loginPinResponseAPI.getStatus() == 1;
            LoginPinFragment loginPinFragment = fragment;
            if (isAccepted) {
                FragmentActivity activity = loginPinFragment.requireActivity();
                User data =
                        loginPinResponseAPI != null ? loginPinResponseAPI.getData() : null;
                // An accepted response must carry user data. If getData returned null,
                // checkNotNull throws here, before anything is saved or announced.
                Intrinsics.checkNotNull(data);
                // The user is saved before the device announcement starts. The device label puts
                // the model first, then " - ", then the manufacturer, and an SDK level of 30 is
                // sent as "30".
                ViewModelUtils.saveUser(activity, data);
                ((DeviceViewModel) loginPinFragment.deviceViewModel.getValue())
                        .announceDevice(
                                loginPinFragment.requireContext(),
                                loginPinFragment.requireActivity().getContentResolver(),
                                Build.MODEL + " - " + Build.MANUFACTURER,
                                String.valueOf(Build.VERSION.SDK_INT));
            } else {
                // String.valueOf turns a null message, or a null body, into the text "null", so
                // the toast is never given a null string.
                AppUtilsKt.showToast(
                        loginPinFragment.requireContext(),
                        String.valueOf(
                                loginPinResponseAPI != null
                                        ? loginPinResponseAPI.getMsg()
                                        : null),
                        false);
                // The message view is hidden after the toast, and this throws if
                // contentMessageView was never bound.
                View messageView = loginPinFragment.contentMessageView;
                if (messageView != null) {
                    messageView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "contentMessageView");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
