/*
 * Handles focus for two kinds of row, chosen by the constructor that built it: kind 0 for a season
 * row and kind 1 for a subtitle option row. On focus gain it paints the row container white and
 * switches its text to dark colours; on loss it restores a transparent background and light
 * colours. Each change is then reported to the owning adapter's listener. Season rows send their
 * episode list and a focus flag, and option rows send their subtitle. The generic target, extra
 * and data fields hold different types per kind and are cast back in onFocusChange.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.MovieDetailSeasons;
import com.symezo.project.premium.tv.data.model.Subtitle;

import app.settings.SettingAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for adapters
 */
public final class FocusHandler implements View.OnFocusChangeListener {

    public final LinearLayout view;

    public final Object target;

    /**
     * For kind 1 this is the OptionViewHolder, and for kind 0 the SeasonRecyclerViewAdapter;
     * target holds the other object of the pair.
     */
    public final Object extra;

    /**
     * Passed to SettingAdapter.updateIcon in the kind 1 branch.
     */
    public final int index;

    public final Object data;

    public final int kind;

    /**
     * Builds a kind 1 handler. The subtitle is not null-checked and goes unchanged to
     * onSubtitleChanged.
     */
    public FocusHandler(final LinearLayout linearLayout, final SettingAdapter settingAdapter, final SettingAdapter.OptionViewHolder optionViewHolder, final int index, Subtitle subtitle) {
        this.kind = 1;
        this.view = linearLayout;
        this.target = settingAdapter;
        this.extra = optionViewHolder;
        this.index = index;
        this.data = subtitle;
    }

    /**
     * Builds a kind 0 handler. Here the holder comes before the adapter, the reverse of the kind 1
     * order.
     */
    public FocusHandler(final LinearLayout linearLayout, final SeasonRecyclerViewAdapter.SeasonViewHolder seasonViewHolder, final SeasonRecyclerViewAdapter seasonRecyclerViewAdapter, final MovieDetailSeasons movieDetailSeasons, final int n) {
        this.kind = 0;
        this.view = linearLayout;
        this.target = seasonViewHolder;
        this.extra = seasonRecyclerViewAdapter;
        this.index = n;
        this.data = movieDetailSeasons;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // Any kind other than 0 takes the option path, so the casts there fail with
        // ClassCastException if the fields hold season objects.
        switch (this.kind) {
            case 0:
                final View seasonContainer = this.view;
                final SeasonRecyclerViewAdapter.SeasonViewHolder seasonViewHolder = (SeasonRecyclerViewAdapter.SeasonViewHolder)this.target;
                final SeasonRecyclerViewAdapter seasonAdapter = (SeasonRecyclerViewAdapter)this.extra;
                final MovieDetailSeasons season = (MovieDetailSeasons)this.data;
                // checkNotNullParameter throws NullPointerException if any of the four captured
                // objects is null, before any colour changes.
                Intrinsics.checkNotNullParameter(seasonContainer, "$this_apply");
                Intrinsics.checkNotNullParameter(seasonViewHolder, "$this_with");
                Intrinsics.checkNotNullParameter(seasonAdapter, "this$0");
                Intrinsics.checkNotNullParameter(season, "$season");
                final TextView seasonText = seasonViewHolder.seasonTitle;
                final ImageView seasonIcon = seasonViewHolder.seasonIcon;
                if (hasFocus) {
                    // A focused season row gets a white background, a black icon tint and a bold
                    // black title, so the text stays readable on white.
                    seasonContainer.setBackgroundColor(ContextCompat.getColor(seasonContainer.getContext(), R.color.white));
                    seasonIcon.setColorFilter(ContextCompat.getColor(seasonContainer.getContext(), R.color.black));
                    seasonText.setTextColor(ContextCompat.getColor(seasonText.getContext(), R.color.black));
                    seasonText.setTypeface(Typeface.DEFAULT_BOLD);
                    seasonViewHolder.seasonDescription.setTextColor(ContextCompat.getColor(seasonContainer.getContext(), R.color.description_text));
                    // The listener is told after the colours change, with the season's episodes
                    // and true; the loss branch sends the same episodes with false.
                    seasonAdapter.listener.onSeasonFocus(season.getEpisodes(), true);
                }
                else {
                    seasonContainer.setBackgroundColor(ContextCompat.getColor(seasonContainer.getContext(), R.color.transparent));
                    seasonIcon.setColorFilter(ContextCompat.getColor(seasonContainer.getContext(), R.color.white));
                    seasonText.setTextColor(ContextCompat.getColor(seasonText.getContext(), R.color.white));
                    // Resetting to Typeface.DEFAULT undoes the bold set on focus.
                    seasonText.setTypeface(Typeface.DEFAULT);
                    seasonViewHolder.seasonDescription.setTextColor(ContextCompat.getColor(seasonContainer.getContext(), R.color.movie_detail_bottom));
                    seasonAdapter.listener.onSeasonFocus(season.getEpisodes(), false);
                }
                break;
            default:
                final View optionContainer = this.view;
                final SettingAdapter settingAdapter = (SettingAdapter)this.target;
                final SettingAdapter.OptionViewHolder optionHolder = (SettingAdapter.OptionViewHolder)this.extra;
                final Subtitle subtitle = (Subtitle)this.data;
                Intrinsics.checkNotNullParameter(optionContainer, "$this_apply");
                Intrinsics.checkNotNullParameter(settingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(optionHolder, "$this_with");
                final int index = this.index;
                final ImageView icon = optionHolder.icon;
                if (hasFocus) {
                    optionContainer.setBackgroundColor(ContextCompat.getColor(optionContainer.getContext(), R.color.white));
                    // Called with the same arguments on both branches, so the icon update does not
                    // depend on hasFocus here.
                    settingAdapter.updateIcon(icon, index);
                    optionHolder.label.setTextColor(ContextCompat.getColor(optionContainer.getContext(), R.color.black));
                }
                else {
                    optionContainer.setBackgroundColor(ContextCompat.getColor(optionContainer.getContext(), R.color.transparent));
                    settingAdapter.updateIcon(icon, index);
                    optionHolder.label.setTextColor(ContextCompat.getColor(optionContainer.getContext(), R.color.white));
                }
                // This runs on both gain and loss, so moving focus from one option to the next
                // reports the old subtitle on loss and then the new one on gain.
                settingAdapter.listener.onSubtitleChanged(subtitle);
                break;
        }
    }
}
