/*
 * Pads a leanback vertical grid by 20 dp left and right, 10 dp top and 30 dp bottom, converted to
 * pixels for the given context.
 */
package app.spotlight;

import android.content.Context;

import androidx.leanback.widget.VerticalGridPresenter;

import app.common.AppUtilsKt;

public final class RowPaddingPresenter extends VerticalGridPresenter {
    public final Context context;

    public RowPaddingPresenter(Context context) {
        // Passes a focus zoom factor of 2 and turns the focus dimmer off.
        super(2, false);
        this.context = context;
    }

    @Override
    public final void initializeGridViewHolder(VerticalGridPresenter.ViewHolder vh) {
        super.initializeGridViewHolder(vh);
        Context context = this.context;
        int left = (int) AppUtilsKt.dpToPx(context, 20);
        int top = (int) AppUtilsKt.dpToPx(context, 10);
        int right = (int) AppUtilsKt.dpToPx(context, 20);
        int bottom = (int) AppUtilsKt.dpToPx(context, 30);
        vh.getGridView().setPadding(left, top, right, bottom);
    }
}
