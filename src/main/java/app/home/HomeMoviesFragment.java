/*
 * A Leanback browse screen for the home movie rows, with the header panel turned off. On view
 * creation it registers LiveData observers for home blocks, continue watching and their errors. It
 * then either starts the home-blocks fetch for the selected profile or, when no profile is
 * selected, opens ProfileActivity and finishes the activity. Each resume after the first refetches
 * continue watching. When AppState shows the cursor on this feature, focus returns to the stored
 * row and item. Fetches run in HomeViewModel's viewModelScope, and results come back only through
 * the observers.
 */
package app.home;

import androidx.lifecycle.ViewModelLazy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.common.AppState;
import app.common.ViewModelFactoryProvider;
import app.common.ViewModelStoreProvider;
import app.movie.blocks.HomeBlocksMovieFetch;
import app.movie.blocks.HomeContinueWatchingFetch;
import app.movie.blocks.HomeViewModel;
import app.movie.blocks.SpotlightListViewModel;
import app.movie.blocks.NavigationViewModel;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import androidx.lifecycle.ViewModelKt;
import app.spotlight.SwitchObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Reflection;

public final class HomeMoviesFragment extends androidx.leanback.app.BrowseSupportFragment {
    public static final int INITIAL_ROW = 0;
    /**
     * Row that focusFirstMovie selects. Its default 0 means the first row.
     */
    public int rowIndex;
    /**
     * Item position within that row. Its default 0 means the first item.
     */
    public int itemIndex;
    public androidx.leanback.widget.ArrayObjectAdapter rowsAdapter;
    public boolean hasContinueWatchingRow;

    public final kotlin.Lazy homeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    /**
     * The store and factory come from ProfileStoreLambda and ProfileFactoryLambda. Nothing is
     * built until getViewModel is first called.
     */
    public final kotlin.Lazy spotlightListViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SpotlightListViewModel.class), new ProfileStoreLambda(this), new ProfileFactoryLambda(this));
    public final kotlin.Lazy navigationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NavigationViewModel.class), new SpotlightStoreLambda2(this), new SpotlightFactoryLambda2(this));
    public final HashMap<Integer, HashMap<String, ArrayList<Movie>>> moviesByGenre = new HashMap<>();
    public final LinkedHashMap<Integer, HashMap<String, ArrayList<Movie>>> genres = new LinkedHashMap<>();
    /**
     * Stays true only until the first onResume, which follows onViewCreated. That call has already
     * started a load, so a second fetch is skipped.
     */
    public boolean firstResume = true;
    public final MovieDiffCallback movieDiffCallback = new MovieDiffCallback();

    @Override
    @SuppressLint("LongLogTag")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the Leanback headers column so only the rows show.
        this.setHeadersState(HEADERS_DISABLED);
        // With headers disabled, back no longer toggles a headers transition.
        this.setHeadersTransitionOnBackEnabled(false);
    }

    /**
     * Focusing the root view first lets the row selection take keyboard focus. The AppState cursor
     * values are then updated to match this screen.
     */
    public final void focusFirstMovie() {
        View rootView = this.getView();
        if (rootView != null) {
            rootView.requestFocus();
        }

        // Smooth-scrolls to row rowIndex. The SelectItemViewHolderTask then selects item itemIndex
        // once that row's view holder is bound.
        this.getRowsSupportFragment().setSelectedPosition(this.rowIndex, true, new androidx.leanback.widget.ListRowPresenter.SelectItemViewHolderTask(this.itemIndex));
        AppState.setCursorCurrentFeature("MAIN_HOME_MOVIE_FEATURE_NAME");
        AppState.setCursorCurrentPosition("MOVIE_HOME_MOVIE_LIST");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.debug("onResume: ");
        // The first resume already loads through onViewCreated; later ones reload
        if (firstResume) {
            firstResume = false;
        } else {
            HomeViewModel homeViewModel = this.getHomeViewModel();
            Profile profile = AppState.selectedProfile;
            // checkNotNull throws NullPointerException if the profile was cleared since
            // onViewCreated.
            Intrinsics.checkNotNull(profile);
            int id = profile.getId();
            // The profile id is read before launch, so the coroutine uses the id current at resume
            // time.
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeContinueWatchingFetch(homeViewModel, id, 1, 21).invoke(continuation));
        }

        // Refocuses only while AppState places the cursor on the main activity's home movie
        // feature. Otherwise focus stays where another feature left it.
        if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_HOME_MOVIE_FEATURE_NAME")) {
            this.focusFirstMovie();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The observers are bound to the view lifecycle, so a recreated view does not stack
        // duplicate observers.
        this.getHomeViewModel().continueWatching.observe(this.getViewLifecycleOwner(), new SwitchObserver(3, new ContinueWatchingUpdater(this)));
        this.getHomeViewModel().continueWatchingError.observe(this.getViewLifecycleOwner(), new SwitchObserver(4, new ContinueWatchingErrorToast(this)));
        // Without a selected profile nothing is fetched. The activity is replaced by
        // ProfileActivity with a fade, and the current one is finished.
        if (AppState.selectedProfile != null) {
            HomeViewModel homeViewModel = this.getHomeViewModel();
            Profile profile = AppState.selectedProfile;
            Intrinsics.checkNotNull(profile);
            int id = profile.getId();
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeBlocksMovieFetch(homeViewModel, 1, 20, id).invoke(continuation));
        } else {
            Intent intent = new Intent(this.requireActivity(), ProfileActivity.class);
            this.requireActivity().startActivity(intent);
            this.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            this.requireActivity().finish();
        }

        // Registered after the launch is safe: LiveData hands the latest value to an observer once
        // it becomes active.
        this.getHomeViewModel().homeBlocks.observe(this.getViewLifecycleOwner(), new SwitchObserver(5, new MovieDataLoadedHandler(this)));
        this.getHomeViewModel().homeBlocksError.observe(this.getViewLifecycleOwner(), new SwitchObserver(6, new ShowToastAction(this)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.debug("onDestroy: ");
    }

    /**
     * The first call resolves the model through ViewModelLazy; later calls return the same
     * instance.
     */
    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.homeViewModel.getValue();
    }

    /**
     * The activity-wide spotlight view model, which shows the movie selected in these rows.
     */
    public final SpotlightListViewModel getViewModel() {
        return (SpotlightListViewModel) this.spotlightListViewModel.getValue();
    }
}
