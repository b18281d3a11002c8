/*
 * RecyclerView adapter that shows episodes as rows with an image, a numbered title, an overview
 * and a progress bar. Each bind wires the row's focus and click listeners through
 * FocusChangeListener and ClickListener with kind 0, so focus toggles the row's border and a click
 * goes to the EpisodeClickListener. The continueWatching value marks which episode shows progress;
 * it is a non-final public field, so replacing it affects rows bound afterwards.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.ContinueWatching;
import com.symezo.project.premium.tv.data.model.Episode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.AppUtilsKt;
import app.common.CapitalizeFirstLetter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;

/**
 * Episode adapter
 */
public final class EpisodeAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final EpisodeClickListener listener;

    public ContinueWatching continueWatching;

    public final ArrayList<Episode> episodes;

    /**
     * episodeList, the listener and continueWatching are null-checked through Intrinsics and fail
     * at once when null; context is not checked. The list is stored as given, not copied, so
     * getItemCount follows later changes to it.
     */
    public EpisodeAdapter(final Context context, final ArrayList<Episode> episodeList, final EpisodeClickListener episodeEventListener, ContinueWatching continueWatching) {
        super();
        Intrinsics.checkNotNullParameter(episodeList, "episodeList");
        Intrinsics.checkNotNullParameter(episodeEventListener, "episodeEventListener");
        Intrinsics.checkNotNullParameter(continueWatching, "continueWatching");
        this.context = context;
        this.episodes = episodeList;
        this.listener = episodeEventListener;
        this.continueWatching = continueWatching;
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, since RecyclerView attaches the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_list_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final EpisodeViewHolder row = (EpisodeViewHolder) holder;
        final Object value = this.episodes.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        final Episode episode = (Episode) value;
        // Listeners are set on every bind, not once in onCreateViewHolder, because the click
        // listener captures this position and episode, which change when the holder is reused.
        row.itemContainer.setOnFocusChangeListener(new FocusChangeListener(0, row));
        row.itemContainer.setOnClickListener(new ClickListener(position, 0, this, episode));
        // Only the last row gets the _7dp margin in the second and third margin arguments. Every
        // other row is reset to zeros so that a reused holder does not keep the last row's
        // margins.
        if (position == this.episodes.size() - 1) {
            AppUtilsKt.setViewMargins(row.itemContainer, 0, (int) row.itemContainer.getContext().getResources().getDimension(R.dimen._7dp), (int) row.itemContainer.getContext().getResources().getDimension(R.dimen._7dp));
        } else {
            AppUtilsKt.setViewMargins(row.itemContainer, 0, 0, 0);
        }
        if (episode.getImage() != null) {
            // centerCrop scales the image to fill the ImageView and trims the overflow.
            Glide.with(this.context).load(episode.getImage()).centerCrop().into(row.imageView);
        } else {
            // A reused holder drops the previous episode's load and picture for the placeholder.
            Glide.with(this.context).clear(row.imageView);
            row.imageView.setImageResource(R.drawable.detail_placeholder_image);
        }
        // A number below 10 is zero-padded: 7 becomes "07" and 12 stays "12". The name part is
        // empty when the name is null or empty, or when the contains check on the lower-cased name and
        // "episode" holds. Otherwise it is ": " followed by the joinToString result on the name's words.
        // Locale.ROOT keeps lower-casing independent of the device locale.
        String title = this.context.getResources().getString(R.string.movie_detail_episode_title, new Object[] { (episode.getNumber() < 10) ? ("0" + episode.getNumber()) : String.valueOf(episode.getNumber()), (episode.getName() != null && !Intrinsics.areEqual(episode.getName(), "")) ? (!StringsKt.contains(episode.getName().toLowerCase(Locale.ROOT), "episode", false) ? (": " + CollectionsKt.joinToString(splitWords(episode.getName()), " ", "", "", -1, "...", CapitalizeFirstLetter.INSTANCE)) : "") : "" });
        row.titleView.setText((CharSequence)title);
        // Setting an empty string on the else branch stops a reused holder from showing the
        // previous episode's overview.
        if (episode.getOverview() != null && !Intrinsics.areEqual(episode.getOverview(), "")) {
            row.overviewView.setText((CharSequence)episode.getOverview());
        } else {
            row.overviewView.setText((CharSequence)"");
        }
        // The percent is cast to int for setProgress. Rows for other episodes hide the bar with
        // GONE, so it takes no layout space.
        if (episode.getEpisodeId() == continueWatching.getEpisodeId()) {
            row.progressBar.setProgress((int)continueWatching.getContinuePercent());
            row.progressBar.setVisibility(View.VISIBLE);
        } else {
            row.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a name into words on single spaces.
     */
    private static List splitWords(final String name) {
        // split with ignoreCase false and limit 0 splits at every space: "the long night" gives
        // three words, and two spaces in a row give an empty word between them.
        final String[] delimiters = { " " };
        return StringsKt.split(name, delimiters, false, 0);
    }

    /**
     * Episode Holder.
     */
    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup itemContainer;
        /**
         * Shown and hidden by FocusChangeListener kind 0 as the row gains and loses focus.
         */
        public final View borderView;
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView overviewView;
        public final ProgressBar progressBar;

        public EpisodeViewHolder(final View view) {
            super(view);
            // Each view is looked up once per holder; checkNotNullExpressionValue throws if
            // episode_list_item lacks one of these ids.
            final View viewById = view.findViewById(R.id.episode_item_container);
            Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
            this.itemContainer = (ViewGroup)viewById;
            final View viewById2 = view.findViewById(R.id.episode_border_view);
            Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
            this.borderView = viewById2;
            final View viewById3 = view.findViewById(R.id.episode_image);
            Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
            this.imageView = (ImageView)viewById3;
            final View viewById4 = view.findViewById(R.id.episode_title);
            Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
            this.titleView = (TextView)viewById4;
            final View viewById5 = view.findViewById(R.id.episode_overview);
            Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
            this.overviewView = (TextView)viewById5;
            final View viewById6 = view.findViewById(R.id.continue_watching_progress_bar);
            Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
            this.progressBar = (ProgressBar)viewById6;
        }
    }
}
