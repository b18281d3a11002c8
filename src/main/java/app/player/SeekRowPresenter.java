/*
 * A Leanback row presenter for the seek previews with the focus zoom turned off, so items keep
 * their size when focused. The base class creates and binds each row holder. This subclass then
 * turns off shadows and the select effect and applies margins built from 20 dp to the parent view.
 */
package app.player;

import androidx.leanback.widget.FocusHighlight;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import app.common.AppUtilsKt;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used for the outer adapter built in SeekPreviewsLoadedHandler. Both overrides call super first
 * and only add logging and layout tweaks.
 */
public final class SeekRowPresenter extends ListRowPresenter {
    @Override
    @SuppressLint({"LongLogTag"})
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        Logger.debug("createRowViewHolder: ");
        RowPresenter.ViewHolder holder = super.createRowViewHolder(parent);
        // These flags belong to the presenter rather than to one holder, so they apply to every
        // row it handles from then on.
        setShadowEnabled(false);
        setSelectEffectEnabled(false);
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The margin goes on the parent, not the new row. The dpToPx result is truncated to int,
        // so 20.7 becomes 20.
        AppUtilsKt.setViewMargins(parent, 0, (int) AppUtilsKt.dpToPx(context, 20), 0);
        Logger.debug("createRowViewHolder: ");
        return holder;
    }

    public SeekRowPresenter() {
        // ZOOM_FACTOR_NONE disables the zoom of focused items.
        super(FocusHighlight.ZOOM_FACTOR_NONE);
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void onBindRowViewHolder(RowPresenter.ViewHolder viewHolder, Object item) {
        super.onBindRowViewHolder(viewHolder, item);
        Logger.debug("onBindRowViewHolder: ");
    }
}
