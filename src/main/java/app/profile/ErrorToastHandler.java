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
public final class ErrorToastHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Context contextV0 = fragment.requireContext();
        // A null message throws here, so the indicator stays visible.
        Intrinsics.checkNotNull(str);
        AppUtilsKt.showToast(contextV0, str, false);
        View view = fragment.activityIndicator;
        if (view != null) {
            view.setVisibility(8);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
        throw null;
    }

    public ErrorToastHandler(ProfileEditFragment profileEditFragment) {
        super(1);
        this.fragment = profileEditFragment;
    }

    public final ProfileEditFragment fragment;
}
