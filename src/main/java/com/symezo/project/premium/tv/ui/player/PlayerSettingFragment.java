/*
 * Shows a player settings panel whose kind comes from the featureType attribute of its layout tag,
 * and sends the user's subtitle choice back to the player view model shared with the activity.
 * onInflate must run before onViewCreated, because onViewCreated reads featureType to label the
 * heading and throws if it was never set. onViewCreated binds the container, back button, heading
 * and list views, then observes the view model's setting list and subtitle visibility with
 * handlers that receive this fragment. As a SettingsListener it gets subtitle callbacks, and only
 * the subtitle panel posts the selection to subtitleLive.
 */
package com.symezo.project.premium.tv.ui.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Subtitle;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.login.ActionClickListener;

import app.spotlight.SwitchObserver;

import app.player.SettingListLoadedHandler;
import app.player.SubtitleVisibilityHandler;

import app.settings.SettingAdapter;
import app.settings.SettingsListener;

import app.playback.PlayerViewModel;
import app.util.ViewModelUtils;

public final class PlayerSettingFragment extends Fragment implements SettingsListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onInflate. It stays null when the fragment is created in code rather than from a
     * layout tag.
     */
    public String featureType;
    public final ViewModelLazy viewModelLazy;
    public ViewGroup playerSettingContainer;
    public RecyclerView settingRecyclerView;
    public ArrayList<Object> list;
    public SettingAdapter settingRecyclerAdapter;
    public Object selectedItem;

    public PlayerSettingFragment() {
        super();
        // Scoped to the activity's ViewModelStore, so values posted here reach the same
        // PlayerViewModel that PlayerActivity and the seek fragment use. It is resolved lazily on
        // the first getValue, which needs the fragment to be attached.
        viewModelLazy = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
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
    public final void onSubtitleChanged(Subtitle subtitle) {
        // Only the null check runs, so a change notification has no effect on playback.
        Intrinsics.checkNotNullParameter(subtitle, "data");
    }

    @Override
    public final void onSubtitleSelected(Subtitle subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "data");

        String featureType = this.featureType;
        if (featureType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureType");
            throw null;
        }

        // Selections are forwarded only from the subtitle panel. For any other featureType the
        // call is ignored.
        if (Intrinsics.areEqual(featureType, "subtitle")) {
            PlayerViewModel viewModel = (PlayerViewModel) this.viewModelLazy.getValue();
            viewModel.getClass();
            // postValue can be called from any thread and delivers on the main thread. If several
            // selections are posted before delivery, observers see only the last one.
            viewModel.subtitleLive.postValue(subtitle);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.player_setting_view_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.playerSettingContainer = (ViewGroup) findViewById;

        View findViewById2 = view.findViewById(R.id.back_button);

        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        ((ImageView)findViewById2).setOnClickListener(new ActionClickListener(3, this));

        // The heading reads Subtitles only when featureType is exactly subtitle. Any other value,
        // including the text null stored for a missing attribute, shows Null.
        View findViewById3 = view.findViewById(R.id.label_heading);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        String featureType = this.featureType;
        if (featureType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureType");

            throw null;
        }

        ((TextView)findViewById3).setText(Intrinsics.areEqual(featureType, "subtitle") ? "Subtitles" : "Null");
        View findViewById4 = view.findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.settingRecyclerView = (RecyclerView)findViewById4;
        ((PlayerViewModel) this.viewModelLazy.getValue()).settingList.observe(getViewLifecycleOwner(), new SwitchObserver(19, new SettingListLoadedHandler(this)));
        ((PlayerViewModel) this.viewModelLazy.getValue()).subtitleVisibility.observe(getViewLifecycleOwner(), new SwitchObserver(20, new SubtitleVisibilityHandler(this)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would give the view a parent early and make that later
        // add fail.
        return inflater.inflate(R.layout.player_setting_fragment, container, false);
    }

    @Override
    public final void onInflate(Context context, AttributeSet attributeSet, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        super.onInflate(context, attributeSet, savedInstanceState);

        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.PlayerSettingFragment, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        // String.valueOf turns a missing attribute into the text null, so featureType is never
        // null after inflation, though it may not equal subtitle.
        this.featureType = String.valueOf(attributes.getString(R.styleable.PlayerSettingFragment_featureType));
        // The TypedArray is recycled as soon as the value is copied out, because it is a shared
        // resource that must be released after use.
        attributes.recycle();
    }

}
