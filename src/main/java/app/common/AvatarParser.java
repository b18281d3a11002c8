/*
 * Turns a JSON string into an ArrayList of Avatar through Gson and AvatarListTypeToken; on any
 * throwable it logs a warning, records the error with Crashlytics and returns null.
 */
package app.common;

import com.symezo.project.premium.tv.data.model.Avatar;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import logging.Logger;

public final class AvatarParser {

    public final Gson gson = new Gson();

    public final ArrayList<Avatar> parseAvatarList(String str) {
        ArrayList avatars;
        try {
            Type type = new AvatarListTypeToken().getType();
            avatars = (ArrayList) this.gson.fromJson(str, type);
        } catch (Throwable error) {
            // The error is swallowed after reporting, so callers see only a null result.
            Logger.warn("toListAvatar: " + error);
            FirebaseCrashlytics.getInstance().recordException(error);
            avatars = null;
        }
        return avatars;
    }
}
