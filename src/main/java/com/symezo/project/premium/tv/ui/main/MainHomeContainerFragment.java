/*
 * Hosts the home screen. It owns a spotlight fragment and a movie list fragment, created with the
 * container, and adds them as children into two frames of its layout. The home and navigation view
 * models come from the activity's store, so their state is shared with the activity and its other
 * fragments. onViewCreated registers five observers on the view lifecycle, each handler given this
 * fragment. It then adds the children and caches the spotlight, movie list, shimmer and content
 * message containers in public fields.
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

import app.home.HomeContentMessageVisibilityHandler;
import app.home.HomeMovieListVisibilityHandler;
import app.home.HomeMoviesFragment;
import app.home.HomeSpotlightKeyHandler;
import app.home.HomeSpotlightVisibilityHandler;
import app.home.HomeFocusRequestHandler;
import app.home.LifecycleObserverAdapter;
import app.home.SpotlightFragment;

import app.movie.blocks.HomeViewModel;
import app.movie.blocks.NavigationViewModel;

import app.spotlight.SwitchObserver;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/** Hosts the home screen's spotlight and movie list fragments. */
public final class MainHomeContainerFragment extends Fragment {
    public final SpotlightFragment spotlightFragment;
    /**
     * Both view models are resolved lazily against the activity, so the instances returned in
     * onViewCreated live as long as the activity's store, not this fragment's view.
     */
    public final ViewModelLazy homeViewModel;
    public final ViewModelLazy navigationViewModel;
    
    public ViewGroup spotlightContainer;
    
    public ViewGroup movieListContainer;
    
    public ViewGroup shimmerContainer;
    public ViewGroup contentMessageContainer;

    public final HomeMoviesFragment movieListFragment;
    public static final int INITIAL_STATE = 0;
    
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Observers are registered before the container fields below are assigned. LiveData
        // delivers only once the view lifecycle is started, after this method returns, so by the
        // first delivery those fields are set.
        Intrinsics.checkNotNullParameter(view, "view");
        ((NavigationViewModel) this.navigationViewModel.getValue()).focusRequests.observe(getViewLifecycleOwner(), new SwitchObserver(28, new HomeFocusRequestHandler(this)));
        ((NavigationViewModel) this.navigationViewModel.getValue()).keyEvent.observe(getViewLifecycleOwner(), new SwitchObserver(29, new HomeSpotlightKeyHandler(this)));
        ((HomeViewModel) this.homeViewModel.getValue()).spotlightVisible.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(0, new HomeSpotlightVisibilityHandler(this)));
        ((HomeViewModel) this.homeViewModel.getValue()).movieListVisible.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(1, new HomeMovieListVisibilityHandler(this)));
        ((HomeViewModel) this.homeViewModel.getValue()).contentMessageVisible.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(2, new HomeContentMessageVisibilityHandler(this)));
        // The child fragment manager ties the spotlight and movie list fragments to this fragment,
        // so they are removed along with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A recreated view finds both children still added: they make their views anew.
        if (fragmentManager.findFragmentById(R.id.spotlight_fragment_view) == null) {
            // Both children go into one transaction, so finding the spotlight child alone is
            // enough to know the movie list child was added too.
            transaction.add(R.id.spotlight_fragment_view, spotlightFragment);
            transaction.add(R.id.movie_list_fragment_view, movieListFragment);
        }
        // commit schedules the transaction instead of running it at once. It is still committed
        // when nothing was added.
        transaction.commit();
        // The lookups run on this fragment's own view, so they find the frames even before the
        // scheduled transaction has attached the children.
        View findViewById = view.findViewById(R.id.spotlight_fragment_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.spotlightContainer = (ViewGroup) findViewById;
        View findViewById2 = view.findViewById(R.id.movie_list_fragment_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.movieListContainer = (ViewGroup) findViewById2;
        View findViewById3 = view.findViewById(R.id.shimmer_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.shimmerContainer = (ViewGroup) findViewById3;
        View findViewById4 = view.findViewById(R.id.content_message_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.contentMessageContainer = (ViewGroup) findViewById4;
    }
    
    /**
     * Child fragments are created once per container instance, so every later onViewCreated on
     * this instance works with the same two objects.
     */
    public MainHomeContainerFragment() {
        super();
        this.spotlightFragment = new SpotlightFragment();
        this.movieListFragment = new HomeMoviesFragment();
        this.homeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
        this.navigationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NavigationViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.main_home_container_fragment, container, false);
    }    
}
