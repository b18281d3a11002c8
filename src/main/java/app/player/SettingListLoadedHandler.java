/*
 * Receives a loaded settings list and builds the PlayerSettingFragment's vertical RecyclerView of
 * SettingAdapter rows from it. For the "subtitle" feature the selected item comes from the stored
 * preference, or is 0 when none is stored. For any other feature type, selectedItem must already
 * have been set on the fragment, or building the adapter throws. The list, feature type, selected
 * item and adapter are all fields of the fragment, and the adapter is built from the values this
 * call has just written.
 */
package app.player;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtilsKt;
import app.settings.SettingAdapter;
import com.symezo.project.premium.tv.ui.player.PlayerSettingFragment;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingListLoadedHandler extends Lambda implements Function1 {
    public final PlayerSettingFragment settingFragment;

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // A null list throws here, before anything on the fragment changes.
        Intrinsics.checkNotNull(arrayList);
        PlayerSettingFragment playerSettingFragment = this.settingFragment;
        // Stored before the checks below, so the fragment keeps this list even if a later check
        // throws.
        playerSettingFragment.list = arrayList;
        String featureType = playerSettingFragment.featureType;
        if (featureType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureType");
            throw null;
        }
        if (Intrinsics.areEqual(featureType, "subtitle")) {
            // Looked up in the "DEFAULT_PLAYER_PREFS_NAME" store under
            // "DEFAULT_SUBTITLE_PREFS_KEY". A missing value becomes 0, so the subtitle list always
            // has a selection.
            Object storedPreference = AppUtilsKt.getStoredPreference(playerSettingFragment.requireActivity(), "DEFAULT_PLAYER_PREFS_NAME", "DEFAULT_SUBTITLE_PREFS_KEY");
            if (storedPreference == null) {
                storedPreference = 0;
            }
            playerSettingFragment.selectedItem = storedPreference;
        }
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context context = playerSettingFragment.requireContext();
        ArrayList<Object> list = playerSettingFragment.list;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        String type = playerSettingFragment.featureType;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureType");
            throw null;
        }
        Object selectedItem = playerSettingFragment.selectedItem;
        if (selectedItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedItem");
            throw null;
        }
        // The adapter gets the list, the feature type and the selection just checked, plus the
        // fragment itself.
        playerSettingFragment.settingRecyclerAdapter = new SettingAdapter(context, list, type, selectedItem, playerSettingFragment);
        RecyclerView recyclerView = playerSettingFragment.settingRecyclerView;
        // A missing RecyclerView throws, and the new adapter then stays on the fragment without
        // being shown.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingRecyclerView");
            throw null;
        }
        playerSettingFragment.requireContext();
        // Vertical and not reversed, so rows appear top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(playerSettingFragment.requireContext(), RecyclerView.VERTICAL, false));
        SettingAdapter settingAdapter = playerSettingFragment.settingRecyclerAdapter;
        if (settingAdapter != null) {
            recyclerView.setAdapter(settingAdapter);
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingRecyclerAdapter");
            throw null;
        }
    }

    public SettingListLoadedHandler(PlayerSettingFragment playerSettingFragment) {
        super(1);
        this.settingFragment = playerSettingFragment;
    }
}
