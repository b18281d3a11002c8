package app.spotlight;

import android.content.Context;

import androidx.leanback.widget.s1_2;

import app.common.AppUtilsKt;

public final class RowPaddingPresenter extends s1_2 {
    public final Context context;

    public RowPaddingPresenter(Context context) {
        super(2, false);
        this.context = context;
    }

    @Override
    public final void h(s1_2.c_2 vh) {
        super.h(vh);
        Context context = this.context;
        int iDpToPx = (int) AppUtilsKt.dpToPx(context, 20);
        int iDpToPx2 = (int) AppUtilsKt.dpToPx(context, 10);
        int iDpToPx3 = (int) AppUtilsKt.dpToPx(context, 20);
        int iDpToPx4 = (int) AppUtilsKt.dpToPx(context, 30);
        // setPadding takes left, top, right, bottom, here 20, 10, 20 and 30 dp. The int cast drops
        // any fraction left after conversion.
        vh.c.setPadding(iDpToPx, iDpToPx2, iDpToPx3, iDpToPx4);
    }
}
