/*
 * Hosts a spotlight child fragment and a history list child fragment in the layout from
 * onCreateView, and drives which regions show from view-model LiveData. The constructor sets up
 * two lazy view models: MainViewModel from this fragment's own store and NavigationViewModel from
 * the hosting activity's store. onViewCreated first registers a key-event observer and three
 * visibility observers, then adds the children if absent, and last caches the four container
 * views. The visibility handlers read those cached views and hide the shimmer view on every value.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;

import app.movie.blocks.MainViewModel;
import app.movie.blocks.NavigationViewModel;
import com.doubleeight.doublethree.tv.R;
import app.spotlight.MovieSpotlightFragment;
import app.spotlight.SwitchObserver;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HistoryContainerFragment extends Fragment {
    public static final int $stable = 0;

    public static final int defaultState = 0;

    /**
     * Uses this fragment's ViewModelStore, so the MainViewModel outlives view recreation and is
     * dropped with the fragment.
     */
    public final Lazy containerViewModel;

    /**
     * Created once with this fragment; the transaction in onViewCreated adds it only when no
     * spotlight child is found.
     */
    public final HistoryBrowseFragment movieListFragment;

    /**
     * Null until the end of onViewCreated; the handlers throw if they read one of these fields
     * before it is assigned.
     */
    public ViewGroup contentMessageView;

    public ViewGroup movieListView;
    public ViewGroup shimmerView;
    public ViewGroup spotlightView;

    public final MovieSpotlightFragment spotlightFragment;

    /**
     * Comes from the activity's store, so any fragment using that store gets the same
     * NavigationViewModel.
     */
    public final Lazy navigationViewModel;

    public HistoryContainerFragment() {
        // The supplier returns this fragment, so MainViewModel's store and factory both come from
        // it.
        OwnerSupplier ownerSupplier = new OwnerSupplier(this);
        this.containerViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new OwnerViewModelStoreSupplier(ownerSupplier), new OwnerViewModelFactorySupplier(ownerSupplier, this));
        this.navigationViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationViewModel.class), new ActivityViewModelStoreSupplier(this), new ActivityViewModelFactorySupplier(this));
        this.spotlightFragment = new MovieSpotlightFragment();
        this.movieListFragment = new HistoryBrowseFragment();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        LiveData keyEvents = ((NavigationViewModel) this.navigationViewModel.getValue()).keyEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        HistoryKeyHandler historyKeyHandler = new HistoryKeyHandler(this);
        // Each observer is tied to the owner from getViewLifecycleOwner(). Its handler reads the view fields assigned
        // at the end of this method, and a value handled before then ends in an exception.
        keyEvents.observe(viewLifecycleOwner, new SwitchObserver(22, historyKeyHandler));
        // A Lazy creates MainViewModel on its first getValue() and returns that instance
        // afterwards, so the three LiveData below belong to one view model.
        Lazy containerViewModel = this.containerViewModel;
        LiveData spotlightVisible = ((MainViewModel) containerViewModel.getValue()).spotlightVisible;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        HistorySpotlightVisibility spotlightVisibilityHandler = new HistorySpotlightVisibility(this);
        spotlightVisible.observe(viewLifecycleOwner2, new SwitchObserver(23, spotlightVisibilityHandler));
        LiveData movieListVisible = ((MainViewModel) containerViewModel.getValue()).movieListVisible;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        HistoryMovieListVisibility historyMovieListVisibility = new HistoryMovieListVisibility(this);
        movieListVisible.observe(viewLifecycleOwner3, new SwitchObserver(24, historyMovieListVisibility));
        LiveData contentMessageVisible = ((MainViewModel) containerViewModel.getValue()).contentMessageVisible;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        HistoryContentMessageVisibility historyContentMessageVisibility = new HistoryContentMessageVisibility(this);
        contentMessageVisible.observe(viewLifecycleOwner4, new SwitchObserver(25, historyContentMessageVisibility));
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // These ids must match containers in the inflated layout, because the child fragments are
        // placed into them.
        // A recreated view finds both children still added: they make their views anew.
        if (fragmentManager.findFragmentById(R.id.spotlight_fragment_view) == null) {
            transaction.add(R.id.spotlight_fragment_view, this.spotlightFragment);
            transaction.add(R.id.movie_list_fragment_view, this.movieListFragment);
        }
        // commit() only schedules the transaction, so the children attach after this method
        // returns; when they already exist an empty transaction is committed.
        transaction.commit();
        // Each lookup throws if the layout lacks the id, and the cast requires a ViewGroup.
        View findViewById = view.findViewById(R.id.spotlight_fragment_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.spotlightView = (ViewGroup) findViewById;
        View findViewById2 = view.findViewById(R.id.movie_list_fragment_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.movieListView = (ViewGroup) findViewById2;
        View findViewById3 = view.findViewById(R.id.shimmer_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.shimmerView = (ViewGroup) findViewById3;
        View findViewById4 = view.findViewById(R.id.content_message_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.contentMessageView = (ViewGroup) findViewById4;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return layoutInflater.inflate(R.layout.main_history_container_fragment, viewGroup, false);
    }
}
