/*
 * Fills the spotlight views of a MovieSpotlightFragment from one Movie each time it is invoked,
 * which happens when the fragment's selected-movie LiveData changes. It loads the backdrop with
 * Glide using the fragment's cross-fade factory and a center crop, sets the title, shows or hides
 * the overview, and joins rating, runtime and release date into one sub-info line. The fragment's
 * view fields must already be assigned, or the call throws an uninitialized-property error naming
 * the field.
 */
package app.spotlight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;
import com.symezo.project.premium.tv.data.model.Movie;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieSpotlightBinder extends Lambda implements Function1 {
    public final MovieSpotlightFragment fragment;

    @Override
    public final Object invoke(Object value) {
        Movie movie = (Movie) value;
        // A null movie from the LiveData fails here, before any view is touched.
        Intrinsics.checkNotNull(movie);
        MovieSpotlightFragment movieSpotlightFragment = this.fragment;
        Context context = movieSpotlightFragment.requireContext();
        RequestBuilder requestBuilder = Glide.with(context).load(movie.getBackdropPath());
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        DrawableCrossFadeFactory factory = movieSpotlightFragment.crossFade;
        // Glide's Preconditions rejects a null factory before it is wrapped into the transition
        // options.
        Preconditions.checkNotNull(factory);
        transitionOptions.transition(factory);
        requestBuilder.transition(transitionOptions);
        // centerCrop is declared on Glide's base options type, so its result is cast back to
        // RequestBuilder to call into.
        RequestBuilder request = (RequestBuilder) requestBuilder.centerCrop();
        ImageView imageView = movieSpotlightFragment.spotlightImage;
        // A null view field means onViewCreated has not assigned it yet; the call throws naming
        // the field instead of failing later.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spotlightImage");
            throw null;
        }
        request.into(imageView);
        TextView titleView = movieSpotlightFragment.spotlightTitle;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spotlightTitle");
            throw null;
        }
        titleView.setText(movie.getTitle());
        TextView overviewView = movieSpotlightFragment.spotlightOverview;
        if (overviewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spotlightOverview");
            throw null;
        }
        String overview = movie.getOverview();
        // A null or empty overview hides the view with GONE so it takes no layout space; otherwise
        // the text is set and the view made visible again, which matters because the same view is
        // reused for each selected movie.
        if (overview == null || overview.length() == 0) {
            overviewView.setVisibility(View.GONE);
        } else {
            overviewView.setText(movie.getOverview());
            overviewView.setVisibility(View.VISIBLE);
        }
        // Parts are added in a fixed order of rating, runtime and release date, and each is
        // skipped when null or empty.
        ArrayList infoParts = new ArrayList();
        String imdbRating = movie.getImdbRating();
        if (!(imdbRating == null || imdbRating.length() == 0)) {
            infoParts.add("IMDB: " + movie.getImdbRating());
        }
        if (movie.getRuntime() != null) {
            // A runtime of 120 gives the part "120 minutes".
            infoParts.add(movie.getRuntime() + " minutes");
        }
        String releaseDate = movie.getReleaseDate();
        if (!(releaseDate == null || releaseDate.length() == 0)) {
            infoParts.add(String.valueOf(movie.getReleaseDate()));
        }
        TextView subInfoView = movieSpotlightFragment.spotlightSubInfo;
        if (subInfoView != null) {
            // With rating 7.8, runtime 120 and no release date the text becomes "IMDB: 7.8  •  120
            // minutes"; with no parts it is empty, and a limit of -1 means nothing is truncated.
            subInfoView.setText(CollectionsKt.joinToString(infoParts, "  •  ", "", "", -1, "...", null));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spotlightSubInfo");
        throw null;
    }

    public MovieSpotlightBinder(MovieSpotlightFragment movieSpotlightFragment) {
        // Passing 1 declares the lambda's arity of one argument, matching Function1.
        super(1);
        this.fragment = movieSpotlightFragment;
    }
}
