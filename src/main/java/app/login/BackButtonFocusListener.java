/*
 * Swaps a back-button icon between its active and inactive drawables as focus moves. When the
 * button gains focus, it also tells the owning fragment that no input field is focused by passing
 * "none". Type 0 treats the fragment as a LoginAccountFragment, and any other value treats it as a
 * LoginRegisterFragment. The cast happens on every focus change, so a mismatched fragment fails
 * then, not at construction.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;
import com.symezo.project.premium.tv.ui.login.LoginRegisterFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackButtonFocusListener implements View.OnFocusChangeListener {
    // Selects which fragment type the listener works for.
    public final int type;
    /**
     * Cast on each focus change to the fragment class that type selects.
     */
    public final Fragment fragment;
    /**
     * The icon to update; it is stored separately, so the image changed need not be the view whose
     * focus changed.
     */
    public final ImageView imageView;

    public BackButtonFocusListener(ImageView imageView, Fragment fragment, int type) {
        this.type = type;
        this.imageView = imageView;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        Fragment fragment = this.fragment;
        ImageView imageView = this.imageView;
        switch (type) {
            case 0:
                LoginAccountFragment loginAccountFragment = (LoginAccountFragment) fragment;
                int i2 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                // The icon is set on both gain and loss of focus, but the focused field is
                // reported only on gain. Losing focus leaves the fragment's focused-field state
                // unchanged here.
                imageView.setImageResource(hasFocus ? R.drawable.ic_back_button_active : R.drawable.ic_back_button_inactive);
                if (hasFocus) {
                    loginAccountFragment.updateFocusedField("none");
                    return;
                }
                return;
            // Every type other than 0 lands here.
            default:
                LoginRegisterFragment loginRegisterFragment = (LoginRegisterFragment) fragment;
                int i3 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                imageView.setImageResource(hasFocus ? R.drawable.ic_back_button_active : R.drawable.ic_back_button_inactive);
                if (hasFocus) {
                    loginRegisterFragment.updateFocusedField("none");
                    return;
                }
                return;
        }
    }
}
