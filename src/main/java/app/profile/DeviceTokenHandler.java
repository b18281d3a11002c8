/*
 * A Kotlin one-argument callback that copies a received device token's value into the shared
 * AppState.accessToken. The single INSTANCE serves all callers because it keeps no state of its
 * own.
 */
package app.profile;

import com.symezo.project.premium.tv.data.model.DeviceToken;

import app.common.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the stored device token as the access token of the requests; a missing token changes
 * nothing.
 */
public final class DeviceTokenHandler extends Lambda implements Function1 {
    public static final DeviceTokenHandler INSTANCE = new DeviceTokenHandler();

    private DeviceTokenHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DeviceToken token = (DeviceToken) obj;
        if (token != null) {
            // A token whose value is null still overwrites the stored access token.
            AppState.accessToken = token.getT();
        }
        return Unit.INSTANCE;
    }
}
