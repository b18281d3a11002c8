/*
 * Lists a series' seasons and the episodes of the focused season, using the Movie and MovieDetail
 * taken from navigation arguments. The season adapter receives this fragment as its
 * SeasonFocusListener, and onSeasonFocus builds a fresh EpisodeAdapter for the focused season.
 * Clicking an episode posts a sticky PlayerLaunchEvent and starts PlayerActivity; the player's
 * result updates the continue-watching entry that the adapter shows. The fragment uses the host
 * activity's ViewModelStore and observes keyCodeLiveData for the key codes MovieDetailActivity
 * forwards. System back navigates with a ContinueWatchingEvent.
 */
package com.symezo.project.premium.tv.ui.movie_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.EpisodeAdapter;
import app.ui.EpisodeClickListener;
import app.ui.SeasonFocusListener;
import app.ui.SeasonRecyclerViewAdapter;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.ContinueWatching;
import com.symezo.project.premium.tv.data.model.Episode;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieDetail;
import com.symezo.project.premium.tv.data.model.MovieDetailSeasons;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.player.PlayerActivity;

import app.common.AppState;
import app.common.AppUtilsKt;

import org.greenrobot.eventbus.EventBus;

import events.PlayerLaunchEvent;

import java.util.ArrayList;

import app.login.ActionClickListener;

import logging.Logger;

import app.moviedetail.ContinueWatchingEvent;
import app.moviedetail.EpisodeFragmentArgs;
import app.moviedetail.FocusOnLayoutListener;
import app.moviedetail.KeyEventHandler;

import app.spotlight.SwitchObserver;

