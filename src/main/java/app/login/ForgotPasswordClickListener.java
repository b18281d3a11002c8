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

/**
 * Click listener for the forgot-password screen. Type 0 toggles the mini keyboard, and any other
 * value submits the reset request.
 */
public final class ForgotPasswordClickListener implements android.view.View.OnClickListener {
    // Selects which of the listener behaviours below this instance runs.
    public final int type;
    public final LoginForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(LoginForgotPasswordFragment loginForgotPasswordFragment, int i) {
        this.type = i;
        this.fragment = loginForgotPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        LoginForgotPasswordFragment loginForgotPasswordFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = LoginForgotPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginForgotPasswordFragment, "this$0");
                View view2 = loginForgotPasswordFragment.keyboardView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                // GONE becomes VISIBLE, and anything else becomes GONE.
                view2.setVisibility(view2.getVisibility() != 8 ? 8 : 0);
                return;
            default:
                int i3 = LoginForgotPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginForgotPasswordFragment, "this$0");
                EditText editText = loginForgotPasswordFragment.emailInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                    throw null;
                }
                CharSequence text = editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // Empty input and an address that fails the email pattern both end at the same
                // toast below.
                if (text.length() > 0) {
                    EditText editText2 = loginForgotPasswordFragment.emailInput;
                    if (editText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                        throw null;
                    }
                    String obj = editText2.getText().toString();
                    Intrinsics.checkNotNullParameter(obj, "email");
                    if (Patterns.EMAIL_ADDRESS.matcher(obj).matches()) {
                        View view3 = loginForgotPasswordFragment.progressBar;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
                            throw null;
                        } else if (view3.getVisibility() != 0) {
                            View view4 = loginForgotPasswordFragment.progressBar;
                            if (view4 != null) {
                                // The indicator is shown before the request. The response and
                                // error handlers set it back to GONE, which lets the next click
                                // through.
                                view4.setVisibility(0);
                                ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) loginForgotPasswordFragment.viewModel.getValue();
                                EditText editText3 = loginForgotPasswordFragment.emailInput;
                                if (editText3 != null) {
                                    String obj2 = editText3.getText().toString();
                                    forgotPasswordViewModel.getClass();
                                    Intrinsics.checkNotNullParameter(obj2, "email");
                                    // The email is read from the field again and must still be
                                    // non-null for the view model request.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(forgotPasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ForgotPasswordRequestTask(forgotPasswordViewModel, obj2).invoke(cont));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
                            throw null;
                        } else {
                            return;
                        }
                    }
                }
                // This toast is reached only when the text is empty or does not match the email
                // pattern.
                AppUtilsKt.showToast(loginForgotPasswordFragment.requireContext(), "Please enter your email address", false);
                return;
        }
    }
}
