package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.g0_2;
import androidx.leanback.widget.z0_2;

import app.common.AppUtilsKt;
import logging.Logger;
import runtime.Intrinsics;

/**
 * Used for the outer adapter built in SeekPreviewsLoadedHandler. Both overrides call super first
 * and only add logging and layout tweaks.
 */
public final class SettingRowPresenter extends g0_2 {
    @Override
    @SuppressLint({"LongLogTag"})
    public final z0_2.b_2 h(ViewGroup parent) {
        Logger.log("createRowViewHolder: ");
        z0_2.b_2 createRowViewHolder = super.h(parent);
        this.g = false;
        this.i = false;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The margin goes on the parent, not the new row. The dpToPx result is truncated to int,
        // so 20.7 becomes 20.
        AppUtilsKt.setViewMargins(parent, 0, (int) AppUtilsKt.dpToPx(context, 20), 0);
        Logger.log("createRowViewHolder: ");
        return createRowViewHolder;
    }

    public SettingRowPresenter() {
        super(0);
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void n(z0_2.b_2 viewHolder, Object item) {
        super.n(viewHolder, item);
        Logger.log("onBindRowViewHolder: ");
    }
}
