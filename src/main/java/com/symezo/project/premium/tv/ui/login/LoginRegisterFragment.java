/*
 * Builds the register screen by inflating its layout and looking up the e-mail, password and
 * referral-code fields, the back and submit buttons, the mini keyboard and the progress indicator.
 * Each clickable view gets a listener built from this fragment and a small integer. The
 * set...Focused methods swap a field's background between the focused and normal drawables, and
 * updateFocusedField sets all three from one field name. The RegisterViewModel is resolved lazily,
 * and its response and error streams are observed for the lifetime of the view. onViewCreated must
 * therefore run before any setter, because each setter throws while its field is unset.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.login.BackButtonFocusListener;
import app.login.LoginRegisterClickListener;
import app.login.LoginRegisterErrorHandler;
import app.login.LoginRegisterFocusListener;
import app.login.LoginRegisterResponseHandler;
import app.spotlight.SwitchObserver;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;

import registration.RegisterViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Register screen: e-mail, password and referral code, typed on the mini keyboard.
 */
public final class LoginRegisterFragment extends Fragment {

    public static final int INITIAL_STATE = 0;
    public final ViewModelLazy registerViewModel;

    public EditText emailInput;
    public EditText passwordInput;
    public EditText refCodeInput;
    public ProgressBar activityIndicator;
    public MiniKeyboardView miniKeyboard;

    public LoginRegisterFragment() {
        super();
        RegisterOwnerProvider fragmentProvider = new RegisterOwnerProvider(this);
        // The view model is created on the first getValue call, not here. The store provider and
        // the factory provider are both built from the same RegisterOwnerProvider, so the instance
        // comes from one owner's store and is reused for as long as that store keeps it.
        this.registerViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RegisterViewModel.class), new RegisterStoreProvider(fragmentProvider), new RegisterFactoryProvider(fragmentProvider, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        
        View keyboardView = view.findViewById(R.id.mini_keyboard);
        // findViewById returns null when the layout lacks the id, and this check turns that into
        // an immediate exception rather than a later failure in the cast or in a listener.
        Intrinsics.checkNotNullExpressionValue(keyboardView, "findViewById(...)");
        this.miniKeyboard = (MiniKeyboardView) keyboardView;
        
        View backView = view.findViewById(R.id.button_back);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(...)");
        ImageView backButton = (ImageView) backView;
        // The back button gets both a focus listener and a click listener. The same listener
        // classes are reused for the other views, each time with this fragment and a different
        // integer.
        backButton.setOnFocusChangeListener(new BackButtonFocusListener(backButton, this, 1));
        backButton.setOnClickListener(new LoginRegisterClickListener(this, 0));
        
        View emailView = view.findViewById(R.id.text_input_email);
        Intrinsics.checkNotNullExpressionValue(emailView, "findViewById(...)");
        this.emailInput = (EditText) emailView;
        // The e-mail field takes the initial focus, so the screen opens with the first input
        // active.
        this.emailInput.requestFocus();
        this.emailInput.setOnClickListener(new LoginRegisterClickListener(this, 1));
        this.emailInput.setOnFocusChangeListener(new LoginRegisterFocusListener(this, 0));
        
        View passwordView = view.findViewById(R.id.text_input_password);
        Intrinsics.checkNotNullExpressionValue(passwordView, "findViewById(...)");
        this.passwordInput = (EditText) passwordView;
        this.passwordInput.setOnClickListener(new LoginRegisterClickListener(this, 2));
        this.passwordInput.setOnFocusChangeListener(new LoginRegisterFocusListener(this, 1));
        
        View refCodeView = view.findViewById(R.id.text_input_ref_code);
        Intrinsics.checkNotNullExpressionValue(refCodeView, "findViewById(...)");
        this.refCodeInput = (EditText) refCodeView;
        this.refCodeInput.setOnClickListener(new LoginRegisterClickListener(this, 3));
        this.refCodeInput.setOnFocusChangeListener(new LoginRegisterFocusListener(this, 2));
        
        View submitView = view.findViewById(R.id.button_submit);
        Intrinsics.checkNotNullExpressionValue(submitView, "findViewById(...)");
        Button submitButton = (Button) submitView;
        submitButton.setOnClickListener(new LoginRegisterClickListener(this, 4));
        submitButton.setOnFocusChangeListener(new LoginRegisterFocusListener(this, 3));
        
        View indicatorView = view.findViewById(R.id.activity_indicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "findViewById(...)");
        // Every field is assigned before the response and error observers are attached to the view
        // lifecycle owner. LiveData only delivers to that owner once it is started, which happens
        // after this method returns, so by the first delivery all fields are set.
        this.activityIndicator = (ProgressBar) indicatorView;
        
        ((RegisterViewModel) registerViewModel.getValue()).response.observe(getViewLifecycleOwner(), new SwitchObserver(16, new LoginRegisterResponseHandler(this)));
        ((RegisterViewModel) registerViewModel.getValue()).error.observe(getViewLifecycleOwner(), new SwitchObserver(17, new LoginRegisterErrorHandler(this)));
    }

