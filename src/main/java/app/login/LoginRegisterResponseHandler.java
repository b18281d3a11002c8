/*
 * Handles the result of a registration request. On success it shows the server message as a toast,
 * then navigates to the account login screen with the email typed in the form. On failure it shows
 * a fixed error toast instead. Both paths hide the activity indicator at the end, which reopens
 * submission in LoginRegisterClickListener.
 */
package app.login;

import android.content.Context;
import android.widget.EditText;

import androidx.navigation.NavController;

import com.symezo.project.premium.tv.data.model.GeneralResponseAPI;
import com.symezo.project.premium.tv.ui.login.LoginRegisterFragment;

import app.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import app.network.ApiResult;

public final class LoginRegisterResponseHandler extends Lambda implements Function1 {
    public final LoginRegisterFragment fragment;

    public LoginRegisterResponseHandler(LoginRegisterFragment loginRegisterFragment) {
        super(1);
        fragment = loginRegisterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiResult result = (ApiResult) obj;
        boolean isSuccessful = result.isSuccessful();
        LoginRegisterFragment loginRegisterFragment = fragment;
        if (isSuccessful) {
            Context context = loginRegisterFragment.requireContext();
            GeneralResponseAPI generalResponseAPI =
                    (GeneralResponseAPI) result.body;
            String msg = generalResponseAPI != null ? generalResponseAPI.getMsg() : null;
            // A success must carry a message. A null body or null msg throws here, before
            // navigation, and the indicator then stays visible.
            Intrinsics.checkNotNull(msg);
            AppUtilsKt.showToast(context, msg, true);
            EditText editText = loginRegisterFragment.emailInput;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                throw null;
            }
            // The email is read from the field when the response arrives, so any edits made while
            // waiting are what gets passed on.
            String email = editText.getText().toString();
            NavController navController = NavHostFragment.findNavController(loginRegisterFragment);
            if (email == null) {
                email = "";
            }
            // The typed action puts the email under "email", unlike case 0 of
            // LoginRegisterClickListener, which builds its bundle by hand with an empty string.
            navController.navigate(new LoginRegisterToLoginAccountAction(email));
        } else {
            AppUtilsKt.showToast(
                    loginRegisterFragment.requireContext(), "There was unexpected error", false);
        }
        int i = LoginRegisterFragment.INITIAL_STATE;
        // This runs after both branches, but not when an earlier step has thrown.
        loginRegisterFragment.setActivityIndicatorVisible(false);
        return Unit.INSTANCE;
    }
}
