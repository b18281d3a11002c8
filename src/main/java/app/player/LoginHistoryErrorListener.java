/*
 * Logs one fixed line when a login-history error arrives; the error string is cast and then
 * dropped, never logged or shown.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.Logger;

public final class LoginHistoryErrorListener extends Lambda implements Function1 {
    /**
     * Shared instance with no state. The arity 1 passed to Lambda matches Function1.
     */
    public static final LoginHistoryErrorListener INSTANCE = new LoginHistoryErrorListener();

    public LoginHistoryErrorListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        Logger.info("initListener: deviceGetLoginHistoryErrorLiveData");
        return Unit.INSTANCE;
    }
}
