/*
 * Shows a spotlight panel: a backdrop image with title, overview and an info line for one movie.
 * On view creation it observes the movie response, message and selected movie LiveData of
 * SpotlightListViewModel with the view's lifecycle and starts one spotlight load per fragment
 * instance. As the MovieListener it records the focused position, marks the spotlight as the
 * current cursor feature in AppState and switches off the left bar and profile bar in
 * NavigationViewModel; a click opens the movie detail screen. The three view models sit in lazy
 * holders and are created on first getValue.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppState;
import app.common.ViewModelFactoryProvider;
import app.common.ViewModelStoreProvider;
import app.dorrelix.MovieListener;
import app.movie.blocks.GetSpotlightsCoroutine;
import app.movie.blocks.SpotlightListViewModel;
import app.movie.blocks.HomeViewModel;
import app.movie.blocks.NavigationViewModel;
import app.transition.CrossFadeFactory;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity;

import kotlin.collections.CollectionsKt;
import logging.Logger;

import java.util.ArrayList;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SpotlightFragment extends Fragment implements MovieListener {

    public static final int $stable = 0;
    /**
     * Last position reported as focused; losing focus leaves it unchanged.
     */
    public int focusedPosition;
    public final ViewModelLazy homeViewModel;
    public ArrayList<Movie> movies;
    /**
     * Set only after getSpotlights returns, so the load is not repeated when the view is
     * recreated.
     */
    public boolean bindingsAttached;
    public RecyclerView spotlightList;
    /**
     * bindSpotlight reads the image view and the three text views and throws an
     * uninitialized-property error if any is still null.
     */
    public ImageView spotlightImage;
    public TextView spotlightTitle;
    public TextView spotlightOverview;
    public TextView spotlightSubInfo;
    public final ViewModelLazy navigationViewModel;
    public final CrossFadeFactory crossFadeConfig;

    /**
     * Resolved through the store and factory getters, so no view model exists until its first
     * getValue, which in this class happens in onViewCreated.
     */
    public final ViewModelLazy spotlightListViewModel =
        new ViewModelLazy(Reflection.getOrCreateKotlinClass(SpotlightListViewModel.class),
            new ActivityStoreGetter(this), new ActivityFactoryGetter(this));

    public boolean spotlightLoaded;
    public boolean spotlightFocused;

    /**
     * Set when focus comes to the spotlight from the movie rows or from the profile bar; the next
     * up or left key in the spotlight then only clears it.
     */
    public boolean enteredFromMovieList;
    public boolean enteredFromProfileBar;

    /**
     * Only wraps the home and navigation view models in lazy holders; neither is created here.
     */
    public SpotlightFragment() {

        this.homeViewModel =
            ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

        this.movies = new ArrayList();

        this.navigationViewModel =
            ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationViewModel.class),
                new NavigationStoreGetter(this), new NavigationFactoryGetter(this));

        // Shared by every bindSpotlight call as the Glide transition for the backdrop.
        this.crossFadeConfig = new CrossFadeFactory(300, true);
    }

    /**
     * Fills the spotlight views from one movie. The backdrop request goes out first, so a missing
     * text view throws only after the image load was already started.
     */
    public final void bindSpotlight(Movie movie) {
        Context context = requireContext();

        RequestBuilder<Drawable> requestBuilder =
            Glide.with(context)
                .load(movie.getBackdropPath());

        GenericTransitionOptions<Drawable> options =
            GenericTransitionOptions.with(this.crossFadeConfig);

        RequestBuilder<Drawable> loadedRequest =
            requestBuilder.transition(options);

        ImageView imageView = this.spotlightImage;

        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spotlightImage");
            throw null;
        } else {
            loadedRequest.into(imageView);

            TextView spotlightTitleView =
                this.spotlightTitle;

            if (spotlightTitleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spotlightTitle");
                throw null;
            } else {
                spotlightTitleView.setText(movie.getTitle());

                TextView overviewView =
                    this.spotlightOverview;

                if (overviewView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spotlightOverview");
                    throw null;
                } else {
                    String overview =
                        movie.getOverview();

                    // A null or empty overview hides the view with GONE, so the layout closes the
                    // gap instead of leaving blank space.
                    boolean overviewEmpty =
                        (overview == null) || overview.length() == 0;

                    if (!overviewEmpty) {
                        overviewView.setText(movie.getOverview());
                        overviewView.setVisibility(View.VISIBLE);
                    } else {
                        overviewView.setVisibility(View.GONE);
                    }

                    // Parts are added in the order rating, runtime, release date, each only when
                    // present; for rating 7.8 and runtime 120 with no release date the line reads
                    // IMDB: 7.8  •  120 minutes.
                    ArrayList infoParts =
                        new ArrayList();

                    String imdbRating =
                        movie.getImdbRating();

                    boolean ratingEmpty =
                        (imdbRating == null) || imdbRating.length() == 0;

                    if (!ratingEmpty) {
                        infoParts.add("IMDB: " + movie.getImdbRating());
                    }

                    if (movie.getRuntime() != null) {
                        infoParts.add(movie.getRuntime() + " minutes");
                    }

                    String releaseDate =
                        movie.getReleaseDate();

                    boolean releaseEmpty =
                        (releaseDate == null) || releaseDate.length() == 0;

                    if (!releaseEmpty) {
                        infoParts.add(String.valueOf(movie.getReleaseDate()));
                    }

                    TextView subInfoView =
                        this.spotlightSubInfo;

                    if (subInfoView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spotlightSubInfo");
                        throw null;
                    } else {
                        // A limit of -1 means no truncation, so the ellipsis argument is never
                        // used; with no parts the view is set to an empty string.
                        subInfoView.setText(
                            CollectionsKt.joinToString(infoParts, "  •  ",
                                "", "", -1, "...", null)
                        );
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("onResume: ");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All three observers use the view lifecycle owner, so they detach when the view is
        // destroyed and are added afresh on each onViewCreated.
        ViewModelLazy viewModelProvider = this.spotlightListViewModel;

        LiveData spotlightLive = ((SpotlightListViewModel) viewModelProvider.getValue()).movieResponse;

        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();

        SpotlightResponseHandler responseHandler =
            new SpotlightResponseHandler(this, view);

        spotlightLive.observe(lifecycleOwner,
            new LifecycleObserverAdapter(7, responseHandler));

        LiveData messageLive = ((SpotlightListViewModel) viewModelProvider.getValue()).message;

        LifecycleOwner messageOwner = this.getViewLifecycleOwner();

        ShowMessageHandler messageHandler =
            new ShowMessageHandler(this);

        messageLive.observe(messageOwner,
            new LifecycleObserverAdapter(8, messageHandler));

        LiveData selectLive = ((SpotlightListViewModel) viewModelProvider.getValue()).selectedMovie;

        LifecycleOwner selectOwner = this.getViewLifecycleOwner();

        MovieSelectHandler selectHandler =
            new MovieSelectHandler(this);

        selectLive.observe(selectOwner,
            new LifecycleObserverAdapter(9, selectHandler));

        // The spotlight load runs only once per fragment instance. Nothing in this class clears
        // the flag, so later onViewCreated calls skip this block.
        if (!this.bindingsAttached) {
            // Loads the spotlight movies in the view model's scope
            SpotlightListViewModel viewModel = (SpotlightListViewModel) viewModelProvider.getValue();
            viewModel.getSpotlights(6);

            // Setting the flag after the call means a getSpotlights that throws leaves it false,
            // and the next view creation tries again.
            this.bindingsAttached = true;
        }
    }

    /**
     * Runs on both focus gain and loss; only a gain updates position, cursor feature and bar
     * flags, but the spotlight is rebound either way, so losing focus still shows that movie.
     */
    @Override
    public void onMovieFocusChanged(Movie movie, int position, boolean isFocused) {
        if (isFocused) {
            Logger.debug("onSpotlightItemFocusListener: spotlight being focused");

            this.focusedPosition = position;

            AppState.setCursorCurrentFeature("MAIN_HOME_SPOTLIGHT_FEATURE_NAME");

            // Both side-bar flags are cleared so the navigation view model no longer marks either
            // bar active.
            this.getNavigationViewModel().setLeftBarActive(false);
            this.getNavigationViewModel().setProfileBarActive(false);
        }

        this.bindSpotlight(movie);
    }

    /**
     * Resolves the lazy navigation view model on first use; later calls return the same instance.
     */
    public final NavigationViewModel getNavigationViewModel() {
        return (NavigationViewModel) this.navigationViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.main_home_spotlight_fragment,
            container, false);
    }

    @Override
    public void onMovieClicked(Movie movie) {
        Intent intent =
            new Intent(this.requireContext(), MovieDetailActivity.class);
        // The whole Movie object travels as the SELECTED_MOVIE extra.
        intent.putExtra("SELECTED_MOVIE", movie);

        this.startActivity(intent);

        // Android applies this fade pair only when called right after startActivity, so it must
        // stay directly after that call.
        this.requireActivity().overridePendingTransition(
            android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
