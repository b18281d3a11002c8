/*
 * Shows or hides the settings panel from a map of visibility flags. Only the "subtitle" feature
 * type reads a flag; any other type leaves isVisible false, so its panel is hidden on every
 * update. The fade mode follows the direction and is begun on the container before its visibility
 * changes, so the change animates.
 */
package app.player;

import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.symezo.project.premium.tv.ui.player.PlayerSettingFragment;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubtitleVisibilityHandler extends Lambda implements Function1 {
    public final PlayerSettingFragment settingFragment;

    @Override
    public final Object invoke(Object obj) {
        HashMap map = (HashMap) obj;
        PlayerSettingFragment playerSettingFragment = this.settingFragment;
        String featureType = playerSettingFragment.featureType;
        if (featureType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureType");
            throw null;
        }
        boolean isVisible = false;
        if (Intrinsics.areEqual(featureType, "subtitle")) {
            Object obj2 = map.get("subtitle");
            // A map without a "subtitle" entry throws here, and a non-Boolean value throws
            // ClassCastException on the cast.
            Intrinsics.checkNotNull(obj2);
            isVisible = ((Boolean) obj2).booleanValue();
        }
        ViewGroup viewGroup = playerSettingFragment.playerSettingContainer;
        // A null container throws rather than being skipped, in this check and the next.
        if (viewGroup != null) {
            TransitionManager.beginDelayedTransition(viewGroup, new Fade(isVisible ? Fade.IN : Fade.OUT));
            View view = playerSettingFragment.playerSettingContainer;
            if (view != null) {
                view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("containerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("containerView");
        throw null;
    }

    public SubtitleVisibilityHandler(PlayerSettingFragment playerSettingFragment) {
        super(1);
        this.settingFragment = playerSettingFragment;
    }
}
