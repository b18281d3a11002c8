/*
 * Shows an email and password sign-in screen with forgot-password, register and back buttons.
 * onViewCreated binds every view, attaches listeners and observes the account response and error
 * LiveData. onResume prefills the email from the navigation arguments. AccountViewModel is scoped
 * to this fragment, while DeviceViewModel is shared at activity scope. The view fields are filled
 * in onViewCreated, so the helpers that touch them throw an uninitialized-property exception if
 * they are called before it.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.viewmodel.DeviceViewModel;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;

import app.login.ActionClickListener;
import app.login.BackButtonFocusListener;
import app.login.LoginAccountClickListener;
import app.login.LoginAccountErrorHandler;
import app.login.LoginAccountFocusListener;
import app.login.LoginAccountFragmentArgs;
import app.login.LoginAccountResponseHandler;
import app.login.NavigationClickListener;

import account.AccountViewModel;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import app.spotlight.SwitchObserver;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAccountFragment extends Fragment {
    /**
     * Not read within this class.
     */
    public static final int NO_STATE = 0;

    /**
     * Assigned but never read within this class.
     */
    public MiniKeyboardView keyboardView;
    public Button forgotPasswordButton;
    public EditText emailInput;
    public EditText passwordInput;
    public ProgressBar activityIndicator;

    /**
     * Arguments are read on first use. AccountArgumentsGetter throws if the fragment was added without
     * arguments, so it must always be opened with them.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LoginAccountFragmentArgs.class), new AccountArgumentsGetter(this));
    /**
     * Both the store and the factory come from this fragment through FragmentOwnerGetter, so this
     * view model is cleared together with the fragment.
     */
    public final ViewModelLazy accountViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class), new OwnerStoreGetter(new FragmentOwnerGetter(this)), new OwnerFactoryGetter(new FragmentOwnerGetter(this), this));
    /**
     * Uses the hosting activity's store, so it returns the same instance that other fragments of
     * that activity see.
     */
    public final ViewModelLazy deviceViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new ActivityStoreGetter(this), new ActivityFactoryGetter(this));

    /**
     * INVISIBLE keeps the bar's layout space, so the surrounding views do not shift when it
     * toggles.
     */
    public final void setActivityIndicatorVisible(boolean isVisible) {
        ProgressBar progressBar = activityIndicator;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
            throw null;
        }
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    // Highlights the input named by currentFocus and resets the other one
    public final void updateFocusedField(String currentFocus) {
        // Switching on the hash selects a case quickly, and each case then confirms the exact
        // string with equals. A string that collides on the hash but differs in text returns
        // without changes.
        switch (currentFocus.hashCode()) {
            // For "none", the email is reset here and the password is reset after the switch, so
            // both fields end up normal.
            case 3387192:
                if (currentFocus.equals("none")) {
                    updateEmailBackground(false);
                } else {
                    return;
                }
                break;
            case 1362448882:
                if (currentFocus.equals("inputEmail")) {
                    updateEmailBackground(true);
                } else {
                    return;
                }
                break;
            // For "inputPassword", the method returns before the shared reset below, so the
            // password stays highlighted.
            case 1729629317:
                if (currentFocus.equals("inputPassword")) {
                    updateEmailBackground(false);
                    updatePasswordBackground(true);
                }
                return;
            default:
                // Any unknown value leaves both backgrounds as they are.
                return;
        }
        // Reached only for "none" and "inputEmail".
        updatePasswordBackground(false);
    }

    /**
     * A new drawable is fetched on every call. The focused and normal states differ only in the
     * resource chosen.
     */
    public final void updateEmailBackground(boolean isFocused) {
        EditText emailField = emailInput;
        if (emailField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
            throw null;
        }
        emailField.setBackground(ContextCompat.getDrawable(requireContext(), isFocused ? R.drawable.edit_text_focused: R.drawable.edit_text_normal));
    }

    public final void updatePasswordBackground(boolean isFocused) {
        EditText passwordField = passwordInput;
        if (passwordField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputPassword");
            throw null;
        }
        passwordField.setBackground(ContextCompat.getDrawable(requireContext(), isFocused ? R.drawable.edit_text_focused: R.drawable.edit_text_normal));
    }


    @Override
    public final void onResume() {
        super.onResume();
        boolean hasEmail = true;
        // The email argument must not be null, or length() throws. An empty string skips the
        // prefill.
        if (((LoginAccountFragmentArgs) navArgs.getValue()).email.length() <= 0) {
            hasEmail = false;
        }
        // Runs on every resume, so returning to this screen replaces any email the user typed with
        // the argument value.
        if (hasEmail) {
            EditText emailField = emailInput;
            if (emailField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                throw null;
            }
            emailField.setText(((LoginAccountFragmentArgs) navArgs.getValue()).email);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.login_account_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        View keyboard = view.findViewById(R.id.mini_keyboard);
        Intrinsics.checkNotNullExpressionValue(keyboard, "findViewById(...)");
        // Each cast assumes the layout declares this view type, and a mismatch throws
        // ClassCastException here.
        keyboardView = (MiniKeyboardView) keyboard;

        View forgotPasswordView = view.findViewById(R.id.button_forgot_password);
        Intrinsics.checkNotNullExpressionValue(forgotPasswordView, "findViewById(...)");
        Button forgotButton = (Button) forgotPasswordView;
        forgotPasswordButton = forgotButton;
        // The second argument tells the shared listener classes which control they serve. The
        // focus listener gets a different value (0 to 4) for each of its five controls.
        forgotButton.setOnFocusChangeListener(new LoginAccountFocusListener(this, 0));
        forgotButton.setOnClickListener(new NavigationClickListener(view, 0));

        View registerView = view.findViewById(R.id.button_register);
        Intrinsics.checkNotNullExpressionValue(registerView, "findViewById(...)");
        Button registerButton = (Button) registerView;
        registerButton.setOnFocusChangeListener(new LoginAccountFocusListener(this, 2));
        registerButton.setOnClickListener(new ActionClickListener(0,registerButton));

        View backView = view.findViewById(R.id.button_back);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(...)");
        ImageView backButton = (ImageView) backView;
        backButton.setOnFocusChangeListener(new BackButtonFocusListener(backButton, this, 0));
        backButton.setOnClickListener(new NavigationClickListener(view, 1));


        View emailView = view.findViewById(R.id.text_input_email);
        Intrinsics.checkNotNullExpressionValue(emailView, "findViewById(...)");
        EditText emailField = (EditText) emailView;
        emailInput = emailField;
        // Gives the email field the initial focus when the screen opens.
        emailField.requestFocus();
        emailField.setOnClickListener(new LoginAccountClickListener(this, 1));
        emailField.setOnFocusChangeListener(new LoginAccountFocusListener(this, 3));

        View passwordView = view.findViewById(R.id.text_input_password);
        Intrinsics.checkNotNullExpressionValue(passwordView, "findViewById(...)");
        EditText passwordField = (EditText) passwordView;
        passwordInput = passwordField;
        passwordField.setOnClickListener(new LoginAccountClickListener(this, 2));
        passwordField.setOnFocusChangeListener(new LoginAccountFocusListener(this, 4));


        View signInView = view.findViewById(R.id.button_sign_in);
        Intrinsics.checkNotNullExpressionValue(signInView, "findViewById(...)");
        Button signInButton = (Button) signInView;
        signInButton.setOnClickListener(new LoginAccountClickListener(this, 0));
        signInButton.setOnFocusChangeListener(new LoginAccountFocusListener(this, 1));

        View indicatorView = view.findViewById(R.id.activity_indicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "findViewById(...)");
        activityIndicator = (ProgressBar) indicatorView;


        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        LiveData responseLiveData = ((AccountViewModel) accountViewModel.getValue()).response;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The numbers 8 and 9 are distinct from the 1 to 7 used by the deep-link activity's
        // observers.
        SwitchObserver responseObserver = new SwitchObserver(8, new LoginAccountResponseHandler(this));
        responseLiveData.observe(viewLifecycleOwner, responseObserver);

        LiveData errorLiveData = ((AccountViewModel) accountViewModel.getValue()).errorMessage;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        SwitchObserver errorObserver = new SwitchObserver(9, new LoginAccountErrorHandler(this));
        errorLiveData.observe(viewLifecycleOwner4, errorObserver);
    }
}
