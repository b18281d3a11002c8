package app.settings

import com.symezo.project.premium.tv.data.model.Subtitle

/**
 * Receives the choices made in the player's setting list (SettingAdapter).
 */
interface SettingsListener {
    /** An option was clicked. */
    fun onSubtitleSelected(subtitle: Subtitle)

    /** The focus moved onto an option. */
    fun onSubtitleChanged(subtitle: Subtitle)
}
