/*
 * Binds a list of movies to spotlight poster cards in a RecyclerView. onCreateViewHolder inflates
 * each card, and SpotlightViewHolder caches its three views. onBindViewHolder then sets the card's
 * margin, loads the poster with Glide using the shared cross-fade transition and a center crop,
 * and attaches click and focus listeners. Those listeners carry the bound movie back to this
 * adapter, whose listener receives the focus changes. The movie list is kept by reference, so the
 * item count follows its current size.
 */
package app.dorrelix;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Movie;

import app.common.AppUtilsKt;

import app.home.SpotlightFragment;

import app.transition.CrossFadeFactory;

import app.ui2.ActionClickListener;

import java.util.ArrayList;

import com.bumptech.glide.util.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for rendering movie posters in the Spotlight/Movies RecyclerView.
 *
 * @property context The [Context] used for layout inflation and Glide image loading.
 * @property moviesList The list of [Movie] items to display.
 * @property listener Callback for focus changes and click events on movie posters.
 */
public final class MovieSpotlightAdapter extends RecyclerView.Adapter {

    /**
     * Scope for every Glide poster request.
     */
    public final Context context;

    /**
     * Assigned from a SpotlightFragment, so that fragment must implement MovieListener;
     * FocusChangeHandler calls it on each focus change of a card.
     */
    public final MovieListener listener;

    public final ArrayList<Movie> movies;

    public MovieSpotlightAdapter(Context context,
                                 ArrayList<Movie> moviesList,
                                 SpotlightFragment listener) {
        // Only the list is null-checked; the context and listener are stored as given.
        Intrinsics.checkNotNullParameter(moviesList, "moviesList");
        this.context = context;
        this.movies = moviesList;
        this.listener = listener;

        // One transition factory per adapter, reused by every bind rather than built per item.
        transform = new CrossFadeFactory(300, true);

    }

    @Override
    public final int getItemCount() {
        return movies.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view =
                android.view.LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.main_spotlight_list_item,
                        parent,
                        false
                );
        Intrinsics.checkNotNull(view);
        return new MovieSpotlightAdapter.SpotlightViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MovieSpotlightAdapter.SpotlightViewHolder holder =
                (MovieSpotlightAdapter.SpotlightViewHolder)viewHolder;
        Object obj = movies.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Movie movie = (Movie) obj;

        View itemView = holder.container;

        final int margin;

        // The first card gets no margin, and every later card gets 5 dp converted to pixels and
        // truncated to int, which spaces the cards apart without a leading gap.
        if (position == 0)
            margin = 0;
        else {
            Context itemContext = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(itemContext, "getContext(...)");
            margin = (int) AppUtilsKt.dpToPx(itemContext, 5);
        }

        AppUtilsKt.setViewMargins(itemView, margin, 0, 0);

        com.bumptech.glide.RequestBuilder request = Glide.with(context).load(movie.getPosterPath());
        GenericTransitionOptions transitionOptions = new GenericTransitionOptions();
        CrossFadeFactory transform = this.transform;
        Preconditions.checkNotNull(transform);
        transitionOptions.transition(transform);
        request.transition(transitionOptions);
        ((com.bumptech.glide.RequestBuilder) request
                .centerCrop())
                .into(holder.poster);

        // Both listeners go on the inner focusable frame, not the card. They are replaced on each
        // bind, so a recycled holder reports its new movie and position.
        View viewFocusable = holder.focusable;

        // ActionClickListener receives this adapter, action code 2 and the bound movie.
        viewFocusable.setOnClickListener(new ActionClickListener(this, 2, movie));
        viewFocusable.setOnFocusChangeListener(
                new FocusChangeHandler(
                        this, movie, position
                )
        );
    }

    /**
     * Built once in the constructor; each bind checks it for null before handing it to Glide.
     */
    public final CrossFadeFactory transform;

    /**
     * ViewHolder that caches references to the main_spotlight_list_item views for efficient rebinding.
     *
     * @property container The outer [CardView] wrapping the item.
     * @property focusable The focusable [FrameLayout] that holds the click listener.
     * @property poster The [ImageView] displaying the movie poster.
     */
    public static final class SpotlightViewHolder extends RecyclerView.ViewHolder {
        public final CardView container;
        public final FrameLayout focusable;
        public final ImageView poster;

        /**
         * Looks up the three views once per holder, so a missing id fails when the holder is
         * created rather than on every bind.
         */
        public SpotlightViewHolder(View view) {
            super(view);

            View posterView = view.findViewById(R.id.image_poster);
            Intrinsics.checkNotNullExpressionValue(posterView, "findViewById(...)");
            this.poster = (ImageView) posterView;

            View containerView = view.findViewById(R.id.spotlight_item_container);
            Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
            this.container = (CardView) containerView;

            View focusableView = view.findViewById(R.id.spotlight_item_focusable);
            Intrinsics.checkNotNullExpressionValue(focusableView, "findViewById(...)");
            this.focusable = (FrameLayout) focusableView;
        }
    }
}
