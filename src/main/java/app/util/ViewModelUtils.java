package app.util;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.symezo.project.premium.tv.data.model.User;

/**
 * The signed-in user of this process and its stored copy.
 */
public final class ViewModelUtils {

    /**
     * The user last saved by saveUser; null until then.
     */
    public static User currentUser;

    private ViewModelUtils() {
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    /**
     * Keeps user as the current user and stores it as JSON under "user_shared_prefs"/"user_info",
     * where UserViewModel.getUser reads it back.
     */
    public static void saveUser(Activity activity, User user) {
        currentUser = user;
        activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("user_info", new Gson().toJson(user))
                .apply();
    }
}
