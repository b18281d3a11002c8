/*
 * Hides a view with INVISIBLE, keeping its layout space, once a layout pass gives it a nonzero
 * size.
 */
package app.player;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewHideOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public ViewHideOnLayout(View view) {
        this.view = view;
    }

    // Hides the view once it has been measured, then stops listening
    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // A pass that leaves either dimension at 0 keeps the listener attached and the view
        // unchanged, so it is checked again on the next pass.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            view.setVisibility(View.INVISIBLE);
        }
    }
}
