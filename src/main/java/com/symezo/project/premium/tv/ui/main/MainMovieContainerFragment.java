/*
 * Hosts a spotlight child fragment and a movie list child fragment, and switches visibility of
 * their containers plus a shimmer and a message area. Two lazily resolved ViewModels drive it: a
 * fragment-scoped content model whose visibility LiveData fields each have an observer, and an
 * activity-scoped navigation model whose key events go to a key handler. On each view creation the
 * observers are registered against the view lifecycle, the children are added if absent, and the
 * four container views are looked up and stored for the observers to use.
 */
package com.symezo.project.premium.tv.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.doubleeight.doublethree.tv.R;

import app.home.LifecycleObserverAdapter;
import app.home.MovieContainerSpotlightVisibility;
import app.home.MovieBrowseFragment;
import app.home.MovieContainerContentMessageVisibility;
import app.home.MovieContainerMovieListVisibility;
import app.home.MovieKeyHandler;

import app.spotlight.MovieSpotlightFragment;

import app.movie.blocks.MainViewModel;
import app.movie.blocks.NavigationViewModel;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MainMovieContainerFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created with this fragment and reused across view recreations; the child fragment manager
     * keeps them once added.
     */
    public final MovieSpotlightFragment spotlightFragment = new MovieSpotlightFragment();
    public final MovieBrowseFragment movieListFragment = new MovieBrowseFragment();

    /**
     * Resolved on first getValue, which happens in onViewCreated, so construction does not need an
     * attached activity.
     */
    public final ViewModelLazy contentViewModel;
    public final ViewModelLazy navigationViewModel;

    /**
     * Null until the end of onViewCreated; LiveData delivers only once the view lifecycle is
     * started, so observers see them set.
     */
    public ViewGroup spotlightContainer;
    public ViewGroup movieListContainer;
    public ViewGroup shimmerContainer;
    public ViewGroup contentMessageContainer;

    /**
     * MainViewModel is scoped to this fragment because OwnerSupplier returns this fragment.
     * NavigationViewModel uses the activity's store and factory, so other fragments of the same
     * activity can share it.
     */
    public MainMovieContainerFragment() {
        // One owner supplier is shared by the store and factory suppliers so both resolve against
        // the same owner, this fragment.
        OwnerSupplier ownerSupplier = new OwnerSupplier(this);
        contentViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new OwnerViewModelStoreSupplier(ownerSupplier), new ViewModelFactorySupplier(ownerSupplier, this));
        navigationViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationViewModel.class), new ActivityViewModelStoreSupplier(this),  new ActivityFactorySupplier(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.main_movie_container_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ((NavigationViewModel) navigationViewModel.getValue()).keyEvent.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(10, new MovieKeyHandler(this)));
        ((MainViewModel) contentViewModel.getValue()).spotlightVisible.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(11, new MovieContainerSpotlightVisibility(this)));
        ((MainViewModel) contentViewModel.getValue()).movieListVisible.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(12, new MovieContainerMovieListVisibility(this)));
        ((MainViewModel) contentViewModel.getValue()).contentMessageVisible.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(13, new MovieContainerContentMessageVisibility(this)));

        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A recreated view finds both children still added: they make their views anew.
        if (fragmentManager.findFragmentById(R.id.spotlight_fragment_view) == null) {
            // Both children go in one transaction, so checking the spotlight slot alone tells
            // whether the list was added as well.
            transaction.add(R.id.spotlight_fragment_view, spotlightFragment);
            transaction.add(R.id.movie_list_fragment_view, movieListFragment);
        }

        // commit is asynchronous; the children attach after this method returns, and an empty
        // transaction commits harmlessly.
        transaction.commit();

        View spotlightView = view.findViewById(R.id.spotlight_fragment_view);
        // Throws NullPointerException if the inflated layout lacks this id; the cast throws
        // ClassCastException if the view is not a ViewGroup.
        Intrinsics.checkNotNullExpressionValue(spotlightView, "findViewById(...)");
        spotlightContainer = (ViewGroup) spotlightView;

        View movieListView = view.findViewById(R.id.movie_list_fragment_view);
        Intrinsics.checkNotNullExpressionValue(movieListView, "findViewById(...)");
        movieListContainer = (ViewGroup) movieListView;

        View shimmerView = view.findViewById(R.id.shimmer_view);
        Intrinsics.checkNotNullExpressionValue(shimmerView, "findViewById(...)");
        shimmerContainer = (ViewGroup) shimmerView;

        View contentMessageView = view.findViewById(R.id.content_message_view);
        Intrinsics.checkNotNullExpressionValue(contentMessageView, "findViewById(...)");
        contentMessageContainer = (ViewGroup) contentMessageView;
    }
}
