package app.tv.presenters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.g0_2;
import androidx.leanback.widget.z0_2;

import app.common.AppUtilsKt;

public final class PaddedRowPresenter extends g0_2 {

    public PaddedRowPresenter() {
        super(2);
    }

    /**
     * Runs once per created holder. The three fields are assigned after super.h returns, so
     * super.h itself runs with their earlier values.
     */
    @Override
    @SuppressLint({"LongLogTag"})
    public final z0_2.b_2 h(ViewGroup parent) {
        z0_2.b_2 vh = super.h(parent);
        g = false;
        i = false;
        a = new MovieRowHeaderPresenter();
        return vh;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void n(z0_2.b_2 vh, Object item) {
        super.n(vh, item);
        // Holders are reused, so margins are reapplied on every bind. Both views get the same 14
        // dp, each converted using its own view's context.
        int paddingStart = (int) AppUtilsKt.dpToPx(vh.c.a.getContext(), 14);
        View view = vh.c.a;
        AppUtilsKt.setViewMargins(view, paddingStart, 0, 0);
        AppUtilsKt.setViewMargins(vh.a, (int) AppUtilsKt.dpToPx(vh.a.getContext(), 14), 0, 0);
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void p(z0_2.b_2 holder, boolean selected) {
        super.p(holder, selected);
    }
}
