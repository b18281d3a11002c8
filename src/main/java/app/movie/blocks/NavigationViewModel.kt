/*
 * Each method writes one LiveData with setValue, so callers must be on the main thread. A repeated
 * key code or an equal request is delivered again, because LiveData notifies on every setValue. An
 * observer that is inactive while several values arrive receives only the last one when it becomes
 * active.
 */
package app.movie.blocks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * MainActivity's view model, shared by every screen of the activity (each takes it from the
 * activity's store). It passes the D-pad keys and the focus requests between the activity's bars
 * and the content screens.
 */
class NavigationViewModel : ViewModel() {

    /**
     * The last D-pad key code that MainActivity handed on; each content screen reacts to it while
     * it is shown.
     */
    @JvmField
    val keyEvent = MutableLiveData<Int>()

    /**
     * Focus requests as feature to target maps, e.g. MAIN_RIGHT_BAR_FEATURE_NAME to
     * MAIN_RIGHT_BAR_BUTTON_HISTORY, or MOVIE_HOME_SPOTLIGHT to a transition name or position.
     */
    @JvmField
    val focusRequests = MutableLiveData<HashMap<String, Any>>()

    /**
     * Written by setLeftBarActive, while rightBarExpansion below is written by
     * setProfileBarActive.
     */
    @JvmField
    val leftBarExpansion = MutableLiveData<Boolean>()

    @JvmField
    val rightBarExpansion = MutableLiveData<Boolean>()

    fun handleKey(keyCode: Int) {
        keyEvent.value = keyCode
    }

    /**
     * The map is stored as given, not copied, so a caller that later changes it changes what
     * observers read.
     */
    fun sendFocusRequest(request: HashMap<String, Any>) {
        focusRequests.value = request
    }

    fun setLeftBarActive(active: Boolean) {
        leftBarExpansion.value = active
    }

    fun setProfileBarActive(active: Boolean) {
        rightBarExpansion.value = active
    }
}
