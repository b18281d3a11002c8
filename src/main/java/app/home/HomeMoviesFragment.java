package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.common.SetKt;
import app.common.ViewModelFactoryProvider;
import app.common.ViewModelStoreProvider;
import app.movie.blocks.HomeBlocksMovieFetch;
import app.movie.blocks.HomeContinueWatchingFetch;
import app.movie.blocks.HomeViewModel;
import app.movie.blocks.ProfileViewModel;
import app.movie.blocks.SpotlightViewModel;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;

import internal.Checks;
import internal.Reflection;
import logging.Logger;
import viewmodel.ViewModelSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Leanback rows of home movies. The profile and spotlight view models come from the activity's
 * store and are shared across it.
 */
public final class HomeMoviesFragment extends androidx.leanback.app.h_2 {
    public static final int INITIAL_ROW = 0;
    /**
     * Selection that focusFirstMovie restores; both start at row 0, item 0.
     */
    public int rowIndex;
    public int itemIndex;
    public androidx.leanback.widget.c_2 rowsAdapter;
    public boolean rowsLoaded;

    public final androidx.lifecycle.k0_2 homeViewModel$delegate = ViewModelSupport.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    public final androidx.lifecycle.k0_2 profileViewModel$delegate = ViewModelSupport.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileStoreLambda(this), new ProfileFactoryLambda(this));
    public final androidx.lifecycle.k0_2 spotlightViewModel$delegate = ViewModelSupport.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpotlightViewModel.class), new SpotlightStoreLambda2(this), new SpotlightFactoryLambda2(this));
    public final HashMap<Integer, HashMap<String, ArrayList<Movie>>> rowMovies = new HashMap<>();
    public final LinkedHashMap rowCache = new LinkedHashMap<>();
    public boolean firstResume = true;
    public final MovieDiffCallback diffCallback = new MovieDiffCallback();

    @Override
    @SuppressLint("LongLogTag")
    public final void a0(Bundle savedInstanceState) {
        super.a0(savedInstanceState);
        this.W0(3);
        W0 = false;
    }

    /**
     * Returns focus to the remembered row and item, and records the cursor so a later resume
     * refocuses here.
     */
    public final void focusFirstMovie() {
        View rootView = this.V;
        // Without a root view the focus request is skipped, but row selection still goes ahead.
        if (rootView != null) {
            rootView.requestFocus();
        }

        this.R0().M0(this.rowIndex, true, new androidx.leanback.widget.g0_2.d_2(this.itemIndex));
        SetKt.setCursorCurrentFeature("MAIN_HOME_MOVIE_FEATURE_NAME");
        SetKt.setCursorCurrentPosition("MOVIE_HOME_MOVIE_LIST");
    }

    @Override
    public final void j0() {
        super.j0();
        Logger.debug("onResume: ");
        // The first resume already loads through n0; later ones reload
        if (firstResume) {
            firstResume = false;
        } else {
            HomeViewModel homeViewModel = this.getHomeViewModel();
            // Throws if no profile is held at this point.
            Profile profile = kotlinx.coroutines.sync.e.O;
            Checks.checkNotNull(profile);
            int id = profile.getId();
            // Later resumes refresh only continue-watching; the block list is not fetched again.
            kotlinx.coroutines.sync.e.B(ViewModelSupport.viewModelScope(homeViewModel), null, new HomeContinueWatchingFetch(homeViewModel, id, 1, 21, null), 3);
        }

        // Refocuses only when the cursor shows the home movie list of the main activity as
        // current.
        if (Checks.areEqual(SetKt.cursorCurrentActivity, "MAIN_ACTIVITY") && Checks.areEqual(SetKt.cursorCurrentFeature, "MAIN_HOME_MOVIE_FEATURE_NAME")) {
            this.focusFirstMovie();
        }
    }

    @Override
    public final void n0(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        super.n0(view, savedInstanceState);
        this.getHomeViewModel().continueWatchingItems.d(this.S(), new LambdaObserver(3, new ContinueWatchingUpdater(this)));
        this.getHomeViewModel().sectionNames.d(this.S(), new LambdaObserver(4, new SectionNameHandler(this)));
        // Without a stored profile there is nothing to fetch, so the user is sent to
        // ProfileActivity with a fade and this activity finishes.
        if (kotlinx.coroutines.sync.e.O != null) {
            HomeViewModel homeViewModel = this.getHomeViewModel();
            Profile profile = kotlinx.coroutines.sync.e.O;
            Checks.checkNotNull(profile);
            int id = profile.getId();
            kotlinx.coroutines.sync.e.B(ViewModelSupport.viewModelScope(homeViewModel), null, new HomeBlocksMovieFetch(homeViewModel, 1, 20, id, null), 3);
        } else {
            Intent intent = new Intent(this.u0(), ProfileActivity.class);
            this.u0().startActivity(intent);
            this.u0().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            this.u0().finish();
        }

        this.getHomeViewModel().movies.d(this.S(), new LambdaObserver(5, new MovieDataLoadedHandler(this)));
        this.getHomeViewModel().toastMessages.d(this.S(), new LambdaObserver(6, new ShowToastAction(this)));
    }

    @Override
    public final void Y(int requestCode, int resultCode, Intent data) {
        super.Y(requestCode, resultCode, data);
    }

    @Override
    public final void c0() {
        super.c0();
        Logger.debug("onDestroy: ");
    }

    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.homeViewModel$delegate.getValue();
    }
}
