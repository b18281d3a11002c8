package com.symezo.project.premium.tv.ui.login;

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

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;

import app.login.FocusImageListener;
import app.login.ForgotPasswordClickListener;
import app.login.ForgotPasswordErrorHandler;
import app.login.ForgotPasswordResponseHandler;
import app.login.NavigationClickListener;
import app.spotlight.SwitchObserver;
import account.ForgotPasswordViewModel;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Forgot-password screen: email entry with a MiniKeyboardView, submit and back buttons. The reset
 * response and reset error are observed from ForgotPasswordViewModel.
 */
public final class LoginForgotPasswordFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public final ViewModelLazy viewModel;

    public MiniKeyboardView keyboardView;
    public EditText emailInput;
    public ProgressBar progressBar;

    public LoginForgotPasswordFragment() {
        // Store and factory are passed as producers because a fragment's ViewModelStore is not
        // available before it is attached. ViewModelLazy calls them on the first getValue().
        FragmentGetter ownerProducer = new FragmentGetter(this);
        viewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class),
                new OwnerStoreGetter(ownerProducer),
                new OwnerFactoryGetter(ownerProducer, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has returned, but before
     * any saved state has been restored in to the view. This gives subclasses a chance to initialize themselves
     * once they know their view hierarchy has been completely created.
     *
     * @param view               the {@link View} returned from {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * @param savedInstanceState a {@link Bundle} that contains the saved state,
     *                           or {@literal null} if there is none
     * @see #onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Assemble view
        View keyboard = view.findViewById(R.id.mini_keyboard);
        Intrinsics.checkNotNullExpressionValue(keyboard, "findViewById(...)");
        keyboardView = (MiniKeyboardView) keyboard;

        View indicatorView = view.findViewById(R.id.activity_indicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "findViewById(...)");
        progressBar = (ProgressBar) indicatorView;

        View emailView = view.findViewById(R.id.text_input_email);
        Intrinsics.checkNotNullExpressionValue(emailView, "findViewById(...)");
        EditText emailField = (EditText) emailView;
        emailInput = emailField;
        // Focus starts on the email field, so the first remote key press lands there.
        emailField.requestFocus();
        // One listener class serves both the email field (0) and the submit button (1). Keep each
        // value paired with its view.
        emailField.setOnClickListener(new ForgotPasswordClickListener(this, 0));

        View backView = view.findViewById(R.id.button_back);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(...)");
        ImageView backButton = (ImageView) backView;
        backButton.setOnFocusChangeListener(new FocusImageListener(backButton, 0));
        // The root view is handed to the back button's listener instead of the button itself.
        backButton.setOnClickListener(new NavigationClickListener(view, 2));

        View submitView = view.findViewById(R.id.button_submit);
        Intrinsics.checkNotNullExpressionValue(submitView, "findViewById(...)");
        ((Button) submitView).setOnClickListener(new ForgotPasswordClickListener(this, 1));

        ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) this.viewModel.getValue();
        // Observers are registered on every onViewCreated call, so each new view hierarchy gets
        // its own pair.
        viewModel.resetResponse.observe(getViewLifecycleOwner(), new SwitchObserver(12, new ForgotPasswordResponseHandler(this)));
        viewModel.resetError.observe(getViewLifecycleOwner(), new SwitchObserver(13, new ForgotPasswordErrorHandler(this)));
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return View Return the View for the fragment's UI.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.login_forgot_password_fragment, container, false);
    }
}
