/*
 * Handles clicks on the forgot-password screen. Type 0 toggles the on-screen mini keyboard. Any
 * other value validates the email field and starts the reset request as a coroutine in the view
 * model's scope. The progress bar shown before the request works as an in-flight marker:
 * ForgotPasswordResponseHandler and ForgotPasswordErrorHandler both set it back to GONE, and while
 * it is visible, further clicks send nothing.
 */
package app.login;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.symezo.project.premium.tv.ui.login.LoginForgotPasswordFragment;

import account.ForgotPasswordRequestTask;
import account.ForgotPasswordViewModel;
import app.common.AppUtilsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements android.view.View.OnClickListener {
    // Selects which of the listener behaviours below this instance runs.
    public final int type;
    /**
     * Supplies the keyboard, email field, progress bar and view model; these are read on each
     * click, not cached.
     */
    public final LoginForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(LoginForgotPasswordFragment loginForgotPasswordFragment, int type) {
        this.type = type;
        this.fragment = loginForgotPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        LoginForgotPasswordFragment loginForgotPasswordFragment = this.fragment;
        switch (type) {
            case 0:
                int i2 = LoginForgotPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginForgotPasswordFragment, "this$0");
                View keyboard = loginForgotPasswordFragment.keyboardView;
                // Null before the fragment has bound its views, which raises
                // UninitializedPropertyAccessException naming miniKeyboard.
                if (keyboard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                // GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE, so an invisible
                // keyboard is hidden rather than shown on the first click.
                keyboard.setVisibility(keyboard.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                return;
            default:
                int i3 = LoginForgotPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginForgotPasswordFragment, "this$0");
                EditText emailInput = loginForgotPasswordFragment.emailInput;
                if (emailInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                    throw null;
                }
                CharSequence text = emailInput.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // Empty input skips the pattern check and goes straight to the toast below.
                if (text.length() > 0) {
                    EditText emailInput2 = loginForgotPasswordFragment.emailInput;
                    if (emailInput2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                        throw null;
                    }
                    String email = emailInput2.getText().toString();
                    Intrinsics.checkNotNullParameter(email, "email");
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        View indicator = loginForgotPasswordFragment.progressBar;
                        if (indicator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
                            throw null;
                        } else if (indicator.getVisibility() != View.VISIBLE) {
                            View shownIndicator = loginForgotPasswordFragment.progressBar;
                            if (shownIndicator != null) {
                                // Shown before launching so that a fast second click already sees
                                // it as VISIBLE.
                                shownIndicator.setVisibility(View.VISIBLE);
                                ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) loginForgotPasswordFragment.viewModel.getValue();
                                EditText emailInput3 = loginForgotPasswordFragment.emailInput;
                                if (emailInput3 != null) {
                                    String requestEmail = emailInput3.getText().toString();
                                    forgotPasswordViewModel.getClass();
                                    Intrinsics.checkNotNullParameter(requestEmail, "email");
                                    // The coroutine runs in the view model's scope, so it is
                                    // cancelled when that view model is cleared, not when this
                                    // fragment's view is destroyed.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(forgotPasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ForgotPasswordRequestTask(forgotPasswordViewModel, requestEmail).invoke(cont));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
                            throw null;
                        } else {
                            // Already loading: the click is ignored.
                            return;
                        }
                    }
                }
                // Shared message for both empty and malformed input.
                AppUtilsKt.showToast(loginForgotPasswordFragment.requireContext(), "Please enter your email address", false);
                return;
        }
    }
}
