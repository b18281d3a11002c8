/*
 * Serves several buttons on the register screen, with caseId picking the behavior. Case 0 opens
 * the account login screen with an empty email, and cases 1 to 3 toggle the mini keyboard. Any
 * other id validates the email, password and referral code fields, then starts a registration
 * request in the RegisterViewModel's scope. The fragment's activity indicator acts as shared
 * state: it is shown when a request starts, and a click while it is visible sends nothing.
 */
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

public final class LoginRegisterClickListener implements View.OnClickListener {
    /**
     * The cases are fixed at 0, 1, 2 and 3. Every other value, negative ones included, runs the
     * registration submit.
     */
    public final int caseId;
    public final LoginRegisterFragment fragment;

    public LoginRegisterClickListener(LoginRegisterFragment loginRegisterFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = loginRegisterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        LoginRegisterFragment loginRegisterFragment = this.fragment;
        switch (caseId) {
            case 0:
                int i2 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                // The "email" key carries an empty string, so the account login screen opens with
                // no email filled in. navigate throws if this action id is not reachable from the
                // current destination in the navigation graph.
                NavController navController = NavHostFragment.findNavController(loginRegisterFragment);
                Bundle bundle = new Bundle();
                bundle.putString("email", "");
                navController.navigate(R.id.loginRegisterFragmentToLoginAccountFragment, bundle);
                break;
            case 1:
                int i3 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                View keyboard = loginRegisterFragment.miniKeyboard;
                if (keyboard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                // This is a toggle: GONE becomes VISIBLE, while both VISIBLE and INVISIBLE become
                // GONE.
                int visibility = View.GONE;
                if (keyboard.getVisibility() == View.GONE) {
                    visibility = View.VISIBLE;
                }
                keyboard.setVisibility(visibility);
                break;
            // Cases 2 and 3 repeat case 1 exactly, so a change to the toggle has to be made in all
            // three.
            case 2:
                int i5 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                View keyboard2 = loginRegisterFragment.miniKeyboard;
                if (keyboard2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                int visibility2 = View.GONE;
                if (keyboard2.getVisibility() == View.GONE) {
                    visibility2 = View.VISIBLE;
                }
                keyboard2.setVisibility(visibility2);
                break;
            case 3:
                int i7 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                View keyboard3 = loginRegisterFragment.miniKeyboard;
                if (keyboard3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                int visibility3 = View.GONE;
                if (keyboard3.getVisibility() == View.GONE) {
                    visibility3 = View.VISIBLE;
                }
                keyboard3.setVisibility(visibility3);
                break;
            // The inputs are read in the order email, password, referral code, and each unbound
            // view throws before any validation runs.
            default:
                int i9 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                EditText emailInput = loginRegisterFragment.emailInput;
                if (emailInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                    throw null;
                }
                String email = emailInput.getText().toString();
                EditText passwordInput = loginRegisterFragment.passwordInput;
                if (passwordInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputPassword");
                    throw null;
                }
                String password = passwordInput.getText().toString();
                EditText referralCodeInput = loginRegisterFragment.refCodeInput;
                if (referralCodeInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputRefCode");
                    throw null;
                }
                String referralCode = referralCodeInput.getText().toString();
                // The checks stop at the first failure and show a single toast. For example, a
                // valid email with an empty password reports only the password, and the referral
                // code is never looked at. An empty email fails the length test before the pattern
                // is tried.
                if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Context context = loginRegisterFragment.requireContext();
                    String emailInvalid = loginRegisterFragment.getString(R.string.email_invalid);
                    Intrinsics.checkNotNullExpressionValue(emailInvalid, "getString(...)");
                    AppUtilsKt.showToast(context, emailInvalid, false);
                    break;
                } else if (password.length() == 0) {
                    Context context2 = loginRegisterFragment.requireContext();
                    String passwordEmpty =
                            loginRegisterFragment.getString(R.string.password_empty);
                    Intrinsics.checkNotNullExpressionValue(passwordEmpty, "getString(...)");
                    AppUtilsKt.showToast(context2, passwordEmpty, false);
                    break;
                } else if (referralCode.length() == 0) {
                    Context context3 = loginRegisterFragment.requireContext();
                    String referralCodeEmpty =
                            loginRegisterFragment.getString(R.string.referral_code_empty);
                    Intrinsics.checkNotNullExpressionValue(referralCodeEmpty, "getString(...)");
                    AppUtilsKt.showToast(context3, referralCodeEmpty, false);
                    break;
                } else {
                    // The indicator doubles as an in-flight flag. If it is already visible, the
                    // click returns without sending, so repeated presses during a request do not
                    // start a second one.
                    View indicator = loginRegisterFragment.activityIndicator;
                    if (indicator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
                        throw null;
                    } else if (indicator.getVisibility() != View.VISIBLE) {
                        // Nothing in this listener hides the indicator again.
                        // LoginRegisterResponseHandler and LoginRegisterErrorHandler each set it
                        // back to false.
                        loginRegisterFragment.setActivityIndicatorVisible(true);
                        RegisterViewModel viewModel = (RegisterViewModel) loginRegisterFragment.registerViewModel.getValue();
                        String localPart = StringsKt.substringBefore(email, "@", email);
                        // The country code is read from the shared AppState.locale at the time of
                        // the click.
                        String country = AppState.locale.getCountry();
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(country, "country");
                        // The request runs in the view model's scope, which is cancelled when the
                        // view model is cleared, not when the fragment's view is destroyed. The
                        // click handler returns at once and does not wait for the request.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(viewModel),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, cont) -> new RegisterRequestTask(
                                        viewModel,
                                        email,
                                        password,
                                        referralCode,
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
