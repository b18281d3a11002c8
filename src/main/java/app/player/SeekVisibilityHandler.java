/*
 * Reacts to the observed seek-visibility flag by fading the PlayerSeekFragment's root view in or
 * out. The transition is begun on the container before the visibility change, so TransitionManager
 * animates that change.
 */
package app.player;

import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.symezo.project.premium.tv.ui.player.PlayerSeekFragment;

import app.common.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the seek view as the observed flag changes. True also sets AppState.cursorFeature to
 * "SEEK_FRAGMENT_FEATURE". False leaves it as it is, and PlayerKeyHandler resets it on back.
 */
public final class SeekVisibilityHandler extends Lambda implements Function1 {
    public final PlayerSeekFragment seekFragment;

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag throws here, before AppState or the view is touched.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            AppState.cursorFeature = "SEEK_FRAGMENT_FEATURE";
        }
        PlayerSeekFragment playerSeekFragment = this.seekFragment;
        ViewGroup viewGroup = playerSeekFragment.container;
        // A null container only skips the animation; the visibility change below still happens.
        if (viewGroup != null) {
            TransitionManager.beginDelayedTransition(viewGroup, new Fade(Fade.IN));
        }
        // getView is null before the fragment's view exists or after it is destroyed, and that
        // case throws instead of being ignored.
        View view = playerSeekFragment.getView();
        if (view != null) {
            // INVISIBLE, not GONE, so the hidden seek view keeps its layout space.
            view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.INVISIBLE);
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
    }

    public SeekVisibilityHandler(PlayerSeekFragment playerSeekFragment) {
        super(1);
        this.seekFragment = playerSeekFragment;
    }
}