import movie.detail.viewmodel.MovieDetailViewModel;
import app.util.ViewModelUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MovieDetailEpisodeFragment extends Fragment implements EpisodeClickListener, SeasonFocusListener {
    public EpisodeAdapter episodeRecyclerViewAdapter;
    /**
     * Reset to 0 whenever a newly focused season's episodes are loaded.
     */
    public int episodeIndex;
    /**
     * Holds the episodes of the season most recently loaded; onSeasonFocus replaces the reference
     * with the list it receives.
     */
    public ArrayList<Episode> episodes = new ArrayList<>();
    public RecyclerView episodeRecyclerView;
    /**
     * Arguments are parsed from the fragment's Bundle on the first getValue; a fragment without
     * arguments throws through ArgumentsProvider.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EpisodeFragmentArgs.class), new ArgumentsProvider(this));
    public Movie movieInfo;
    /**
     * Built with the host activity's store and default factory, the same ones
     * MovieDetailActivity's lazy resolves.
     */
    public final ViewModelLazy viewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MovieDetailViewModel.class), new FragmentViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    public static final int INITIAL_INDEX;
    public ArrayList<MovieDetailSeasons> seasonsList;
    public MovieDetail movieDetail;
    public int seasonIndex;
    public RecyclerView seasonRecyclerView;
    public SeasonRecyclerViewAdapter seasonRecyclerViewAdapter;
    public ImageView buttonBack;
    /**
     * When true, the next season focus gain is consumed without reloading episodes, and the flag
     * is cleared.
     */
    public boolean skipNextSeasonLoad;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Called by the back callback registered in onCreate. It navigates with the detail's current
     * continue-watching entry, which onActivityResult may have replaced after playback.
     */
    public final void sendContinueWatching() {
        NavController navController = NavHostFragment.findNavController(this);
        MovieDetail movieDetail = this.movieDetail;
        if (movieDetail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieDetail");
            throw null;
        }
        // A null continue-watching entry makes the check below throw before any navigation
        // happens.
        ContinueWatching continueWatching = movieDetail.getContinueWatching();
        Intrinsics.checkNotNullParameter(continueWatching, "ContinueWatching");
        navController.navigate(new ContinueWatchingEvent(continueWatching));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 1 (Activity.RESULT_FIRST_USER) brings new progress; other codes, such
        // as RESULT_CANCELED from a closed player, leave the state unchanged.
        if (resultCode == 1) {
            if (intent != null) {
                // Any Exception raised here, including the uninitialized-property errors below, is
                // recorded to Crashlytics and does not propagate.
                try {
                    ContinueWatching continueWatching = (ContinueWatching) intent.getParcelableExtra("CONTINUE_WATCHING_DATA");
                    if (continueWatching != null) {
                        MovieDetail movieDetail = this.movieDetail;
                        if (movieDetail == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("movieDetail");
                            throw null;
                        }
                        movieDetail.setContinueWatching(continueWatching);
                        EpisodeAdapter episodeAdapter = this.episodeRecyclerViewAdapter;
                        if (episodeAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("episodeRecyclerViewAdapter");
                            throw null;
                        }
                        // The adapter holds its own reference to the entry, so that reference is
                        // replaced directly before notifyDataSetChanged rebinds every episode row.
                        episodeAdapter.continueWatching = continueWatching;
                        episodeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
            }
        }
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // cursorFeature is the value MovieDetailActivity.onKeyDown checks before it forwards keys
        // into keyCodeLiveData.
        AppState.cursorFeature = "EPISODE_FRAGMENT";
        AppState.cursorPosition = "SEASON_LIST";
        // The MovieDetail in the navigation arguments must have seasons; a null list fails the
        // check below.
        ArrayList<MovieDetailSeasons> seasons = ((EpisodeFragmentArgs) this.navArgs.getValue()).movieDetail.getSeasons();
        Intrinsics.checkNotNull(seasons);
        this.seasonsList = seasons;
        this.movieInfo = ((EpisodeFragmentArgs) this.navArgs.getValue()).movie;
        this.movieDetail = ((EpisodeFragmentArgs) this.navArgs.getValue()).movieDetail;
        View backButtonView = view.findViewById(R.id.img_back_button);
        Intrinsics.checkNotNullExpressionValue(backButtonView, "findViewById(...)");
        this.buttonBack = (ImageView) backButtonView;
        // Passing this fragment as the SeasonFocusListener routes season focus changes to
        // onSeasonFocus.
        this.seasonRecyclerViewAdapter = new SeasonRecyclerViewAdapter(requireContext(), this.seasonsList, this);
        View seasonListView = view.findViewById(R.id.seasons_recyclerview);
        Intrinsics.checkNotNullExpressionValue(seasonListView, "findViewById(...)");
        this.seasonRecyclerView = (RecyclerView) seasonListView;
        this.seasonRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        this.seasonRecyclerView.setAdapter(this.seasonRecyclerViewAdapter);
        this.seasonRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new FocusOnLayoutListener(this.seasonRecyclerView, this));
        // Keeps up to 150 off-screen season rows cached instead of rebinding them when they scroll
        // back into view.
        this.seasonRecyclerView.setItemViewCacheSize(150);
        // The episode list gets a layout manager but no adapter here, so it stays empty until the
        // first season gains focus.
        View episodeListView = view.findViewById(R.id.episodes_recyclerview);
        Intrinsics.checkNotNullExpressionValue(episodeListView, "findViewById(...)");
        this.episodeRecyclerView = (RecyclerView) episodeListView;
        // keyCodeLiveData is seeded with INITIAL_INDEX (0) before the observer is attached; the
        // activity later posts raw key codes into it.
        this.episodeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        ((MovieDetailViewModel) this.viewModel.getValue()).keyCodeLiveData.postValue(Integer.valueOf(INITIAL_INDEX));
        ((MovieDetailViewModel) this.viewModel.getValue()).keyCodeLiveData.observe(getViewLifecycleOwner(), new SwitchObserver(28, new KeyEventHandler(this)));
        // The observer is bound to the view lifecycle, so it stops receiving key codes when the
        // view is destroyed.
        this.buttonBack.setOnClickListener(new ActionClickListener(2, this));
    }

    @Override
    public final void onEpisodeClick(Episode episode) {
        // ViewModelUtils.currentUser must be set or the check throws; a non-premium user gets a
        // toast and nothing is launched.
        User user = ViewModelUtils.currentUser;
        Intrinsics.checkNotNull(user);
        if (!user.isPremium()) {
            AppUtilsKt.showToast(requireContext(), "Your subscription has been ended, please extend your subscription to view this content", true);
            return;
        }
        EventBus eventBus = EventBus.getDefault();
        MovieDetail movieDetail = this.movieDetail;
        if (movieDetail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieDetail");
            throw null;
        }
        Movie movie = this.movieInfo;
        if (movie == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieInfo");
            throw null;
        }
        // The last argument is true when the clicked episode matches the continue-watching entry,
        // for example episodeId 12 against a saved episodeId 12.
        PlayerLaunchEvent playerLaunchEvent = new PlayerLaunchEvent(movieDetail, movie, episode, episode.getEpisodeId() == this.movieDetail.getContinueWatching().getEpisodeId());
        // Stored as a sticky event so the player can pick it up after it starts
        eventBus.postSticky(playerLaunchEvent);
        Context context = requireContext();
        // Request code 1 sends the player's result back to onActivityResult.
        startActivityForResult(new Intent(context, (Class<?>) PlayerActivity.class), 1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // Enabled at creation. With this fragment as the owner, the callback is active only
            // while the fragment is at least started and is removed when the fragment is
            // destroyed.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    MovieDetailEpisodeFragment.this.sendContinueWatching();
                }
            };
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.addCallback(this, callback);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.movie_detail_episode_fragment, viewGroup, false);
    }

    @Override
    public final void onSeasonFocus(ArrayList episodes, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        // Focus loss is ignored, so the list keeps the episodes of the last focused season.
        if (hasFocus) {
            try {
                // A set skipNextSeasonLoad consumes one focus gain: the flag is cleared and the
                // current episode list stays as it is.
                if (!this.skipNextSeasonLoad) {
                    this.episodes = episodes;
                    MovieDetail movieDetail = this.movieDetail;
                    if (movieDetail == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetail");
                        throw null;
                    }
                    // A new adapter is built for each focused season, using the current
                    // continue-watching entry. Focusing season 2 after season 1 replaces the whole
                    // list and sets episodeIndex back to 0.
                    EpisodeAdapter episodeAdapter = new EpisodeAdapter(requireContext(), this.episodes, this, movieDetail.getContinueWatching());
                    this.episodeRecyclerViewAdapter = episodeAdapter;
                    RecyclerView recyclerView = this.episodeRecyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("episodeRecyclerView");
                        throw null;
                    }
                    recyclerView.setAdapter(episodeAdapter);
                    this.episodeIndex = 0;
                } else {
                    this.skipNextSeasonLoad = false;
                }
            } catch (Throwable throwable) {
                Logger.error("onSeasonFocusListener: " + throwable);
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }
        }
    }
}
