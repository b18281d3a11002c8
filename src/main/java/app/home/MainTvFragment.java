/*
 * Builds a screen from a layout with four containers, puts a spotlight fragment and a TV list
 * fragment into two of them, and ties view-model state to handlers. Key events come from a
 * NavigationViewModel shared through the activity. Three visibility LiveData come from a
 * MainViewModel scoped to this fragment. Both view models are lazy and are built on first getValue
 * in onViewCreated, through the store and factory getters nested below. The container fields are
 * assigned only at the end of onViewCreated.
 */
package app.home;

import androidx.lifecycle.ViewModelLazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.movie.blocks.MainViewModel;
import app.movie.blocks.NavigationViewModel;
import app.spotlight.MovieSpotlightFragment;
import com.doubleeight.doublethree.tv.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MainTvFragment extends androidx.fragment.app.Fragment {

    public static final int DEFAULT_POSITION = 0;

    public ViewGroup spotlightContainer;
    public ViewGroup tvListContainer;
    public ViewGroup shimmerContainer;
    public ViewGroup contentMessageContainer;
    /**
     * These fragments are created with this fragment instance; they become children only through
     * the transaction in onViewCreated.
     */
    public final MovieSpotlightFragment spotlightFragment = new MovieSpotlightFragment();
    public final TvBrowseFragment tvListFragment = new TvBrowseFragment();
    /**
     * This view model is scoped to this fragment's own store, so each MainTvFragment instance gets
     * its own MainViewModel, created on the first getValue.
     */
    public final Lazy contentViewModel;
    public final Lazy navigationViewModel;

    public MainTvFragment() {
        // The producer returns this fragment itself, and both the store getter and the factory
        // getter ask it, so the fragment is the owner on both sides.
        final OwnerGetter ownerGetter = new OwnerGetter(this);
        contentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new OwnerViewModelStoreGetter(ownerGetter), new OwnerFactoryGetter(ownerGetter, this));
        // NavigationViewModel comes from the activity's store, so it is shared with other fragments
        // of the same activity rather than owned by this one.
        navigationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NavigationViewModel.class), new RequireActivityStoreGetter(this), new RequireActivityFactoryGetter(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.main_tv_container_fragment, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((NavigationViewModel) navigationViewModel.getValue()).keyEvent.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(22, new TvKeyHandler(this)));
        LiveData spotlightVisible = ((MainViewModel) contentViewModel.getValue()).spotlightVisible;
        LifecycleOwner visibilityOwner = getViewLifecycleOwner();
        TvSpotlightVisibilityUpdater spotlightVisibilityUpdater = new TvSpotlightVisibilityUpdater(this);
        // These observers are registered before the container fields below are set. LiveData
        // delivers nothing until the view lifecycle is started, which happens after onViewCreated
        // returns, so by the first delivery all four fields hold views.
        spotlightVisible.observe(visibilityOwner, new LifecycleObserverAdapter(23, spotlightVisibilityUpdater));

        ((MainViewModel) contentViewModel.getValue()).movieListVisible.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(24, new TvListVisibilityUpdater(this)));

        ((MainViewModel) contentViewModel.getValue()).contentMessageVisible.observe(getViewLifecycleOwner(), new LifecycleObserverAdapter(25, new TvContentMessageVisibilityUpdater(this)));

        final FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.getClass();
        // Both child fragments are placed into containers of the layout inflated in onCreateView, so this
        // must run after inflation with both ids present.
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A recreated view finds both children still added: they make their views anew.
        if (fragmentManager.findFragmentById(R.id.spotlight_fragment_view) == null) {
            transaction.add(R.id.spotlight_fragment_view, spotlightFragment);
            transaction.add(R.id.tv_list_fragment_view, tvListFragment);
        }
        // commit schedules the transaction rather than running it, so the children are not yet
        // attached while this method goes on; when both children are already present, the
        // transaction is empty.
        transaction.commit();

        // Each lookup must find its id in the inflated layout. A missing id fails
        // checkNotNullExpressionValue with NullPointerException, and a view that is not a
        // ViewGroup fails the cast.
        View findViewById = view.findViewById(R.id.spotlight_fragment_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        spotlightContainer = (ViewGroup) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_list_fragment_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        tvListContainer = (ViewGroup) findViewById2;
        View findViewById3 = view.findViewById(R.id.shimmer_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        shimmerContainer = (ViewGroup) findViewById3;
        View findViewById4 = view.findViewById(R.id.content_message_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        contentMessageContainer = (ViewGroup) findViewById4;
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when the lazy
     * first resolves, so the first getValue must come after attach.
     */
    public static final class RequireActivityStoreGetter extends Lambda implements Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public RequireActivityStoreGetter(final androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final java.lang.Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }
    }

    /**
     * This pairs with the store getter above: the activity's default factory builds
     * NavigationViewModel when the activity store has none yet.
     */
    public static final class RequireActivityFactoryGetter extends Lambda implements Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public RequireActivityFactoryGetter(final androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final java.lang.Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Returns the fragment it was given, to act as the owner for both getters that follow.
     */
    public static final class OwnerGetter extends Lambda implements Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public OwnerGetter(final androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final java.lang.Object invoke() {
            return fragment;
        }
    }

    /**
     * ViewModelLazy calls this on the first getValue, not at construction, so the store is read
     * only then.
     */
    public static final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public OwnerViewModelStoreGetter(final OwnerGetter ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final java.lang.Object invoke() {
            // The producer must return a ViewModelStoreOwner, or the cast fails with ClassCastException.
            Object value = ownerProducer.invoke();
            ViewModelStoreOwner owner = (ViewModelStoreOwner) value;
            ViewModelStore store = owner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }


    /**
     * Chooses the factory that creates MainViewModel when this fragment's store has none yet.
     */
    public static final class OwnerFactoryGetter extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final androidx.fragment.app.Fragment fragment;

        public OwnerFactoryGetter(final OwnerGetter ownerProducer, final androidx.fragment.app.Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public final java.lang.Object invoke() {
            Object ownerProducer = this.ownerProducer.invoke();
            // The owner's own default factory is preferred when it implements HasDefaultViewModelProviderFactory. The fragment's is
            // the fallback only when it does not, or when that factory is null. Here the owner is
            // always this fragment, so both paths ask the same object.
            androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerProducer instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) ownerProducer : null;
            androidx.lifecycle.ViewModelProvider.Factory defaultFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
            if (defaultFactory == null) {
                defaultFactory = fragment.getDefaultViewModelProviderFactory();
            }
            // This throws NullPointerException if both factory lookups give null.
            Intrinsics.checkNotNullExpressionValue(defaultFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return defaultFactory;
        }
    }
}
