package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import app.movie.blocks.MainViewModel;
import app.movie.blocks.SpotlightViewModel;
import com.doubleeight.doublethree.tv.R;
import app.spotlight.MovieSpotlightFragment;
import app.spotlight.SwitchObserver;

/**
 * Hosts a spotlight and a history list as child fragments. It switches the list, message and
 * shimmer containers from view-model flags.
 */
public final class HistoryContainerFragment extends o_2 {
    public static final int $stable = 0;

    public final k0_2 containerViewModel;

    public final HistoryFragment movieListFragment;

    public ViewGroup contentMessageView;

    public ViewGroup movieListView;
    public ViewGroup shimmerView;
    public ViewGroup spotlightView;

    public final MovieSpotlightFragment spotlightFragment;

    public final k0_2 spotlightViewModel;

    public HistoryContainerFragment() {
        OwnerSupplier ownerSupplier = new OwnerSupplier(this);
        // Scoped to this fragment through OwnerSupplier, so it lives with this container. The
        // spotlight model below is resolved through the activity suppliers instead.
        this.containerViewModel = q7.a_2.s(this, qc.u_2.a(MainViewModel.class), new OwnerViewModelStoreSupplier(ownerSupplier), new OwnerViewModelFactorySupplier(ownerSupplier, this));
        this.spotlightViewModel = q7.a_2.s(this, qc.u_2.a(SpotlightViewModel.class), new ActivityViewModelStoreSupplier(this), new ActivityViewModelFactorySupplier(this));
        this.spotlightFragment = new MovieSpotlightFragment();
        this.movieListFragment = new HistoryFragment();
    }

    @Override
    public final void n0(View view, Bundle bundle) {
        qc.h_2.f(view, "view");
        LiveData liveData = ((SpotlightViewModel) this.spotlightViewModel.getValue()).homeKeyEvent;
        m0_2 viewLifecycleOwner = S();
        HomeKeyHandler homeKeyHandler = new HomeKeyHandler(this);
        // Each observer is tied to the owner from S(). Its handler reads the view fields assigned
        // at the end of this method, and a value handled before then ends in an exception.
        liveData.d(viewLifecycleOwner, new SwitchObserver(22, homeKeyHandler));
        k0_2 containerViewModel = this.containerViewModel;
        LiveData liveData2 = ((MainViewModel) containerViewModel.getValue()).spotlightVisible;
        m0_2 viewLifecycleOwner2 = S();
        SpotlightVisibilityHandler spotlightVisibilityHandler = new SpotlightVisibilityHandler(this);
        liveData2.d(viewLifecycleOwner2, new SwitchObserver(23, spotlightVisibilityHandler));
        LiveData liveData3 = ((MainViewModel) containerViewModel.getValue()).movieListVisible;
        m0_2 viewLifecycleOwner3 = S();
        HistoryMovieListVisibility historyMovieListVisibility = new HistoryMovieListVisibility(this);
        liveData3.d(viewLifecycleOwner3, new SwitchObserver(24, historyMovieListVisibility));
        LiveData liveData4 = ((MainViewModel) containerViewModel.getValue()).contentMessageVisible;
        m0_2 viewLifecycleOwner4 = S();
        HistoryContentMessageVisibility historyContentMessageVisibility = new HistoryContentMessageVisibility(this);
        liveData4.d(viewLifecycleOwner4, new SwitchObserver(25, historyContentMessageVisibility));
        x_2 fragmentManager = N();
        fragmentManager.getClass();
        a_2 transaction = new a_2(fragmentManager);
        // These ids must match containers in the inflated layout, because the child fragments are
        // placed into them.
        transaction.b(R.id.spotlight_fragment_view, this.spotlightFragment);
        transaction.b(R.id.movie_list_fragment_view, this.movieListFragment);
        transaction.h();
        // Each id must exist in the layout and be a ViewGroup, or the cast fails with
        // ClassCastException.
        View findViewById = view.findViewById(R.id.spotlight_fragment_view);
        qc.h_2.e(findViewById, "findViewById(...)");
        this.spotlightView = (ViewGroup) findViewById;
        View findViewById2 = view.findViewById(R.id.movie_list_fragment_view);
        qc.h_2.e(findViewById2, "findViewById(...)");
        this.movieListView = (ViewGroup) findViewById2;
        View findViewById3 = view.findViewById(R.id.shimmer_view);
        qc.h_2.e(findViewById3, "findViewById(...)");
        this.shimmerView = (ViewGroup) findViewById3;
        View findViewById4 = view.findViewById(R.id.content_message_view);
        qc.h_2.e(findViewById4, "findViewById(...)");
        this.contentMessageView = (ViewGroup) findViewById4;
    }

    @Override
    public final View b0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        qc.h_2.f(layoutInflater, "inflater");
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // view is not added to it here.
        return layoutInflater.inflate(R.layout.main_history_container_fragment, viewGroup, false);
    }
}
