/*
 * Small Android helpers: view margins in dp, dp-to-pixel conversion, string storage in private
 * SharedPreferences, and toasts. setViewMargins converts every side through dpToPx, and the
 * Context.showToast extension forwards to the three-argument showToast.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson

/**
 * The right margin is always set to 0, whatever it was before. The cast throws ClassCastException
 * unless the parent uses MarginLayoutParams.
 */
fun View.setViewMargins(left: Int, top: Int, bottom: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        context.dpToPx(left).toInt(),
        context.dpToPx(top).toInt(),
        context.dpToPx(0).toInt(),
        context.dpToPx(bottom).toInt()
    )
    // Assigning layoutParams back makes the view lay itself out again with the new margins.
    layoutParams = params
}

// Extension function to convert dp to pixels
fun Context.dpToPx(dp: Int): Float {
    val density = resources.displayMetrics.density
    // For example, 16dp at density 2.0 gives 32px. Callers that use toInt() drop fractions, so 3dp
    // at 1.5 gives 4.
    return dp * density
}

/**
 * Returns null when the key is absent. Everything savePreference writes is a string, so values
 * stored there read back through getString.
 */
fun getStoredPreference(activity: Activity, prefName: String?, key: String?): String? {
    val sharedPreferences =
        activity.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    return sharedPreferences.getString(
        key,
        null
    )
}

/**
 * Every value is turned into a string before it is stored, so getStoredPreference can read
 * anything saved here.
 */
fun savePreference(activity: FragmentActivity, prefName: String?, key: String?, value: Any, isArray: Boolean) {
    val sharedPreferences =
        activity.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()

    // Strings are stored as they are, even when isArray is set. For example, listOf(1, 2) is saved
    // as the JSON "[1,2]" with isArray, and as "[1, 2]" without it.
    val set = when {
        isArray && value !is String -> Gson().toJson(value).toString()
        else -> value.toString()
    }
    // apply writes to disk in the background, and the new value is visible at once to later reads
    // from the same preferences.
    editor.putString(key, set).apply()
    editor.apply()
}

// Function to show a toast with a custom message and duration
fun showToast(context: Context, message: String, isLong: Boolean) {
    // Makes the toast and shows it in one step. isLong picks between the two platform durations.
    Toast.makeText(
        context,
        message,
        if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()
}

/**
 * The extension and the top-level showToast would otherwise compile to the same JVM signature,
 * showToast(Context, String, boolean), so the extension gets a different JVM name.
 */
@JvmName("showToastOf")
fun Context.showToast(message: String, isLong: Boolean = false) = showToast(this, message, isLong)
