/*
 * Shows a large spotlight for the movie currently selected in a MovieSelectionViewModel. The view
 * model is obtained lazily through store and factory providers; when the view is created the
 * fragment observes its selectedMovie through a SwitchObserver of kind 0, which forwards each
 * movie to a MovieSpotlightBinder. The binder reads this fragment's public view fields and
 * cross-fade factory to fill the layout, so those fields are the state the two classes share.
 */
package app.spotlight;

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
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MovieSpotlightFragment extends Fragment {
    public static final int FRAGMENT_ID;
    public final DrawableCrossFadeFactory crossFade;
    /**
     * View references stay null until onViewCreated assigns them; the binder throws if it reads
     * one earlier.
     */
    public ImageView spotlightImage;
    public TextView spotlightOverview;
    public TextView spotlightSubInfo;
    public TextView spotlightTitle;
    public final Lazy viewModel;

    public MovieSpotlightFragment() {
        // Resolved on the first getValue call, which happens in onViewCreated, not at
        // construction.
        this.viewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MovieSelectionViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        // A 300 ms cross-fade with cross-fading enabled, so the previous backdrop fades out while
        // the new one fades in.
        this.crossFade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    }

    static {
        FRAGMENT_ID = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.movie_spotlight_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((MovieSelectionViewModel) this.viewModel.getValue()).selectedMovie.observe(getViewLifecycleOwner(), new SwitchObserver(0, new MovieSpotlightBinder(this)));
        // The observer above is registered before these lookups, but LiveData delivers to a view
        // lifecycle owner only once it is started, which is after this method returns, so all four
        // fields are set before the binder first reads them.
        View viewFindViewById = view.findViewById(R.id.spotlight_image);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.spotlightImage = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.label_spotlight_title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.spotlightTitle = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.label_spotlight_sub_info);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.spotlightSubInfo = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.label_spotlight_overview);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.spotlightOverview = (TextView) viewFindViewById4;
    }
}
