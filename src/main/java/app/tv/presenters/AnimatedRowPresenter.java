package app.tv.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.leanback.widget.g0_2;
import androidx.leanback.widget.z0_2;

import app.common.AppUtilsKt;
import logging.Logger;
import runtime.Checks;

public final class AnimatedRowPresenter extends g0_2 {

    public AnimatedRowPresenter() {
        super(2);
    }

    @Override
    public final z0_2.b_2 h(ViewGroup rowPresenter) {
        Logger.log("createRowViewHolder: ");
        z0_2.b_2 holder = super.h(rowPresenter);
        g = false;
        i = false;
        a = new MovieRowHeaderPresenter();
        return holder;
    }


    @Override
    public final void n(z0_2.b_2 holder, Object item) {
        super.n(holder, item);

        // Header and grid get the same 14 dp margin on every bind. checkNotNull throws if a holder
        // lacks either view.
        View rowHeaderView = holder.c.a;
        Checks.checkNotNull(rowHeaderView);
        final int paddingStart = (int) AppUtilsKt.dpToPx(rowHeaderView.getContext(), 14);
        AppUtilsKt.setViewMargins(rowHeaderView, paddingStart, 0, 0);

        View gridView = holder.a;
        Checks.checkNotNull(gridView);
        final int paddingStartGrid = (int) AppUtilsKt.dpToPx(gridView.getContext(), 14);
        AppUtilsKt.setViewMargins(gridView, paddingStartGrid, 0, 0);

    }

    /**
     * Fades the grid in over 200 ms when selected, and out to fully transparent over 150 ms
     * otherwise.
     */
    @Override
    public final void p(z0_2.b_2 holder, boolean selected) {
        super.p(holder, selected);

        View gridView = holder.a;

        if (gridView != null) {

            // animate() returns the view's one shared animator. The delay is therefore reset to 0,
            // and a new alpha target replaces a fade still running.
            ViewPropertyAnimator animator = gridView.animate();

            animator.setInterpolator(new LinearInterpolator());
            long duration = selected ? 200 : 150;
            animator.setDuration(duration);

            float alpha = selected ? 1.0f : 0.0f;
            animator.alpha(alpha);
            long delay = 0;
            animator.setStartDelay(delay);

            animator.start();
        }

    }
}
