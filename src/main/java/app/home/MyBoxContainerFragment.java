/*
 * Hosts the spotlight and movie-list child fragments and toggles four regions: spotlight, movie
 * list, shimmer and content message. These follow MainViewModel LiveData values, while
 * NavigationViewModel key events go to MyBoxKeyHandler. The constructor only sets up the two lazy
 * models. onCreateView inflates the layout. onViewCreated registers observers, adds the children
 * once, and caches the four region views. The observers receive values only once the view
 * lifecycle is started, which is after onViewCreated has filled the view fields.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.movie.blocks.MainViewModel;
import app.movie.blocks.NavigationViewModel;
import app.spotlight.MovieSpotlightFragment;

import com.doubleeight.doublethree.tv.R;

import app.spotlight.SwitchObserver;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MyBoxContainerFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_POSITION = 0;
    public final kotlin.Lazy navigationViewModel;
    public final kotlin.Lazy boxViewModel;
    /**
     * Both child instances live as long as this fragment and are added only on the first view
     * creation.
     */
    public final MovieSpotlightFragment spotlightFragment = new MovieSpotlightFragment();
    public final MyBoxFragment movieListFragment = new MyBoxFragment();
    /**
     * The four region fields are null until onViewCreated assigns them from the inflated layout.
     */
    public ViewGroup spotlightView;
    public ViewGroup movieListView;
    public ViewGroup shimmerView;
    public ViewGroup contentMessageView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.main_mybox_container_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((NavigationViewModel) this.navigationViewModel.getValue()).keyEvent.observe(this.getViewLifecycleOwner(), new SwitchObserver(16, new MyBoxKeyHandler(this)));
        ((MainViewModel) this.boxViewModel.getValue()).spotlightVisible.observe(this.getViewLifecycleOwner(), new SwitchObserver(17, new MyBoxSpotlightVisibilityHandler(this)));
        ((MainViewModel) this.boxViewModel.getValue()).movieListVisible.observe(this.getViewLifecycleOwner(), new SwitchObserver(18, new MyBoxMovieListVisibilityHandler(this)));
        ((MainViewModel) this.boxViewModel.getValue()).contentMessageVisible.observe(this.getViewLifecycleOwner(), new SwitchObserver(19, new MyBoxContentMessageVisibilityHandler(this)));
        // The child manager ties the spotlight and list fragments to this fragment's lifecycle.
        androidx.fragment.app.FragmentManager fragmentManager = this.getChildFragmentManager();
        fragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A recreated view finds both children still added: they make their views anew.
        if (fragmentManager.findFragmentById(R.id.spotlight_fragment_view) == null) {
            androidx.fragment.app.Fragment childFragment = this.spotlightFragment;
            transaction.add(R.id.spotlight_fragment_view, childFragment);
            childFragment = this.movieListFragment;
            transaction.add(R.id.movie_list_fragment_view, childFragment);
        }
        transaction.commit();
        // Each id must be a ViewGroup in the layout; another view type throws ClassCastException
        // on the cast.
        View found = view.findViewById(R.id.spotlight_fragment_view);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.spotlightView = (ViewGroup) found;
        found = view.findViewById(R.id.movie_list_fragment_view);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.movieListView = (ViewGroup) found;
        found = view.findViewById(R.id.shimmer_view);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.shimmerView = (ViewGroup) found;
        found = view.findViewById(R.id.content_message_view);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.contentMessageView = (ViewGroup) found;
    }

    /**
     * The box view model and the navigation model both come from the activity's store, so the same
     * instances are shared with other fragments of that activity.
     */
    public MyBoxContainerFragment() {
        // Both models are first read in onViewCreated, after the fragment is attached.
        this.boxViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new SpotlightStoreLambda(this), new SpotlightFactoryLambda(this));
        this.navigationViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationViewModel.class), new SpotlightStoreLambda(this), new SpotlightFactoryLambda(this));
    }
}