    public final void setEmailFocused(boolean focused) {
        // Throws UninitializedPropertyAccessException naming inputEmail when called before
        // onViewCreated has assigned the field. The throw after it is never reached, because the
        // Intrinsics call always throws.
        if (emailInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
            throw new RuntimeException();
        }
        EditText emailField = emailInput;
        Context context = requireContext();
        // Example: focused=true loads edit_text_focused and false loads edit_text_normal.
        // requireContext throws IllegalStateException when the fragment is detached.
        int backgroundRes = focused ? R.drawable.edit_text_focused : R.drawable.edit_text_normal;
        Drawable background = ContextCompat.getDrawable(context, backgroundRes);
        emailField.setBackground(background);
    }
    
    public final void setPasswordFocused(boolean focused) {
        // Uses the same guard and drawable swap as setEmailFocused, applied to the password field.
        if (passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputPassword");
            throw new RuntimeException();
        }
        EditText passwordInput = this.passwordInput;
        Context context = requireContext();
        int backgroundRes = focused ? R.drawable.edit_text_focused : R.drawable.edit_text_normal;
        Drawable background = ContextCompat.getDrawable(context, backgroundRes);
        passwordInput.setBackground(background);
    }
    
    public final void setRefCodeFocused(boolean focused) {
        // Follows the same pattern with the branches inverted. The else side throws inside the
        // Intrinsics call before the throw null is reached.
        if (refCodeInput != null) {
            EditText refCodeInput = this.refCodeInput;
            Context context = requireContext();
            int backgroundRes = focused ? R.drawable.edit_text_focused : R.drawable.edit_text_normal;
            Drawable background = ContextCompat.getDrawable(context, backgroundRes);
            refCodeInput.setBackground(background);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inputRefCode");
            throw null;
        }
    }
    
    /**
     * Maps a field name to the three background states. Example: for "inputPassword", e-mail goes
     * normal, password goes focused, and the break leads on to setRefCodeFocused(false).
     * "inputRefCode" marks the referral field focused and returns early, so that call is skipped.
     * Any other string changes nothing. Names must match exactly, and a null argument throws
     * NullPointerException from the string switch.
     */
    public final void updateFocusedField(String field) {
        switch (field) {
            case "none":
                setEmailFocused(false);
                setPasswordFocused(false);
                break;
            case "inputEmail":
                setEmailFocused(true);
                setPasswordFocused(false);
                break;
            case "inputPassword":
                setEmailFocused(false);
                setPasswordFocused(true);
                break;
            case "inputRefCode":
                setEmailFocused(false);
                setPasswordFocused(false);
                setRefCodeFocused(true);
                return;
            default:
                return;
        }
        // Reached only by the three cases that break, which always leave the referral field in its
        // normal background.
        setRefCodeFocused(false);
    }
    
    public final void setActivityIndicatorVisible(boolean visible) {
        if (activityIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
            throw new RuntimeException();
        }
        // INVISIBLE hides the spinner but keeps its layout space, so the surrounding views do not
        // shift when it toggles.
        activityIndicator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.login_register_fragment, container, false);
    }
    
}
