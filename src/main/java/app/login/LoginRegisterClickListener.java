package app.login;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.login.LoginRegisterFragment;

import app.common.AppState;
import app.common.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import registration.RegisterRequestTask;
import registration.RegisterViewModel;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;

/**
 * caseId picks the button: 0 opens the login account screen, 1 to 3 toggle the mini keyboard, and
 * any other value submits registration.
 */
public final class LoginRegisterClickListener implements View.OnClickListener {
    public final int caseId;
    public final LoginRegisterFragment fragment;

    public LoginRegisterClickListener(LoginRegisterFragment loginRegisterFragment, int i) {
        this.caseId = i;
        this.fragment = loginRegisterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        LoginRegisterFragment loginRegisterFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(loginRegisterFragment);
                Bundle bundle = new Bundle();
                // An empty email is passed so the login screen opens blank. The key matches
                // LoginRegisterToLoginAccountAction.
                bundle.putString("email", "");
                navController.navigate(R.id.loginRegisterFragmentToLoginAccountFragment, bundle);
                break;
            case 1:
                int i3 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                View view2 = loginRegisterFragment.miniKeyboard;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                // GONE (8) becomes VISIBLE (0), and any other state, including INVISIBLE, becomes
                // GONE.
                int i4 = 8;
                if (view2.getVisibility() == 8) {
                    i4 = 0;
                }
                view2.setVisibility(i4);
                break;
            // Cases 2 and 3 repeat case 1's toggle exactly and differ only in caseId.
            case 2:
                int i5 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                View view3 = loginRegisterFragment.miniKeyboard;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                int i6 = 8;
                if (view3.getVisibility() == 8) {
                    i6 = 0;
                }
                view3.setVisibility(i6);
                break;
            case 3:
                int i7 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                View view4 = loginRegisterFragment.miniKeyboard;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                int i8 = 8;
                if (view4.getVisibility() == 8) {
                    i8 = 0;
                }
                view4.setVisibility(i8);
                break;
            default:
                int i9 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                EditText editText = loginRegisterFragment.emailInput;
                if (editText == null) {
                    // The names in these messages are inputEmail, inputPassword and inputRefCode,
                    // not the field names.
                    Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                    throw null;
                }
                String obj = editText.getText().toString();
                EditText editText2 = loginRegisterFragment.passwordInput;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputPassword");
                    throw null;
                }
                String obj2 = editText2.getText().toString();
                EditText editText3 = loginRegisterFragment.refCodeInput;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputRefCode");
                    throw null;
                }
                String obj3 = editText3.getText().toString();
                // Checks stop at the first failure, each with its own toast. The order is: email
                // empty or not matching Patterns.EMAIL_ADDRESS, then empty password, then empty
                // referral code. Text is not trimmed, so a password of " " passes.
                if (obj.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(obj).matches()) {
                    Context context = loginRegisterFragment.requireContext();
                    String _string = loginRegisterFragment.getString(R.string.email_invalid);
                    Intrinsics.checkNotNullExpressionValue(_string, "getString(...)");
                    AppUtilsKt.showToast(context, _string, false);
                    break;
                } else if (obj2.length() == 0) {
                    Context context2 = loginRegisterFragment.requireContext();
                    String _string2 =
                            loginRegisterFragment.getString(R.string.password_empty);
                    Intrinsics.checkNotNullExpressionValue(_string2, "getString(...)");
                    AppUtilsKt.showToast(context2, _string2, false);
                    break;
                } else if (obj3.length() == 0) {
                    Context context22 = loginRegisterFragment.requireContext();
                    String _string22 =
                            loginRegisterFragment.getString(R.string.referral_code_empty);
                    Intrinsics.checkNotNullExpressionValue(_string22, "getString(...)");
                    AppUtilsKt.showToast(context22, _string22, false);
                    break;
                } else {
                    // Showing the indicator before launching makes a repeat click return early
                    // while a request is running. The indicator stays until
                    // setActivityIndicatorVisible(false), which LoginRegisterResponseHandler and
                    // LoginRegisterErrorHandler call.
                    View view5 = loginRegisterFragment.activityIndicator;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
                        throw null;
                    } else if (view5.getVisibility() != 0) {
                        loginRegisterFragment.setActivityIndicatorVisible(true);
                        RegisterViewModel viewModel = (RegisterViewModel) loginRegisterFragment.registerViewModel.getValue();
                        String localPart = StringsKt.substringBefore(obj, "@", obj);
                        // The country is read from AppState.locale at the moment of submitting.
                        String country = AppState.locale.getCountry();
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(country, "country");
                        // The request runs in the view model's scope, and the email, password and
                        // code go as typed.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(viewModel),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, cont) -> new RegisterRequestTask(
                                        viewModel,
                                        obj,
                                        obj2,
                                        obj3,
                                        localPart,
                                        country).invoke(cont));
                        break;
                    } else {
                        return;
                    }
                }
        }
    }
}
