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
    public static final int NO_STATE = 0;

    public MiniKeyboardView keyboardView;
    public Button forgotPasswordButton;
    public EditText emailInput;
    public EditText passwordInput;
    public ProgressBar activityIndicator;

    /**
     * Arguments are read on first use. ArgumentsGetter throws if the fragment was added without
     * arguments, so it must always be opened with them.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LoginAccountFragmentArgs.class), new ArgumentsGetter(this));
    /**
     * Scoped to this fragment's own store, so each instance of this fragment gets a separate
     * AccountViewModel.
     */
    public final ViewModelLazy accountViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class), new OwnerStoreGetter(new FragmentOwnerGetter(this)), new OwnerFactoryGetter(new FragmentOwnerGetter(this), this));
    /**
     * Scoped to the hosting activity's store, so it is shared with anything else using that
     * activity's DeviceViewModel.
     */
    public final ViewModelLazy deviceViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new ActivityStoreGetter(this), new ActivityFactoryGetter(this));

    /**
     * Works only after onViewCreated has set the field; before that it throws. INVISIBLE keeps the
     * bar's layout space, so the screen does not shift.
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
        // The equals check in each case is what decides. A string that merely shares a hash
        // returns without changing anything.
        switch (currentFocus.hashCode()) {
            case 3387192:
                // "none" clears both fields, because the break falls through to the password reset
                // below.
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
            case 1729629317:
                if (currentFocus.equals("inputPassword")) {
                    updateEmailBackground(false);
                    updatePasswordBackground(true);
                }
                // Returns here so the password highlight set just above is not undone by the reset
                // after the switch.
                return;
            default:
                // Unknown names leave both backgrounds unchanged. A null argument throws at
                // hashCode.
                return;
        }
        updatePasswordBackground(false);
    }

    /**
     * Needs onViewCreated to have run; otherwise the null field makes this throw.
     */
    public final void updateEmailBackground(boolean isFocused) {
        EditText editText = emailInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
            throw null;
        }
        editText.setBackground(ContextCompat.getDrawable(requireContext(), isFocused ? R.drawable.edit_text_focused: R.drawable.edit_text_normal));
    }

    /**
     * Needs onViewCreated to have run; otherwise the null field makes this throw.
     */
    public final void updatePasswordBackground(boolean isFocused) {
        EditText editText = passwordInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputPassword");
            throw null;
        }
        editText.setBackground(ContextCompat.getDrawable(requireContext(), isFocused ? R.drawable.edit_text_focused: R.drawable.edit_text_normal));
    }


    @Override
    public final void onResume() {
        super.onResume();
        boolean hasEmail = true;
        // Runs on every resume, so a non-empty email argument overwrites whatever was typed in the
        // field. An empty argument leaves the field as it is.
        if (((LoginAccountFragmentArgs) navArgs.getValue()).email.length() <= 0) {
            hasEmail = false;
        }
        if (hasEmail) {
            EditText editText = emailInput;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
                throw null;
            }
            editText.setText(((LoginAccountFragmentArgs) navArgs.getValue()).email);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.login_account_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        View viewById = view.findViewById(R.id.mini_keyboard);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        keyboardView = (MiniKeyboardView) viewById;

        View viewById2 = view.findViewById(R.id.button_forgot_password);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        Button button = (Button) viewById2;
        forgotPasswordButton = button;
        // The second argument differs for each view (0 to 4), so the shared listener class can
        // tell which view fired.
        button.setOnFocusChangeListener(new LoginAccountFocusListener(this, 0));
        button.setOnClickListener(new NavigationClickListener(view, 0));

        View viewById3 = view.findViewById(R.id.button_register);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        Button button2 = (Button) viewById3;
        button2.setOnFocusChangeListener(new LoginAccountFocusListener(this, 2));
        button2.setOnClickListener(new ActionClickListener(0,button2));

        View viewById4 = view.findViewById(R.id.button_back);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        ImageView imageView = (ImageView) viewById4;
        imageView.setOnFocusChangeListener(new BackButtonFocusListener(imageView, this, 0));
        imageView.setOnClickListener(new NavigationClickListener(view, 1));


        View viewById5 = view.findViewById(R.id.text_input_email);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        EditText editText = (EditText) viewById5;
        emailInput = editText;
        // The screen opens with focus on the email field.
        editText.requestFocus();
        editText.setOnClickListener(new LoginAccountClickListener(this, 1));
        editText.setOnFocusChangeListener(new LoginAccountFocusListener(this, 3));

        View viewById6 = view.findViewById(R.id.text_input_password);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        EditText editText2 = (EditText) viewById6;
        passwordInput = editText2;
        editText2.setOnClickListener(new LoginAccountClickListener(this, 2));
        editText2.setOnFocusChangeListener(new LoginAccountFocusListener(this, 4));


        View viewById7 = view.findViewById(R.id.button_sign_in);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        Button button3 = (Button) viewById7;
        button3.setOnClickListener(new LoginAccountClickListener(this, 0));
        button3.setOnFocusChangeListener(new LoginAccountFocusListener(this, 1));

        View viewById8 = view.findViewById(R.id.activity_indicator);
        Intrinsics.checkNotNullExpressionValue(viewById8, "findViewById(...)");
        activityIndicator = (ProgressBar) viewById8;


        LiveData responseLiveData = ((AccountViewModel) accountViewModel.getValue()).response;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SwitchObserver switchObserver = new SwitchObserver(8, new LoginAccountResponseHandler(this));
        // Observers use the view lifecycle, so they are removed when the view is destroyed. A
        // recreated view registers fresh ones instead of stacking duplicates.
        responseLiveData.observe(viewLifecycleOwner, switchObserver);

        LiveData errorLiveData = ((AccountViewModel) accountViewModel.getValue()).errorMessage;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        SwitchObserver switchObserver4 = new SwitchObserver(9, new LoginAccountErrorHandler(this));
        errorLiveData.observe(viewLifecycleOwner4, switchObserver4);
    }
}
