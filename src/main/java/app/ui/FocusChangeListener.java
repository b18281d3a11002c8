/*
 * Shows a border view while focused and hides it otherwise, for two callers. Kind 0 takes the
 * border from an EpisodeViewHolder; any other kind treats the target as the border view itself.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for adapters
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                final EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "$this_with");
                // INVISIBLE rather than GONE keeps the border's space in the layout, so focus
                // changes do not shift the row.
                holder.borderView.setVisibility(!hasFocus ? View.INVISIBLE : View.VISIBLE);
                break;
            default:
                final View borderView = (View) this.target;
                Intrinsics.checkNotNullParameter(borderView, "$borderView");
                borderView.setVisibility(!hasFocus ? View.INVISIBLE : View.VISIBLE);
                break;
        }
    }
}
