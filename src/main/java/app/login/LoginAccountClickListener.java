/*
 * Handles clicks on the account login screen. Type 0 validates the email and password and launches
 * the login request as a coroutine in AccountViewModel's scope. Types 1 and any other value both
 * toggle the mini keyboard, in the same way. The activity indicator turned on before the request
 * is turned off by LoginAccountResponseHandler or LoginAccountErrorHandler.
 */
package app.login;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;

import account.AccountViewModel;
import account.LoginRequestTask;
import app.common.AppUtilsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAccountClickListener implements android.view.View.OnClickListener {
    // Selects which of the listener behaviours below this instance runs.
    public final int type;
    public final LoginAccountFragment fragment;

    public LoginAccountClickListener(LoginAccountFragment loginAccountFragment, int type) {
        this.type = type;
        this.fragment = loginAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        LoginAccountFragment loginAccountFragment = this.fragment;
        switch (type) {
            case 0:
                int i2 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                EditText emailInput = loginAccountFragment.emailInput;
                if (emailInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                    throw null;
                }
                // Both fields are read before validating, so an unbound password field throws even
                // when the email alone would already be rejected.
                String email = emailInput.getText().toString();
                EditText passwordInput = loginAccountFragment.passwordInput;
                if (passwordInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputPassword");
                    throw null;
                }
                String password = passwordInput.getText().toString();
                if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    AppUtilsKt.showToast(loginAccountFragment.requireContext(), loginAccountFragment.getString(R.string.email_invalid), false);
                    return;
                } else if (password.length() == 0) {
                    AppUtilsKt.showToast(loginAccountFragment.requireContext(), loginAccountFragment.getString(R.string.password_empty), false);
                    return;
                } else {
                    // Shown before the request starts; the response and error handlers hide it
                    // again.
                    loginAccountFragment.setActivityIndicatorVisible(true);
                    AccountViewModel accountViewModel = (AccountViewModel) loginAccountFragment.accountViewModel.getValue();
                    accountViewModel.getClass();
                    // The email and password strings are captured at click time, so later edits to
                    // the fields do not affect this request.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoginRequestTask(accountViewModel, email, password).invoke(cont));
                    return;
                }
            case 1:
                int i3 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                View keyboard = loginAccountFragment.keyboardView;
                if (keyboard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                // GONE becomes VISIBLE, and any other state becomes GONE.
                keyboard.setVisibility(keyboard.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                return;
            // Same toggle as case 1, for every other type value.
            default:
                int i4 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                View keyboard2 = loginAccountFragment.keyboardView;
                if (keyboard2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                keyboard2.setVisibility(keyboard2.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
