/*
 * Reacts to a login-history API result for the player fragment, logging each successful body and
 * opening the duplicate-login dialog when the response status is 2. The duplicateLoginDialogShown
 * flag is shared with DialogActionListener, so repeated status-2 results open at most one dialog
 * until the user's choice there clears the flag.
 */
package app.player;

import app.network.ApiResult;

import com.symezo.project.premium.tv.data.model.GeneralResponseAPI;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.Logger;

public final class LoginHistoryListener extends Lambda implements Function1 {
    public final PlayerMainFragment fragment;

    public LoginHistoryListener(PlayerMainFragment playerMainFragment) {
        super(1);
        this.fragment = playerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult result = (ApiResult) obj;
        if (result.isSuccessful()) {
            Object body = result.body;
            Logger.info("initListener: deviceGetLoginHistoryLiveData " + body);
            // The body is cast without a type check, and a null body skips the status test.
            GeneralResponseAPI generalResponseAPI = (GeneralResponseAPI) body;
            // Status 2 shows the duplicate-login dialog only once. duplicateLoginDialogShown is set before
            // showing and stays set until DialogActionListener clears it. Failed results and other
            // statuses are ignored.
            if (generalResponseAPI != null && generalResponseAPI.getStatus() == 2) {
                PlayerMainFragment playerMainFragment = this.fragment;
                if (!playerMainFragment.duplicateLoginDialogShown) {
                    playerMainFragment.duplicateLoginDialogShown = true;
                    PlayerMainFragment.showDuplicateLoginDialog(playerMainFragment);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
