/*
 * Handles the spotlight feed result for SpotlightFragment. On a successful call with status 1, it
 * stores the movies, binds the fragment's spotlight views from the root view, sets up a horizontal
 * list backed by MovieSpotlightAdapter and marks the spotlight visible. Status 410 clears the
 * stored user preferences and opens LoginActivity. Any other status, a null payload or a failed
 * call shows an error toast instead. The view lookups must come first, because the list setup
 * reads the fragment fields they assign.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtilsKt;
import app.movie.blocks.HomeViewModel;
import app.dorrelix.MovieSpotlightAdapter;
import app.network.ApiResult;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieAPIResponse;
import com.symezo.project.premium.tv.ui.login.LoginActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpotlightResponseHandler extends Lambda implements Function1 {
    public final SpotlightFragment fragment;
    public final View view;

    public SpotlightResponseHandler(SpotlightFragment spotlightFragment, View view) {
        super(1);
        this.fragment = spotlightFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Log.i("HomeSpolightFragment", "initSpotlightItemsRecyclerView " + apiResult.data);
        if (apiResult.isSuccess()) {
            MovieAPIResponse movieAPIResponse = (MovieAPIResponse) apiResult.data;
            // A null payload gives a null status, which falls into the toast branch rather than
            // the login branch.
            Integer status = movieAPIResponse != null ? movieAPIResponse.getStatus() : null;
            if (status == null || status.intValue() != 1) {
                if (status != null && status.intValue() == 410) {
                    
                    androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
                    SharedPreferences sharedPref = activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE);
                    sharedPref.edit().clear().apply();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    activity.finish();
                } else {
                    // Toast [1] covers a call that succeeded but carried a status other than 1 or
                    // 410, or no payload at all.
                    AppUtilsKt.showToast(this.fragment.requireContext(), "Get spotlight error [1]", false);
                }
            } else {
                ArrayList<Movie> data;
                if (movieAPIResponse != null) {
                    data = movieAPIResponse.getData();
                } else {
                    data = null;
                }
                // Status 1 with null data throws here before any view is touched.
                Intrinsics.checkNotNull(data);
                // The fragment's list is replaced, and the adapter below is built from this same
                // field.
                this.fragment.movies = data;

                View view = this.view;
                // findViewById returns null when the id is not in this view's tree, and the check
                // then throws NullPointerException.
                View findViewById = view.findViewById(com.doubleeight.doublethree.tv.R.id.spotlight_image);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                this.fragment.spotlightImage = (ImageView) findViewById;

                View findViewById2 = view.findViewById(com.doubleeight.doublethree.tv.R.id.label_spotlight_title);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                this.fragment.spotlightTitle = (TextView) findViewById2;

                View findViewById3 = view.findViewById(com.doubleeight.doublethree.tv.R.id.label_spotlight_sub_info);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                this.fragment.spotlightSubInfo = (TextView) findViewById3;

                View findViewById4 = this.view.findViewById(com.doubleeight.doublethree.tv.R.id.label_spotlight_overview);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                this.fragment.spotlightOverview = (TextView) findViewById4;

                View findViewById5 = this.view.findViewById(com.doubleeight.doublethree.tv.R.id.spotlight_recyclerview);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                this.fragment.spotlightList = (RecyclerView) findViewById5;

                Context context = this.fragment.requireContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                // Horizontal orientation makes the spotlight list scroll sideways.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                RecyclerView spotlightListRecyclerView = this.fragment.spotlightList;
                if (spotlightListRecyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spotlightListRecyclerView");
                    throw null;
                }
                spotlightListRecyclerView.setLayoutManager(linearLayoutManager);

                // getContext returns null when the fragment is detached; the adapter then stays
                // null and the checkNotNull below throws.
                Context fragmentContext = this.fragment.getContext();
                MovieSpotlightAdapter movieSpotlightAdapter;
                if (fragmentContext != null) {
                    ArrayList<Movie> movies = this.fragment.movies;
                    movieSpotlightAdapter = new MovieSpotlightAdapter(fragmentContext, movies, this.fragment);
                } else {
                    movieSpotlightAdapter = null;
                }
                Intrinsics.checkNotNull(movieSpotlightAdapter);

                RecyclerView spotlightListRv2 = this.fragment.spotlightList;
                if (spotlightListRv2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spotlightListRecyclerView");
                    throw null;
                }
                spotlightListRv2.setAdapter(movieSpotlightAdapter);

                // An empty list leaves nothing to show first.
                if (!this.fragment.movies.isEmpty()) {
                    Movie firstMovie = (Movie) this.fragment.movies.get(0);
                    Intrinsics.checkNotNullExpressionValue(firstMovie, "get(...)");
                    // The first movie is passed to onMovieFocusChanged with position 0 and false
                    // before any item has focus.
                    this.fragment.onMovieFocusChanged(firstMovie, 0, false);
                }

                ((HomeViewModel) this.fragment.homeViewModel.getValue()).spotlightVisible.setValue(Boolean.TRUE);
            }
        } else {
            // Toast [2] marks a failed call, as opposed to [1] for a bad status.
            AppUtilsKt.showToast(this.fragment.requireContext(), "Get spotlight error [2]", false);
        }

        return Unit.INSTANCE;
    }
}
