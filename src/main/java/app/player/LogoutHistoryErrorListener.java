/*
 * A Kotlin one-argument callback bound to one player fragment; each call opens that fragment's
 * duplicate-login dialog through its static helper.
 */
package app.player;

import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the duplicate-login dialog for any incoming string. The value itself is ignored, and the
 * result is always Unit.
 */
public final class LogoutHistoryErrorListener extends Lambda implements Function1 {
    public final PlayerMainFragment fragment;

    public LogoutHistoryErrorListener(PlayerMainFragment playerMainFragment) {
        super(1);
        this.fragment = playerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast still runs, so a non-String argument throws before the dialog opens.
        String error = (String) obj;
        PlayerMainFragment.showDuplicateLoginDialog(this.fragment);
        return Unit.INSTANCE;
    }
}
