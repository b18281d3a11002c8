/*
 * Applies and remembers a subtitle picked by the user. The language code is saved under the prefs
 * name and key that PlaybackInitListener reads back into subtitleMode, and then either the
 * subtitle view is hidden or the matching track is selected.
 */
package app.player;

import android.view.View;

import app.common.AppUtilsKt;

import com.symezo.project.premium.tv.data.model.Subtitle;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubtitleSelectListener extends Lambda implements Function1 {
    public final PlayerMainFragment fragment;

    public SubtitleSelectListener(PlayerMainFragment playerMainFragment) {
        super(1);
        this.fragment = playerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Subtitle sub = (Subtitle) obj;
        // Saved before anything else, so the choice persists even if the view step below throws.
        AppUtilsKt.savePreference(this.fragment.requireActivity(), "DEFAULT_PLAYER_PREFS_NAME", "DEFAULT_SUBTITLE_PREFS_KEY", sub.getLanguageCode(), false);
        this.fragment.subtitleMode = sub.getLanguageCode();
        // "disable" is the code of the entry PlaybackInitListener puts at index 0. It hides
        // exoSubtitleView and leaves the selected track as it was. INVISIBLE keeps the view's
        // layout space, unlike the GONE used on the player view's own subtitle view.
        if (Intrinsics.areEqual(sub.getLanguageCode(), "disable")) {
            View view = this.fragment.exoSubtitleView;
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("exoSubtitleView");
            throw null;
        }
        this.fragment.selectSubtitleTrack(sub.getLanguageCode());
        return Unit.INSTANCE;
    }
}
