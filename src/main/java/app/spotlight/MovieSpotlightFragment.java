package app.spotlight;

import qc.h_2;
import qc.u_2;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import kotlin.Lazy;

import com.doubleeight.doublethree.tv.R;

import app.common.ViewModelFactoryProvider;
import app.common.ViewModelStoreProvider;
import app.viewmodel.MovieSelectionViewModel;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Shows the backdrop, title, sub-info and overview of the movie selected in
 * MovieSelectionViewModel.
 */
public final class MovieSpotlightFragment extends Fragment {
    /**
     * It is set in the static block rather than inline, so reads such as SwitchObserver case 0
     * happen at run time and initialize this class.
     */
    public static final int FRAGMENT_ID;
    public final DrawableCrossFadeFactory crossFade;
    public ImageView spotlightImage;
    public TextView spotlightOverview;
    public TextView spotlightSubInfo;
    public TextView spotlightTitle;
    public final Lazy viewModel;

    public MovieSpotlightFragment() {
        this.viewModel = q7.a_2.s(this, u_2.a(MovieSelectionViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        this.crossFade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    }

    static {
        FRAGMENT_ID = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h_2.f(inflater, "inflater");
        // false, because the fragment attaches the returned view itself. Attaching here as well
        // would give the view two parents.
        return inflater.inflate(R.layout.movie_spotlight_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        h_2.f(view, "view");
        ((MovieSelectionViewModel) this.viewModel.getValue()).selectedMovie.observe(getViewLifecycleOwner(), new SwitchObserver(0, new MovieSpotlightBinder(this)));
        View viewFindViewById = view.findViewById(R.id.spotlight_image);
        h_2.e(viewFindViewById, "findViewById(...)");
        this.spotlightImage = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.label_spotlight_title);
        h_2.e(viewFindViewById2, "findViewById(...)");
        this.spotlightTitle = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.label_spotlight_sub_info);
        h_2.e(viewFindViewById3, "findViewById(...)");
        this.spotlightSubInfo = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.label_spotlight_overview);
        h_2.e(viewFindViewById4, "findViewById(...)");
        this.spotlightOverview = (TextView) viewFindViewById4;
    }
}
