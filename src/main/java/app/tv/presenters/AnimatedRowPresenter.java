/*
 * Presents Leanback list rows with a 14 dp start margin on both the row header and the row view,
 * and fades each row in when it gains selection and out when it loses it. createRowViewHolder sets
 * options for the whole presenter, onBindRowViewHolder reapplies the margins on every bind, and
 * onRowViewSelected runs the alpha animation.
 */
package app.tv.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import app.common.AppUtilsKt;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedRowPresenter extends ListRowPresenter {

    public AnimatedRowPresenter() {
        super(2);
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup rowPresenter) {
        Logger.debug("createRowViewHolder: ");
        RowPresenter.ViewHolder holder = super.createRowViewHolder(rowPresenter);
        // Shadow, rounded corners and header presenter belong to the presenter rather than to one
        // holder, so they are reapplied on every creation; the holder returned above was built
        // before this call set them.
        setShadowEnabled(false);
        enableChildRoundedCorners(false);
        setHeaderPresenter(new MovieRowHeaderPresenter());
        return holder;
    }


    @Override
    public final void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);

        View rowHeaderView = holder.getHeaderViewHolder().view;
        Intrinsics.checkNotNull(rowHeaderView);
        // The cast to int drops any fraction of the converted size, e.g. 21.7 becomes 21; a null
        // header view throws at the check above before any margin is set.
        final int paddingStart = (int) AppUtilsKt.dpToPx(rowHeaderView.getContext(), 14);
        AppUtilsKt.setViewMargins(rowHeaderView, paddingStart, 0, 0);

        View gridView = holder.view;
        Intrinsics.checkNotNull(gridView);
        final int paddingStartGrid = (int) AppUtilsKt.dpToPx(gridView.getContext(), 14);
        AppUtilsKt.setViewMargins(gridView, paddingStartGrid, 0, 0);

    }

    @Override
    public final void onRowViewSelected(RowPresenter.ViewHolder holder, boolean selected) {
        super.onRowViewSelected(holder, selected);

        View gridView = holder.view;

        if (gridView != null) {

            // animate() returns the view's own animator, so interpolator, duration and delay are
            // set on each call instead of carrying over from an earlier fade.
            ViewPropertyAnimator animator = gridView.animate();

            animator.setInterpolator(new LinearInterpolator());
            long duration = selected ? 200 : 150;
            animator.setDuration(duration);

            // Deselected rows fade to fully transparent over 150 ms, and selected ones return to
            // fully opaque over 200 ms.
            float alpha = selected ? 1.0f : 0.0f;
            animator.alpha(alpha);
            long delay = 0;
            animator.setStartDelay(delay);

            animator.start();
        }

    }
}
