/*
 * Error callback for a profile delete. It takes a message string, shows it as a toast in the
 * fragment's context, then hides the fragment's activity indicator. It returns Unit, so it fits a
 * Kotlin one-argument function type.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import app.common.AppUtilsKt;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows an error message and then hides the activity indicator.
 */
public final class ProfileDeleteErrorHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Context context = fragment.requireContext();
        // A null message throws here, so the indicator stays visible.
        Intrinsics.checkNotNull(str);
        AppUtilsKt.showToast(context, str, false);
        View view = fragment.activityIndicator;
        if (view != null) {
            view.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        // Reached only when activityIndicator is null. This call always throws, so the throw after
        // it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
        throw null;
    }

    public ProfileDeleteErrorHandler(ProfileEditFragment profileEditFragment) {
        super(1);
        this.fragment = profileEditFragment;
    }

    public final ProfileEditFragment fragment;
}
