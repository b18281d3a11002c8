/*
 * Static holder for the signed-in user. saveUser updates both the in-memory field and the
 * shared-preferences copy. A helper builds a ViewModelLazy from producer functions.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.google.gson.Gson;
import com.symezo.project.premium.tv.data.model.User;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The signed-in user of this process and its stored copy, and the fragments' lazy view models.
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
        // The field is set before the write, so readers in this process see the new user at once.
        // apply writes to disk asynchronously.
        currentUser = user;
        activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("user_info", new Gson().toJson(user))
                .apply();
    }

    /** The fragment's lazy view model from the given store and factory producers. */
    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        // The producers are called on the first getValue, and the view model is then cached in the
        // lazy.
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
    }
}
