/*
 * Shows the detail screen for one movie passed in the launching Intent. onCreate publishes the
 * movie to a MovieDetailViewModel, asks it to fetch the detail for the selected profile, and loads
 * the backdrop with Glide. The view model lives in the activity's ViewModelStore, the same store
 * handed to the episode fragment's lazy. onKeyDown forwards back and D-pad keys into the view
 * model's keyCodeLiveData only while AppState.cursorFeature equals "EPISODE_FRAGMENT", a value the
 * episode fragment sets when its view is created.
 */
package com.symezo.project.premium.tv.ui.movie_detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.Profile;

import kotlin.jvm.internal.Intrinsics;

import app.common.AppState;

import logging.Logger;

import movie.detail.viewmodel.MovieDetailViewModel;
import kotlin.jvm.internal.Reflection;

public final class MovieDetailActivity extends FragmentActivity {
    public Movie movie;
    public ImageView imageBackdrop;
    /**
     * The store, factory and extras providers run on the first getValue, which happens in onCreate
     * after super.onCreate. The view model therefore comes from the activity's own store.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MovieDetailViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.movie_detail_activity);
        // The launching Intent must carry a Parcelable Movie under SELECTED_MOVIE. If it is
        // missing, the null check below throws; if it is a different type, the cast fails.
        Parcelable selectedMovie = getIntent().getParcelableExtra("SELECTED_MOVIE");
        Intrinsics.checkNotNull(selectedMovie);
        Movie movie = (Movie) selectedMovie;
        this.movie = movie;
        ((MovieDetailViewModel) viewModel.getValue()).movieLiveData.setValue(movie);
        MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) viewModel.getValue();
        Movie movie2 = this.movie;
        if (movie2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movie");
            throw null;
        }
        int movieId = movie2.getId();
        Movie movie3 = this.movie;
        if (movie3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movie");
            throw null;
        }
        int type = movie3.getType();
        // A profile must already be selected in AppState; a null selectedProfile throws before any
        // fetch is made.
        Profile profile = AppState.selectedProfile;
        Intrinsics.checkNotNull(profile);
        int profileId = profile.getId();
        movieDetailViewModel.getClass();
        movieDetailViewModel.fetchMovieDetail(movieId, type, profileId);
        View backdropView = findViewById(R.id.image_backdrop);
        Intrinsics.checkNotNullExpressionValue(backdropView, "findViewById(...)");
        this.imageBackdrop = (ImageView) backdropView;
        RequestManager requestManager = Glide.with(this);
        Movie movie4 = this.movie;
        if (movie4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movie");
            throw null;
        }
        // Glide.with(this) ties the request to this activity's lifecycle; the backdrop path is
        // loaded center-cropped into image_backdrop.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) requestManager.load(movie4.getBackdropPath()).centerCrop();
        ImageView imageView = this.imageBackdrop;
        if (imageView != null) {
            requestBuilder.into(imageView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageBackdrop");
            throw null;
        }
    }

    /**
     * Returns true only for back and the four D-pad keys, and only while cursorFeature is
     * "EPISODE_FRAGMENT"; every other case falls through to the default handling.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                break;
            default:
                Logger.debug("onKeyDown: does not overwrite this key");
                return super.onKeyDown(keyCode, keyEvent);
        }
        // Example: D-pad down while cursorFeature holds any other value is logged and passed to
        // super, like any unhandled key.
        if (!Intrinsics.areEqual(AppState.cursorFeature, "EPISODE_FRAGMENT")) {
            Logger.debug("onKeyDown: case default");
            return super.onKeyDown(keyCode, keyEvent);
        }
        // The raw key code is pushed into keyCodeLiveData. Returning true stops the activity from
        // also acting on the key.
        Logger.debug("onKeyDown: case 1");
        ((MovieDetailViewModel) viewModel.getValue()).keyCodeLiveData.postValue(Integer.valueOf(keyCode));
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Bundle outState = bundle;
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Removing the saved fragment-state entry means fragments are not restored from this
        // bundle when the activity is recreated; onCreate sets the screen up from the Intent
        // again.
        outState.remove("android:support:fragments");
    }
}
