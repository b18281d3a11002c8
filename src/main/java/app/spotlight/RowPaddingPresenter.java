package app.spotlight;

import android.content.Context;

import androidx.leanback.widget.VerticalGridPresenter;

import app.common.AppUtilsKt;

public final class RowPaddingPresenter extends VerticalGridPresenter {
    public final Context context;

    public RowPaddingPresenter(Context context) {
        super(2, false);
        this.context = context;
    }

    @Override
    public final void initializeGridViewHolder(VerticalGridPresenter.ViewHolder vh) {
        super.initializeGridViewHolder(vh);
        Context context = this.context;
        int iDpToPx = (int) AppUtilsKt.dpToPx(context, 20);
        int iDpToPx2 = (int) AppUtilsKt.dpToPx(context, 10);
        int iDpToPx3 = (int) AppUtilsKt.dpToPx(context, 20);
        int iDpToPx4 = (int) AppUtilsKt.dpToPx(context, 30);
        // setPadding takes left, top, right, bottom, here 20, 10, 20 and 30 dp. The int cast drops
        // any fraction left after conversion.
        vh.getGridView().setPadding(iDpToPx, iDpToPx2, iDpToPx3, iDpToPx4);
    }
}
