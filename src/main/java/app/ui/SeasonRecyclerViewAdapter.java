/*
 * RecyclerView adapter that renders one row per MovieDetailSeasons entry from a list it holds by
 * reference. onCreateViewHolder inflates season_list_item into a SeasonViewHolder.
 * onBindViewHolder fills the title and the episode count from string resources. It then sets the
 * container's focus listener to a FocusHandler built from the container, the holder, this adapter,
 * the season and its position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.MovieDetailSeasons;

import java.util.ArrayList;

/**
 * The season list of the episode screen: one row per season ("Season 2", "8 episodes"). Focusing a
 * row restyles it and hands its episodes to the listener (FocusHandler kind 0).
 */
public final class SeasonRecyclerViewAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Stored as given, not copied. Changes to the list show on screen only after the adapter is
     * notified.
     */
    public final ArrayList<MovieDetailSeasons> seasons;

    public final SeasonFocusListener listener;

    public SeasonRecyclerViewAdapter(final Context context, final ArrayList<MovieDetailSeasons> seasons, final SeasonFocusListener listener) {
        this.context = context;
        this.seasons = seasons;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.seasons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView adds the
        // view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.season_list_item, parent, false);
        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
        final MovieDetailSeasons season = this.seasons.get(position);
        // The season number is the format argument of the title resource.
        seasonViewHolder.seasonTitle.setText(this.context.getString(R.string.movie_detail_season_title, season.getSeasonNumber()));
        // The count is the size of the season's episode list, so a null list would throw here.
        seasonViewHolder.seasonDescription.setText(this.context.getString(R.string.movie_detail_season_episodes, season.getEpisodes().size()));
        // A recycled holder gets a new handler on every bind, so the handler always refers to this
        // position's season.
        seasonViewHolder.container.setOnFocusChangeListener(new FocusHandler(seasonViewHolder.container, seasonViewHolder, this, season, position));
    }

    /**
     * Season row.
     */
    public static final class SeasonViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView seasonTitle;
        public final TextView seasonDescription;
        public final ImageView seasonIcon;

        public SeasonViewHolder(final View view) {
            super(view);
            this.container = view.findViewById(R.id.season_item_container);
            this.seasonTitle = view.findViewById(R.id.season_title);
            this.seasonDescription = view.findViewById(R.id.season_description);
            this.seasonIcon = view.findViewById(R.id.season_icon);
        }
    }
}
