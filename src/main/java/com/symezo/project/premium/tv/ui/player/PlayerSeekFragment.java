/*
 * Hosts the seek overlay as a header-less Leanback browse fragment driven by the player view model
 * it shares with its activity. The view model comes lazily from the activity's ViewModelStore, so
 * this fragment, the settings fragment and PlayerActivity all work on the same PlayerViewModel
 * instance. Once the view exists, onViewCreated subscribes handlers to the model's key events,
 * seek previews, seek visibility and initial seek preview, and adds a layout listener to the root
 * view. The handlers that act on the overlay receive this fragment.
 */
package com.symezo.project.premium.tv.ui.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.spotlight.SwitchObserver;

import app.player.IgnoredKeyHandler;
import app.player.SeekPreviewHandler;
import app.player.SeekPreviewsLoadedHandler;
import app.player.SeekVisibilityHandler;
import app.player.ViewHideOnLayout;

import app.playback.PlayerViewModel;
import app.util.ViewModelUtils;

public final class PlayerSeekFragment extends BrowseSupportFragment {

    public static final int DEFAULT_VALUE = 0;
    public final ViewModelLazy viewModelLazy;
    public ViewGroup container;
    public View view;

    public PlayerSeekFragment() {
        super();
        // Nothing is resolved here: the store and factory providers run on the first getValue.
        // That call must come after the fragment is attached, because requireActivity throws
        // IllegalStateException before then.
        viewModelLazy = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the Leanback header column and stops BACK from bringing it back, so only the rows
        // area is left for the seek content.
        setHeadersState(HEADERS_DISABLED);
        setHeadersTransitionOnBackEnabled(false);
    }

    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) viewModelLazy.getValue();
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getViewModelStore();
        }
    }

    public static final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public DefaultViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Each observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed. It is registered again with the next view, so observers do not pile up across
        // view recreations.
        getViewModel().keyEvents.observe(getViewLifecycleOwner(), new SwitchObserver(16, IgnoredKeyHandler.instance));
        this.view = requireView();
        getViewModel().seekPreviewsLoaded.observe(getViewLifecycleOwner(), new SwitchObserver(15, new SeekPreviewsLoadedHandler(this)));
        View view2 = this.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        view2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewHideOnLayout(view2));
        getViewModel().seekVisibility.observe(getViewLifecycleOwner(), new SwitchObserver(17, new SeekVisibilityHandler(this)));
        getViewModel().initialSeekPreview.observe(getViewLifecycleOwner(), new SwitchObserver(18, new SeekPreviewHandler(this)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Keeps the last non-null parent. A null container leaves any earlier value in place.
        if (container != null) {
            this.container = container;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
