/*
 * Reacts to a logout-history API result for the player fragment. A successful result with status 1
 * is only logged. Any other outcome opens the duplicate-login dialog again, so a logout that is
 * not confirmed brings the dialog back.
 */
package app.player;

import app.network.ApiResult;

import com.symezo.project.premium.tv.data.model.GeneralResponseAPI;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.Logger;

public final class LogoutHistoryListener extends Lambda implements Function1 {
    public final PlayerMainFragment fragment;

    public LogoutHistoryListener(PlayerMainFragment playerMainFragment) {
        super(1);
        this.fragment = playerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult result = (ApiResult) obj;
        // Only a successful result with status 1 counts. A failed result, a null body or any other
        // status shows the duplicate-login dialog, without the duplicateLoginDialogShown guard that
        // LoginHistoryListener uses.
        boolean loggedOut = false;
        // A failed result never reads the body, so its type is never cast on that path.
        if (result.isSuccessful()) {
            Object body = result.body;
            GeneralResponseAPI generalResponseAPI = (GeneralResponseAPI) body;
            if (generalResponseAPI != null) {
                if (generalResponseAPI.getStatus() == 1) {
                    loggedOut = true;
                }
            }
            if (loggedOut) {
                // The body is logged only here, on confirmed success.
                Logger.info("initListener: deviceLogoutHistoryLiveData " + body);
            } else {
                PlayerMainFragment.showDuplicateLoginDialog(this.fragment);
            }
        } else {
            PlayerMainFragment.showDuplicateLoginDialog(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
