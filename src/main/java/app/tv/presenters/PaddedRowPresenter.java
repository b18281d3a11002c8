/*
 * Presents Leanback list rows with a 14 dp start margin on the row header and the row view,
 * without shadows or rounded child corners and with MovieRowHeaderPresenter headers. Selection
 * handling is left to ListRowPresenter, so nothing here changes a row's alpha when focus moves.
 */
package app.tv.presenters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import app.common.AppUtilsKt;

public final class PaddedRowPresenter extends ListRowPresenter {

    public PaddedRowPresenter() {
        super(2);
    }

    /**
     * Runs once per created holder. The three fields are assigned after super.createRowViewHolder returns, so
     * super.createRowViewHolder itself runs with their earlier values.
     */
    @Override
    @SuppressLint({"LongLogTag"})
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        RowPresenter.ViewHolder vh = super.createRowViewHolder(parent);
        setShadowEnabled(false);
        enableChildRoundedCorners(false);
        setHeaderPresenter(new MovieRowHeaderPresenter());
        return vh;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void onBindRowViewHolder(RowPresenter.ViewHolder vh, Object item) {
        super.onBindRowViewHolder(vh, item);
        // The margin is recomputed on every bind from the view's own context, and the int cast
        // drops any fraction. A null header view throws here before any margin is set.
        int paddingStart = (int) AppUtilsKt.dpToPx(vh.getHeaderViewHolder().view.getContext(), 14);
        View view = vh.getHeaderViewHolder().view;
        AppUtilsKt.setViewMargins(view, paddingStart, 0, 0);
        AppUtilsKt.setViewMargins(vh.view, (int) AppUtilsKt.dpToPx(vh.view.getContext(), 14), 0, 0);
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void onRowViewSelected(RowPresenter.ViewHolder holder, boolean selected) {
        // Only delegates to ListRowPresenter; no fade or other change to the row happens here on
        // selection.
        super.onRowViewSelected(holder, selected);
    }
}
