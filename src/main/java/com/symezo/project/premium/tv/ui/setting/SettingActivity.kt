/*
 * Runs a settings screen that has a back button, a version label and two focusable buttons, one to
 * exit the app and one to sign out. Each clickable view gets a ControlClickListener and each
 * button a ControlFocusListener built with this activity and an index. The controls map links a
 * control name to its container and label. highlightControl reads that map to recolor a control.
 */
package com.symezo.project.premium.tv.ui.setting

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import listeners.ControlClickListener
import listeners.ControlFocusListener
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import com.doubleeight.doublethree.tv.R
import java.util.HashMap

class SettingActivity : FragmentActivity() {
    private lateinit var buttonSignOut: ViewGroup
    private lateinit var labelSignOut: TextView
    private lateinit var buttonExitApp: ViewGroup
    private lateinit var labelExitApp: TextView

    /**
     * Outer keys are "CONTROL_EXIT_APP" and "CONTROL_SIGN_OUT". Each inner map holds "container"
     * and "label", which are the exact keys highlightControl reads.
     */
    private val controls = HashMap<String, HashMap<String, Any>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_activity)

        val backButton = findViewById<ImageView>(R.id.back_button)
        backButton.setOnClickListener(ControlClickListener(this, 0))

        val versionLabel = findViewById<TextView>(R.id.label_version)
        // The formatted string setting_version receives "1002" as its format argument.
        versionLabel.text = versionLabel.context.resources.getString(
            R.string.setting_version,
            1002.toString())

        buttonExitApp = findViewById(R.id.button_exit_app)
        buttonExitApp.setOnClickListener(ControlClickListener(this, 1))
        buttonExitApp.setOnFocusChangeListener(ControlFocusListener(this, 0))
        labelExitApp = findViewById(R.id.label_exit_app)

        buttonSignOut = findViewById(R.id.button_sign_out)
        buttonSignOut.setOnClickListener(ControlClickListener(this, 2))
        buttonSignOut.setOnFocusChangeListener(ControlFocusListener(this, 1))
        labelSignOut = findViewById(R.id.label_sign_out)

        // The map is filled only at the end of onCreate, so highlightControl works only once
        // onCreate has finished.
        controls["CONTROL_EXIT_APP"] = hashMapOf(
            "container" to buttonExitApp,
            "label" to labelExitApp
        )

        controls["CONTROL_SIGN_OUT"] = hashMapOf(
            "container" to buttonSignOut,
            "label" to labelSignOut
        )
    }

    /**
     * name must be a key in controls, or the !! throws NullPointerException. Each container must
     * also be a LinearLayout, or the cast throws ClassCastException.
     */
    fun highlightControl(name: String, isFocus: Boolean) {
        controls.forEach { (controlName, _) ->
            val container = controls[name]!!["container"] as LinearLayout
            val label = controls[name]!!["label"] as TextView
            val labelColor: Int

            // When focused, the named control gets a white background and a black label. When
            // unfocused, it gets a transparent background and a white label.
            if (isFocus) {
                if (name != controlName) return@forEach
                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.white))
                labelColor = ContextCompat.getColor(label.context, R.color.black)
            } else {
                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.transparent))
                labelColor = ContextCompat.getColor(label.context, R.color.white)
            }

            label.setTextColor(labelColor)
        }
    }
}
