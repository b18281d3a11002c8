/*
 * Swaps a back-button image between its active and inactive drawables on focus change. Type 0 is
 * used by the forgot-password screen, 1 by the PIN screen, and any other value by the profile edit
 * screen. All three branches set the same drawables, so the type only changes which null check
 * runs first.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.login.LoginForgotPasswordFragment;
import com.symezo.project.premium.tv.ui.login.LoginPinFragment;
import com.symezo.project.premium.tv.ui.profile.ProfileEditFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FocusImageListener implements android.view.View.OnFocusChangeListener {
    // Selects which screen the listener works for.
    public final int type;
    /**
     * Image updated on focus change; it is fixed at construction rather than taken from the view
     * passed to onFocusChange.
     */
    public final ImageView imageView;

    public FocusImageListener(ImageView imageView, int type) {
        this.type = type;
        this.imageView = imageView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        ImageView imageView = this.imageView;
        switch (type) {
            case 0:
                int i2 = LoginForgotPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                // Focus gained selects the active drawable, and focus lost selects the inactive
                // one.
                imageView.setImageResource(hasFocus ? R.drawable.ic_back_button_active : R.drawable.ic_back_button_inactive);
                return;
            case 1:
                int i3 = LoginPinFragment.DEFAULT_STATE;
                // This branch has no explicit null check; a null image fails on the
                // setImageResource call instead.
                imageView.setImageResource(hasFocus ? R.drawable.ic_back_button_active : R.drawable.ic_back_button_inactive);
                return;
            // Every type other than 0 and 1 lands here.
            default:
                int i4 = ProfileEditFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                imageView.setImageResource(hasFocus ? R.drawable.ic_back_button_active : R.drawable.ic_back_button_inactive);
                return;
        }
    }
}
