/*
 * Click handler that one class serves for two adapters, choosing its behaviour by kind. Kind 0
 * reports the episode to the EpisodeAdapter's listener. Any other kind reports a subtitle to the
 * SettingAdapter's listener and moves that adapter's selection.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.project.premium.tv.data.model.Episode;
import com.symezo.project.premium.tv.data.model.Subtitle;

import app.settings.SettingAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for adapters
 */
public final class ClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;

    public final Object item;

    public final int position;

    public final int kind;

    public ClickListener(int position, final int kind, final RecyclerView.Adapter adapter, final Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            // The adapter and item must match kind; a mismatch fails with ClassCastException at
            // the cast.
            case 0:
                final EpisodeAdapter episodeAdapter = (EpisodeAdapter) adapter;
                final Episode episode = (Episode) this.item;
                Intrinsics.checkNotNullParameter(episodeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(episode, "$episode");
                episodeAdapter.listener.onEpisodeClick(episode);
                break;
            default:
                final SettingAdapter settingAdapter = (SettingAdapter) adapter;
                final Subtitle subtitle = (Subtitle) this.item;
                Intrinsics.checkNotNullParameter(settingAdapter, "this$0");
                settingAdapter.listener.onSubtitleSelected(subtitle);
                // The selection changes after the listener is told. Then every row from 0 to
                // items.size() is rebound, so both the old and the new selected rows redraw.
                settingAdapter.selectedPosition = position;
                settingAdapter.selectedValue = null;
                settingAdapter.notifyItemRangeChanged(0, settingAdapter.items.size(), null);
                break;
        }
    }
}
