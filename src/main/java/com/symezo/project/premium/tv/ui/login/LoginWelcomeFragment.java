/*
 * Shows the welcome screen: a background image loaded with Glide, a quick-login button and an
 * e-mail-login button. Each button gets a NavigationClickListener built with the root view and a
 * different integer. Navigation arguments, read lazily, decide which of the two buttons takes
 * initial focus. All views are looked up in onViewCreated, so the fields stay unset until the view
 * exists.
 */
package com.symezo.project.premium.tv.ui.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.login.LoginWelcomeArgs;
import app.login.NavigationClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.doubleeight.doublethree.tv.R;

import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Welcome screen with the buttons for logging in.
 */
public final class LoginWelcomeFragment extends Fragment {

    /**
     * NavArgsLazy builds LoginWelcomeArgs on the first getValue from the Bundle that
     * WelcomeArgumentsProvider returns. It caches the result and rebuilds it only when a different
     * Bundle comes back.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LoginWelcomeArgs.class), new WelcomeArgumentsProvider(this));
    
    public ImageView backgroundImageView;
    
    public Button buttonQuickLogin;
    
    public Button buttonLoginWithEmail;
    
    public static final int INITIAL_STATE = 0;
    
    // initialise fragment.
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View backgroundView = view.findViewById(R.id.background_image_view);
        Intrinsics.checkNotNullExpressionValue(backgroundView, "findViewById(...)");
        backgroundImageView = (ImageView) backgroundView;
        final Context context = requireContext();
        // Glide decodes and sets the drawable asynchronously, so the image can appear after the
        // view is already on screen.
        final RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(R.drawable.login_background);
        requestBuilder.into(backgroundImageView);
        
        View quickLoginView = view.findViewById(R.id.button_quick_login);
        Intrinsics.checkNotNullExpressionValue(quickLoginView, "findViewById(...)");
        // This local shadows the field of the same name. The focus branch further down reads the
        // local, which is always non-null at that point.
        Button buttonQuickLogin = (Button) quickLoginView;
        this.buttonQuickLogin = buttonQuickLogin;
        buttonQuickLogin.setOnClickListener(new NavigationClickListener(view, 3));
        
        
        // Focus the email login button or the quick login button depending on the arguments
        View emailLoginView = view.findViewById(R.id.button_email_login);
        Intrinsics.checkNotNullExpressionValue(emailLoginView, "findViewById(...)");
        buttonLoginWithEmail = (Button) emailLoginView;
        // Example: focusOnEmailLoginButton=true focuses the e-mail login button, and false focuses
        // quick login. Only one requestFocus runs.
        if (((LoginWelcomeArgs) args.getValue()).focusOnEmailLoginButton) {
            Button button = buttonLoginWithEmail;
            // The field was assigned a checked non-null view just above, so this null branch is
            // not taken in this sequence.
            if (button != null) {
                button.requestFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonLoginWithEmail");
                throw new RuntimeException();
            }
        } else {
            Button button = buttonQuickLogin;
            if (button != null) {
                button.requestFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buttonQuickLogin");
                throw new RuntimeException();
            }
        }
        
        // process login options buttons
        Button emailLoginButton = buttonLoginWithEmail;
        if (emailLoginButton != null) {
            // Gets the same listener class as quick login, told apart only by the integer passed
            // along with the root view.
            emailLoginButton.setOnClickListener(new NavigationClickListener(view, 4));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("buttonLoginWithEmail");
            throw new RuntimeException();
        }
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.login_welcome_fragment, container, false);
    }

}
