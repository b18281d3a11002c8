/*
 * Hosts the main TV screen: five content fragments share one frame and only one shows at a time,
 * beside a collapsible left navigation bar and a collapsible right profile bar. onCreate adds
 * every fragment, binds the bar views into keyed maps, wires focus and click listeners and
 * view-model observers, and seeds the AppState cursor and screen values. Key presses are checked
 * against AppState's cursor position and feature before they go to NavigationViewModel.handleKey.
 * Selection, expansion and fragment switching read and write those AppState fields and the two
 * expanded flags, so the lateinit views must be bound in onCreate before any listener or observer
 * calls the update methods.
 */
package com.symezo.project.premium.tv.ui.main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.Profile
import com.symezo.project.premium.tv.data.model.User
import com.symezo.project.premium.tv.ui.profile.ProfileActivity
import com.symezo.project.premium.tv.ui.search.SearchActivity
import com.symezo.project.premium.tv.ui.setting.SettingActivity
import com.mikhaellopez.gradientview.GradientView
import app.common.AppState
import app.home.HistoryContainerFragment
import app.home.FocusRequestHandler
import app.home.RightBarExpansionHandler
import app.home.LeftBarExpansionHandler
import app.home.MainClickListener
import app.home.MainFocusListener
import app.home.MainKeyHandler
import app.home.MainTvFragment
import app.home.MyBoxContainerFragment
import logging.Logger
import app.spotlight.SwitchObserver
import app.util.ViewModelUtils
import app.movie.blocks.NavigationViewModel
import androidx.core.content.ContextCompat

class MainActivity : FragmentActivity() {
  companion object {
    const val DEFAULT_FLAGS = 0
  }

  /**
   * Set from the SELECTED_PROFILE extra in onCreate; its path feeds both avatar images and its
   * name feeds the profile name label.
   */
  lateinit var profile: Profile

  /**
   * The fragment currently shown in main_content_frame; the click handlers pass it to
   * switchFragment as the side to hide, and switchFragment replaces it with the newly shown one.
   */
  lateinit var activeFragment: Fragment

  lateinit var leftBarGradientView: GradientView
  lateinit var leftBarIconGroup: LinearLayout
  lateinit var leftBarSearchContainer: LinearLayout
  lateinit var leftBarSearchActiveIndicator: View
  lateinit var leftBarSearchIcon: ImageView
  lateinit var leftBarSearchLabel: TextView
  lateinit var leftBarHomeContainer: LinearLayout
  lateinit var leftBarHomeActiveIndicator: View
  lateinit var leftBarHomeIcon: ImageView
  lateinit var leftBarHomeLabel: TextView
  lateinit var leftBarMovieContainer: LinearLayout
  lateinit var leftBarMovieActiveIndicator: View
  lateinit var leftBarMovieIcon: ImageView
  lateinit var leftBarMovieLabel: TextView
  lateinit var leftBarTVContainer: LinearLayout
  lateinit var leftBarTVActiveIndicator: View
  lateinit var leftBarTVIcon: ImageView
  lateinit var leftBarTVLabel: TextView
  lateinit var leftBarMyBoxContainer: LinearLayout
  lateinit var leftBarMyBoxActiveIndicator: View
  lateinit var leftBarMyBoxIcon: ImageView
  lateinit var leftBarMyBoxLabel: TextView
  lateinit var leftBarSettingContainer: LinearLayout
  lateinit var leftBarSettingActiveIndicator: View
  lateinit var leftBarSettingIcon: ImageView
  lateinit var leftBarSettingLabel: TextView

  /**
   * Profile bar views read by setRightBarExpanded, which swaps the two avatar containers and fades
   * the gradient, menu and subscription block.
   */
  lateinit var profileBarCollapsedAvatar: ImageView
  lateinit var profileBarExpandedAvatar: ImageView
  lateinit var profileBarGradientView: GradientView
  lateinit var profileBarCollapsedAvatarContainer: FrameLayout
  lateinit var profileBarExpandedAvatarContainer: LinearLayout
  lateinit var profileBarRightMenuContainer: LinearLayout
  lateinit var profileBarSubscriptionContainer: LinearLayout
  lateinit var profileBarLabelSwitchProfile: TextView
  lateinit var profileBarLabelHistory: TextView
  lateinit var profileBarLabelUpgrade: TextView
  lateinit var profileBarSubscriptionRemaining: TextView

  /**
   * The JvmName rename keeps the generated property setter from clashing on the JVM with the
   * public setLeftBarExpanded(Boolean) method, which has the same signature; the flag holds the
   * bar's current state so that method can return early on repeat calls.
   */
  @set:JvmName("setLeftBarExpandedField")
  var leftBarExpanded: Boolean = false
  /**
   * Renamed for the same reason as leftBarExpanded; setRightBarExpanded compares against it and
   * writes it last.
   */
  @set:JvmName("setRightBarExpandedField")
  var rightBarExpanded: Boolean = false

  /**
   * Scoped to this activity by viewModels(); its key, focus-request and bar-expansion streams are
   * observed in onCreate, and onKeyDown forwards the D-pad keys it consumes to handleKey.
   */
  val viewModel: NavigationViewModel by viewModels()

  /**
   * Maps each left bar button key to its views under "container", "icon", "active_indicator" and
   * "label"; the values are typed Any, so every reader casts them back. Filled once in onCreate
   * and iterated by the selection and indicator methods.
   */
  val leftBarButtons: HashMap<String, HashMap<String, Any>> = HashMap()
  /**
   * Same keyed layout as leftBarButtons, but each profile bar entry holds only a "label" view.
   */
  val rightBarButtons: HashMap<String, HashMap<String, Any>> = HashMap()

  /**
   * Each fragment is created once with the activity and reused; switching only hides and shows
   * them, so their views and state survive tab changes.
   */
  val homeFragment: MainHomeContainerFragment = MainHomeContainerFragment()
  val movieFragment: MainMovieContainerFragment = MainMovieContainerFragment()
  val tvFragment: MainTvFragment = MainTvFragment()
  val myBoxFragment: MyBoxContainerFragment = MyBoxContainerFragment()
  /**
   * JvmField exposes this fragment as a plain JVM field instead of through a getter.
   */
  @JvmField
  val historyFragment: HistoryContainerFragment = HistoryContainerFragment()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.main_activity)

    // All five fragments go into the same frame in one transaction and every one but homeFragment
    // is hidden, so home shows first; activeFragment is set to match right after commit.
    val fragmentManager = supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.add(R.id.main_content_frame, homeFragment)
    fragmentTransaction.add(R.id.main_content_frame, movieFragment)
    fragmentTransaction.hide(movieFragment)
    fragmentTransaction.add(R.id.main_content_frame, tvFragment)
    fragmentTransaction.hide(tvFragment)
    fragmentTransaction.add(R.id.main_content_frame, myBoxFragment)
    fragmentTransaction.hide(myBoxFragment)
    fragmentTransaction.add(R.id.main_content_frame, historyFragment)
    fragmentTransaction.hide(historyFragment)
    fragmentTransaction.commit()
    this.activeFragment = homeFragment

    // The extra is required: the !! throws if the starting intent lacks SELECTED_PROFILE, and the
    // cast throws if it holds some other Parcelable type.
    this.profile = intent.getParcelableExtra<Parcelable>("SELECTED_PROFILE")!! as Profile

    // The observers are tied to this activity's lifecycle, so the handlers built with this
    // activity only receive updates while it is active and are removed when it is destroyed.
    viewModel.keyEvent.observe(this, SwitchObserver(20, MainKeyHandler(this)))

    viewModel.focusRequests.observe(this, SwitchObserver(21, FocusRequestHandler(this)))

    // Each left bar container gets a focus listener and a click listener that call back into this
    // activity; the icon, label and indicator are kept in fields for the expansion and selection
    // methods.
    this.leftBarGradientView = findViewById(R.id.left_bar_gradient)
    this.leftBarIconGroup = findViewById(R.id.left_bar_icon_group)
    this.leftBarSearchContainer = findViewById(R.id.left_bar_search_container)
    this.leftBarSearchContainer.setOnFocusChangeListener(MainFocusListener(this, 3))
    this.leftBarSearchContainer.setOnClickListener(MainClickListener(this, 4))
    this.leftBarSearchActiveIndicator = findViewById(R.id.left_bar_search_active_indicator)
    this.leftBarSearchIcon = findViewById(R.id.left_bar_search_icon)
    this.leftBarSearchLabel = findViewById(R.id.left_bar_search_label)
    this.leftBarHomeContainer = findViewById(R.id.left_bar_home_container)
    this.leftBarHomeContainer.setOnFocusChangeListener(MainFocusListener(this, 5))
    this.leftBarHomeContainer.setOnClickListener(MainClickListener(this, 5))
    // Home takes the initial focus and its icon is tinted active, matching homeFragment as the
    // visible fragment.
    this.leftBarHomeContainer.requestFocus()
    this.leftBarHomeActiveIndicator = findViewById(R.id.left_bar_home_active_indicator)
    this.leftBarHomeIcon = findViewById(R.id.left_bar_home_icon)
    this.leftBarHomeIcon.setColorFilter(ContextCompat.getColor(this.leftBarHomeIcon.context, R.color.active_tint))
    this.leftBarHomeLabel = findViewById(R.id.left_bar_home_label)
    this.leftBarMovieContainer = findViewById(R.id.left_bar_movie_container)
    this.leftBarMovieContainer.setOnFocusChangeListener(MainFocusListener(this, 6))
    this.leftBarMovieContainer.setOnClickListener(MainClickListener(this, 6))
    this.leftBarMovieActiveIndicator = findViewById(R.id.left_bar_movie_active_indicator)
    this.leftBarMovieIcon = findViewById(R.id.left_bar_movie_icon)
    this.leftBarMovieLabel = findViewById(R.id.left_bar_movie_label)
    this.leftBarTVContainer = findViewById(R.id.left_bar_tv_container)
    this.leftBarTVContainer.setOnFocusChangeListener(MainFocusListener(this, 7))
    this.leftBarTVContainer.setOnClickListener(MainClickListener(this, 7))
    this.leftBarTVActiveIndicator = findViewById(R.id.left_bar_tv_active_indicator)
    this.leftBarTVIcon = findViewById(R.id.left_bar_tv_icon)
    this.leftBarTVLabel = findViewById(R.id.left_bar_tv_label)
    this.leftBarMyBoxContainer = findViewById(R.id.left_bar_my_box_container)
    this.leftBarMyBoxContainer.setOnFocusChangeListener(MainFocusListener(this, 8))
    this.leftBarMyBoxContainer.setOnClickListener(MainClickListener(this, 8))
    this.leftBarMyBoxActiveIndicator = findViewById(R.id.left_bar_my_box_active_indicator)
    this.leftBarMyBoxIcon = findViewById(R.id.left_bar_my_box_icon)
    this.leftBarMyBoxLabel = findViewById(R.id.left_bar_my_box_label)
    this.leftBarSettingContainer = findViewById(R.id.left_bar_setting_container)
    this.leftBarSettingContainer.setOnFocusChangeListener(MainFocusListener(this, 4))
    this.leftBarSettingContainer.setOnClickListener(MainClickListener(this, 3))
    this.leftBarSettingActiveIndicator = findViewById(R.id.left_bar_setting_active_indicator)
    this.leftBarSettingIcon = findViewById(R.id.left_bar_setting_icon)
    this.leftBarSettingLabel = findViewById(R.id.left_bar_setting_label)

    // Keying the views by button name lets updateLeftBarSelection and updateActiveIndicators treat
    // all six buttons alike instead of naming each field.
    this.leftBarButtons["MAIN_LEFT_BAR_BUTTON_SEARCH"] = hashMapOf(
      "container" to this.leftBarSearchContainer,
      "icon" to this.leftBarSearchIcon,
      "active_indicator" to this.leftBarSearchActiveIndicator,
      "label" to this.leftBarSearchLabel
    )

    this.leftBarButtons["MAIN_LEFT_BAR_BUTTON_HOME"] = hashMapOf(
      "container" to this.leftBarHomeContainer,
      "icon" to this.leftBarHomeIcon,
      "active_indicator" to this.leftBarHomeActiveIndicator,
      "label" to this.leftBarHomeLabel
    )

    this.leftBarButtons["MAIN_LEFT_BAR_BUTTON_MOVIE"] = hashMapOf(
      "container" to this.leftBarMovieContainer,
      "icon" to this.leftBarMovieIcon,
      "active_indicator" to this.leftBarMovieActiveIndicator,
      "label" to this.leftBarMovieLabel
    )

    this.leftBarButtons["MAIN_LEFT_BAR_BUTTON_TV"] = hashMapOf(
      "container" to this.leftBarTVContainer,
      "icon" to this.leftBarTVIcon,
      "active_indicator" to this.leftBarTVActiveIndicator,
      "label" to this.leftBarTVLabel
    )

    this.leftBarButtons["MAIN_LEFT_BAR_BUTTON_MY_BOX"] = hashMapOf(
      "container" to this.leftBarMyBoxContainer,
      "icon" to this.leftBarMyBoxIcon,
      "active_indicator" to this.leftBarMyBoxActiveIndicator,
      "label" to this.leftBarMyBoxLabel
    )

    this.leftBarButtons["MAIN_LEFT_BAR_BUTTON_SETTING"] = hashMapOf(
      "container" to this.leftBarSettingContainer,
      "icon" to this.leftBarSettingIcon,
      "active_indicator" to this.leftBarSettingActiveIndicator,
      "label" to this.leftBarSettingLabel
    )

    this.profileBarCollapsedAvatar = findViewById(R.id.collapsed_avatar)
    this.profileBarExpandedAvatar = findViewById(R.id.expanded_avatar)

    // Both avatars load the same profile image with Glide, center-cropped; which container is
    // visible depends on the right bar state.
    Glide.with(this).load(profile.path).centerCrop().into(this.profileBarCollapsedAvatar)
    Glide.with(this).load(profile.path).centerCrop().into(this.profileBarExpandedAvatar)

    val profileBarSubscriptionStatusContainer: LinearLayout = findViewById(R.id.profile_bar_subscription_status_container)
    val profileBarSubscriptionType: TextView = findViewById(R.id.profile_bar_subscription_type)
    // Only an explicit isPremium of true shows "Premium"; a null user or a false flag shows
    // "Limited".
    profileBarSubscriptionType.text = if (ViewModelUtils.getCurrentUser()?.isPremium == true) "Premium" else "Limited"
    this.profileBarSubscriptionRemaining = findViewById(R.id.profile_bar_subscription_remaining)
    // The remaining-time label is hidden when both days and hours are zero or less. Otherwise a
    // positive day count wins: 3 days and 10 hours gives "Expire in 3 days", and 0 days and 5
    // hours gives "Expire in 5 hours". With no current user, the label keeps its layout text and
    // visibility.
    val user: User? = ViewModelUtils.getCurrentUser()
    if (user != null) {
      if (user.premiumRemainingInDays <= 0 && ViewModelUtils.getCurrentUser()!!.premiumRemainingInHours <= 0) {
        this.profileBarSubscriptionRemaining.visibility = View.GONE
      } else {
        profileBarSubscriptionRemaining.text = if (ViewModelUtils.getCurrentUser()!!.premiumRemainingInDays > 0) {
          "Expire in "
              .plus(ViewModelUtils.getCurrentUser()!!.premiumRemainingInDays)
              .plus(" days")
        } else {
          if (ViewModelUtils.getCurrentUser()!!.premiumRemainingInHours > 0) {
            "Expire in "
                .plus(ViewModelUtils.getCurrentUser()!!.premiumRemainingInHours)
                .plus(" hours")
          } else {
            this.profileBarSubscriptionRemaining.visibility = View.GONE
            ""
          }
        }
      }
    }

    this.profileBarSubscriptionContainer = findViewById(R.id.profile_bar_subscription_container)
    this.profileBarExpandedAvatarContainer = findViewById(R.id.expanded_avatar_container)
    this.profileBarCollapsedAvatarContainer = findViewById(R.id.collapsed_avatar_container)
    this.profileBarGradientView = findViewById(R.id.profile_bar_gradient)
    this.profileBarRightMenuContainer = findViewById(R.id.right_menu_container)
    // The name label is set once here and not kept as a field, since nothing else updates it.
    findViewById<TextView>(R.id.profile_bar_profile_name).text = profile.name

    // Profile bar labels get focus and click listeners the same way as the left bar containers.
    this.profileBarLabelHistory = findViewById(R.id.profile_bar_label_history)
    this.profileBarLabelHistory.setOnFocusChangeListener(MainFocusListener(this, 0))
    this.profileBarLabelHistory.setOnClickListener(MainClickListener(this, 0))
    this.profileBarLabelSwitchProfile = findViewById(R.id.profile_bar_label_switch_profile)
    this.profileBarLabelSwitchProfile.setOnFocusChangeListener(MainFocusListener(this, 1))
    this.profileBarLabelSwitchProfile.setOnClickListener(MainClickListener(this, 1))
    this.profileBarLabelUpgrade = findViewById(R.id.profile_bar_label_upgrade)
    this.profileBarLabelUpgrade.setOnFocusChangeListener(MainFocusListener(this, 2))
    this.profileBarLabelUpgrade.setOnClickListener(MainClickListener(this, 2))

    // These keys are what onRightBarButtonClick and updateRightBarSelection match against.
    this.rightBarButtons["MAIN_RIGHT_BAR_BUTTON_HISTORY"] = hashMapOf("label" to this.profileBarLabelHistory)
    this.rightBarButtons["MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE"] = hashMapOf("label" to this.profileBarLabelSwitchProfile)
    this.rightBarButtons["MAIN_RIGHT_BAR_BUTTON_UPGRADE"] = hashMapOf("label" to this.profileBarLabelUpgrade)

    // Expansion changes posted to the view model reach setLeftBarExpanded and setRightBarExpanded
    // through these handlers.
    viewModel.leftBarExpansion.observe(this, SwitchObserver(18, LeftBarExpansionHandler(this)))

    viewModel.rightBarExpansion.observe(this, SwitchObserver(19, RightBarExpansionHandler(this)))

    // Seeds the shared cursor so the first key press is routed as if focus sat on the home movie
    // list in the home movie feature; onKeyDown and onResume read these values.
    AppState.setCursorCurrentActivity("MAIN_ACTIVITY")
    AppState.setCursorCurrentPosition("MOVIE_HOME_MOVIE_LIST")
    AppState.setCursorCurrentFeature("MAIN_HOME_MOVIE_FEATURE_NAME")
    AppState.setActiveContentScreen("MAIN_HOME_SCREEN")
  }

  /**
   * Logs the AppState cursor values, then decides per D-pad key whether the view model takes the
   * key. When the cursor position is not one of the five content lists, for example a bar
   * position, the key goes to viewModel.handleKey and is consumed. Inside a list, only the logged
   * special cases are consumed; every other key falls to super, so the focused view moves focus
   * normally. Non-D-pad keys always go to super.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    Logger.debug("onKeyDown: ------------------------")
    Logger.debug("onKeyDown: CURSOR_CURRENT_POSITION ".plus(AppState.getCursorPosition()))
    Logger.debug("onKeyDown: CURSOR_CURRENT_FEATURE ".plus(AppState.getCursorFeature()))
    Logger.debug("onKeyDown: CURSOR_CURRENT_ACTIVITY ".plus(AppState.getCursorCurrentActivity()))
    Logger.debug("onKeyDown: CURRENT_ACTIVE_CONTENT_SCREEN ".plus(AppState.getActiveContentScreen()))
    val cursorPosition = AppState.getCursorPosition()
    when (keyCode) {
      KeyEvent.KEYCODE_DPAD_LEFT -> {
        // Cursor outside the content lists: no inner check runs and the key goes straight to the
        // view model.
        if (!arrayListOf(
            "MOVIE_HOME_MOVIE_LIST", "MAIN_MOVIE_LIST",
            "MAIN_TV_LIST", "MAIN_MY_BOX_LIST", "MAIN_HISTORY_LIST"
          ).contains(cursorPosition)
        ) {
          Logger.debug("onKeyDown: case 1")
        } else {
          if (AppState.getCursorFeature() == "MAIN_HOME_MOVIE_FEATURE_NAME" && AppState.getMovieFeatureIndex() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug("onKeyDown: case 2")
          } else if (AppState.getCursorFeature() == "MAIN_HOME_SPOTLIGHT_FEATURE_NAME") {
            Logger.debug("onKeyDown: case 3")
          } else if (AppState.getCursorFeature() == "MAIN_HISTORY_FEATURE" && AppState.getHistoryFeatureIndex() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug("onKeyDown: case 4")
          } else {
            // A list position with no special case lets the framework's default focus search move
            // between items.
            Logger.debug("onKeyDown: case default")
            return super.onKeyDown(keyCode, event)
          }
        }
        // Returning true marks the event consumed, so the framework does not also move focus.
        viewModel.handleKey(keyCode)

        return true
      }

      KeyEvent.KEYCODE_DPAD_RIGHT -> {
        if (!arrayListOf(
            "MOVIE_HOME_MOVIE_LIST", "MAIN_MOVIE_LIST",
            "MAIN_TV_LIST", "MAIN_MY_BOX_LIST", "MAIN_HISTORY_LIST"
          ).contains(cursorPosition)
        ) {
          Logger.debug("onKeyDown: case 1")
        } else {
          if (AppState.getCursorFeature() == "MAIN_HOME_MOVIE_FEATURE_NAME" && AppState.getMovieFeatureIndex() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug("onKeyDown: case 2")
          } else if (AppState.getCursorFeature() == "MAIN_HOME_SPOTLIGHT_FEATURE_NAME") {
            Logger.debug("onKeyDown: case 3")
          } else if (AppState.getCursorFeature() == "MAIN_HISTORY_FEATURE" && AppState.getHistoryFeatureIndex() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug("onKeyDown: case 4")
          } else {
            Logger.debug("onKeyDown: case default")
            return super.onKeyDown(keyCode, event)
          }
        }
        viewModel.handleKey(keyCode)

        return true
      }

      KeyEvent.KEYCODE_DPAD_UP -> {
        if (!arrayListOf(
            "MOVIE_HOME_MOVIE_LIST", "MAIN_MOVIE_LIST",
            "MAIN_TV_LIST", "MAIN_MY_BOX_LIST", "MAIN_HISTORY_LIST"
          ).contains(cursorPosition)
        ) {
          Logger.debug("onKeyDown: case 1")
        } else {
          // At index 0 of the home movie feature or the history feature, up is taken by the view
          // model. For example, history index 0 on MAIN_HISTORY_LIST is consumed, while history
          // index 2 falls through to super. The spotlight feature is taken at any index.
          if (AppState.getCursorFeature() == "MAIN_HOME_MOVIE_FEATURE_NAME" && AppState.getMovieFeatureIndex() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug("onKeyDown: case 2")
          } else if (AppState.getCursorFeature() == "MAIN_HOME_SPOTLIGHT_FEATURE_NAME") {
            Logger.debug("onKeyDown: case 3")
          } else if (AppState.getCursorFeature() == "MAIN_HISTORY_FEATURE" && AppState.getHistoryFeatureIndex() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug("onKeyDown: case 4")
          } else {
            Logger.debug("onKeyDown: case default")
            return super.onKeyDown(keyCode, event)
          }
        }
        viewModel.handleKey(keyCode)
        return true
      }

      KeyEvent.KEYCODE_DPAD_DOWN -> {
        if (!arrayListOf(
            "MOVIE_HOME_MOVIE_LIST", "MAIN_MOVIE_LIST",
            "MAIN_TV_LIST", "MAIN_MY_BOX_LIST",
            "MAIN_HISTORY_LIST"
          ).contains(cursorPosition)
        ) {
          Logger.debug("onKeyDown: case 1")
        } else {
          if (AppState.getCursorFeature() == "MAIN_HOME_MOVIE_FEATURE_NAME" && AppState.getMovieFeatureIndex() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug("onKeyDown: case 2")
          } else if (AppState.getCursorFeature() == "MAIN_HOME_SPOTLIGHT_FEATURE_NAME") {
            Logger.debug("onKeyDown: case 3")
          } else if (AppState.getCursorFeature() == "MAIN_HISTORY_FEATURE" && AppState.getHistoryFeatureIndex() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            Logger.debug("onKeyDown: case 4")
          } else {
            Logger.debug("onKeyDown: case default")
            return super.onKeyDown(keyCode, event)
          }
        }
        viewModel.handleKey(keyCode)
        return true
      }

      else -> {
        Logger.debug("onKeyDown: does not overwrite this key")
      }
    }

    // Only keys outside the four D-pad cases reach this line.
    return super.onKeyDown(keyCode, event)
  }

  /**
   * Maps the screen stored in AppState back to its left bar key, so the indicator is right again
   * after Search or Setting closes. The history screen and unknown values map to an empty key,
   * which matches no entry and so hides every indicator.
   */
  override fun onResume() {
    super.onResume()
    val activeTab: String = when(AppState.getActiveContentScreen()) {
      "MAIN_HOME_SCREEN" -> "MAIN_LEFT_BAR_BUTTON_HOME"
      "MAIN_MOVIE_SCREEN" -> "MAIN_LEFT_BAR_BUTTON_MOVIE"
      "MAIN_TV_SCREEN" -> "MAIN_LEFT_BAR_BUTTON_TV"
      "MAIN_MY_BOX_SCREEN" -> "MAIN_LEFT_BAR_BUTTON_MY_BOX"
      else -> ""
    }

    updateActiveIndicators(activeTab)
  }

  /**
   * With isSelected true, highlights activeTab's entry with the active tint and a bold label,
   * stores it as the cursor position, marks the left bar as the cursor feature, expands the left
   * bar and collapses the right one. With isSelected false, every entry goes back to white with a
   * regular typeface and the bars are left as they are.
   */
  fun updateLeftBarSelection(activeTab: String, isSelected: Boolean) {
    for ((key, _) in leftBarButtons) {
      if (isSelected) {
        if (key === activeTab) {
          AppState.setCursorCurrentPosition(activeTab)
          (leftBarButtons[key]!!["icon"] as ImageView).setColorFilter(
            ContextCompat.getColor((leftBarButtons[key]!!["icon"] as ImageView).context, R.color.active_tint)
          )
          (leftBarButtons[key]!!["label"] as TextView).setTypeface(Typeface.DEFAULT_BOLD)
          (leftBarButtons[key]!!["label"] as TextView).setTextColor(
            ContextCompat.getColor((leftBarButtons[key]!!["label"] as TextView).context, R.color.active_tint)
          )
        }
        AppState.setCursorCurrentFeature("MAIN_LEFT_BAR_FEATURE_NAME")
        setLeftBarExpanded(isSelected)
        setRightBarExpanded(false)
      } else {
        (leftBarButtons[key]!!["icon"] as ImageView).setColorFilter(
          ContextCompat.getColor((leftBarButtons[key]!!["icon"] as ImageView).context, R.color.white)
        )
        (leftBarButtons[key]!!["label"] as TextView).setTypeface(Typeface.DEFAULT)
        (leftBarButtons[key]!!["label"] as TextView).setTextColor(
          ContextCompat.getColor((leftBarButtons[key]!!["label"] as TextView).context, R.color.white)
        )
      }
    }
  }

  /**
   * Mirrors updateRightBarSelection's left-bar counterpart: the selected label gets the active
   * tint, and it turns bold unless it is the switch-profile label, which keeps the regular
   * typeface. Selecting also marks the right bar as the cursor feature, collapses the left bar and
   * expands the right one.
   */
  fun updateRightBarSelection(activeTab: String, isSelected: Boolean) {
    for ((key, _) in rightBarButtons) {
      if (isSelected) {
        if (key === activeTab) {
          AppState.setCursorCurrentPosition(activeTab)
          (rightBarButtons[key]!!["label"] as TextView).setTypeface(
            if (activeTab == "MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE")
              Typeface.DEFAULT
             else Typeface.DEFAULT_BOLD
          )
          (rightBarButtons[key]!!["label"] as TextView).setTextColor(
            ContextCompat.getColor((rightBarButtons[key]!!["label"] as TextView).context, R.color.active_tint)
          )
        }
        AppState.setCursorCurrentFeature("MAIN_RIGHT_BAR_FEATURE_NAME")
        setLeftBarExpanded(false)
        setRightBarExpanded(isSelected)
      } else {
        (rightBarButtons[key]!!["label"] as TextView).setTypeface(Typeface.DEFAULT)
        (rightBarButtons[key]!!["label"] as TextView).setTextColor(
          ContextCompat.getColor((rightBarButtons[key]!!["label"] as TextView).context, R.color.white)
        )
      }
    }
  }

  /**
   * Returns at once when from and to are the same. Otherwise it records the matching screen name
   * in AppState, which onResume reads later, then hides from and shows to in one transaction. A to
   * fragment that is not one of the five leaves the stored screen unchanged. If the check below
   * throws, it does so before commit, so the hide is never applied and activeFragment keeps its
   * old value.
   */
  fun switchFragment(from: Fragment, to: Fragment) {
    if (from == to) return

    if (to == homeFragment) AppState.setActiveContentScreen("MAIN_HOME_SCREEN")
    else if (to == movieFragment) AppState.setActiveContentScreen("MAIN_MOVIE_SCREEN")
    else if (to == tvFragment) AppState.setActiveContentScreen("MAIN_TV_SCREEN")
    else if (to == myBoxFragment) AppState.setActiveContentScreen("MAIN_MY_BOX_SCREEN")
    else if (to == historyFragment) AppState.setActiveContentScreen("MAIN_HISTORY_SCREEN")

    val fragmentManager = supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.hide(from)
    // A fragment owned by another manager cannot be shown in this transaction
    val attachedManager = if (to.isAdded) to.parentFragmentManager else null
    if (attachedManager != null && attachedManager !== fragmentManager) {
      throw IllegalStateException(
        "Cannot show Fragment attached to a different FragmentManager. Fragment " + to.toString() +
          " is already attached to a FragmentManager."
      )
    }
    fragmentTransaction.show(to)
    // Set before commit; commit only schedules the transaction, so this field can briefly lead
    // what is on screen.
    activeFragment = to
    fragmentTransaction.commit()
  }

  /**
   * Back only collapses whichever bar is open and does not call super, so pressing back does not
   * close this activity through this method.
   */
  override fun onBackPressed() {
    if (rightBarExpanded) {
      setRightBarExpanded(false)
    }
    if (leftBarExpanded) {
      setLeftBarExpanded(false)
    }
  }

  /**
   * Returns early when the bar is already in the requested state, so repeat calls start no new
   * animations. Otherwise it shows or hides all six labels, fades the gradient and labels over 200
   * ms with a linear curve, and resizes the icon group between the _52dp and _105dp dimensions.
   */
  fun setLeftBarExpanded(expanded: Boolean) {
    if (expanded == leftBarExpanded) return

    // Visibility changes at once and the alpha animations follow. On expand, labels left at alpha
    // 0 by an earlier collapse appear transparent and fade in. On collapse they are GONE
    // immediately, so their fade-out is not seen.
    if (expanded) {
      this.leftBarSearchLabel.visibility = View.VISIBLE
      this.leftBarHomeLabel.visibility = View.VISIBLE
      this.leftBarMovieLabel.visibility = View.VISIBLE
      this.leftBarTVLabel.visibility = View.VISIBLE
      this.leftBarMyBoxLabel.visibility = View.VISIBLE
      this.leftBarSettingLabel.visibility = View.VISIBLE
    } else {
      this.leftBarSearchLabel.visibility = View.GONE
      this.leftBarHomeLabel.visibility = View.GONE
      this.leftBarMovieLabel.visibility = View.GONE
      this.leftBarTVLabel.visibility = View.GONE
      this.leftBarMyBoxLabel.visibility = View.GONE
      this.leftBarSettingLabel.visibility = View.GONE
    }

    this.leftBarGradientView.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.leftBarSearchLabel.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.leftBarHomeLabel.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.leftBarMovieLabel.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.leftBarTVLabel.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.leftBarMyBoxLabel.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.leftBarSettingLabel.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }

    // getDimension returns pixels as a float, truncated by toInt. Reassigning through
    // setLayoutParams makes the view request a new layout with the new width.
    val layoutParams = this.leftBarIconGroup.layoutParams
    layoutParams.width = this.leftBarIconGroup.context.resources.getDimension(if (expanded) R.dimen._105dp else R.dimen._52dp).toInt()
    this.leftBarIconGroup.setLayoutParams(layoutParams)

    // Written last, after every view change, so the early return above compares against the state
    // actually on screen.
    leftBarExpanded = expanded
  }

  /**
   * Swaps which avatar container is visible, then fades the expanded avatar, gradient, menu and
   * subscription block to 1 on expand and 0 on collapse, with the collapsed avatar going the
   * opposite way. The menu and subscription block only change alpha, so when collapsed they keep
   * their layout space while transparent.
   */
  fun setRightBarExpanded(expanded: Boolean) {
    if (expanded == rightBarExpanded) return

    if (expanded) {
      this.profileBarExpandedAvatarContainer.visibility = View.VISIBLE
      this.profileBarCollapsedAvatarContainer.visibility = View.GONE
    } else {
      this.profileBarExpandedAvatarContainer.visibility = View.GONE
      this.profileBarCollapsedAvatarContainer.visibility = View.VISIBLE
    }

    this.profileBarExpandedAvatarContainer.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.profileBarCollapsedAvatarContainer.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 0f else 1f)
      startDelay = 0
      start()
    }
    this.profileBarGradientView.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.profileBarRightMenuContainer.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }
    this.profileBarSubscriptionContainer.animate().apply {
      interpolator = LinearInterpolator()
      duration = 200
      alpha(if (expanded) 1f else 0f)
      startDelay = 0
      start()
    }

    rightBarExpanded = expanded
  }

  /**
   * Search and Setting are skipped, so their indicators are never changed here. Each of the other
   * four shows only when its key equals activeTab; the rest become INVISIBLE rather than GONE, so
   * the bar layout does not shift. For example, "MAIN_LEFT_BAR_BUTTON_TV" shows the TV indicator
   * and hides home, movie and my box.
   */
  fun updateActiveIndicators(activeTab: String) {
    for ((key, _) in leftBarButtons) {
      if (key == "MAIN_LEFT_BAR_BUTTON_SEARCH" || key == "MAIN_LEFT_BAR_BUTTON_SETTING") continue
      val activeIndicator = leftBarButtons[key]!!["active_indicator"] as View
      activeIndicator.visibility = if (key == activeTab) View.VISIBLE else View.INVISIBLE
    }
  }

  /**
   * The four content keys swap fragments in place. Search and Setting start separate activities
   * with a fade, and this activity stays underneath; the search intent carries INIT_TYPE "search".
   * The indicator update afterwards hides all four indicators for Search or Setting, and onResume
   * restores the right one from AppState on return.
   */
  fun onLeftBarButtonClick(button: String) {
    when (button) {
      "MAIN_LEFT_BAR_BUTTON_HOME" -> {
        switchFragment(activeFragment, homeFragment)
      }
      "MAIN_LEFT_BAR_BUTTON_MOVIE" -> {
        switchFragment(activeFragment, movieFragment)
      }
      "MAIN_LEFT_BAR_BUTTON_TV" -> {
        switchFragment(activeFragment, tvFragment)
      }
      "MAIN_LEFT_BAR_BUTTON_MY_BOX" -> {
        switchFragment(activeFragment, myBoxFragment)
      }
      "MAIN_LEFT_BAR_BUTTON_SEARCH" -> {
        val searchIntent = Intent(this, SearchActivity::class.java)
        searchIntent.putExtra("INIT_TYPE", "search")
        this.startActivity(searchIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
      }
      "MAIN_LEFT_BAR_BUTTON_SETTING" -> {
        val settingIntent = Intent(this, SettingActivity::class.java)
        this.startActivity(settingIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
      }
    }

    updateActiveIndicators(button)
  }

  /**
   * History swaps in historyFragment. Switch profile opens ProfileActivity and finishes this
   * activity, so back will not return here. Because no right bar key matches a left bar key, the
   * indicator update hides all four left indicators for every button.
   */
  fun onRightBarButtonClick(button: String) {
    when (button) {
      "MAIN_RIGHT_BAR_BUTTON_HISTORY" -> {
        switchFragment(activeFragment, historyFragment)
      }
      "MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE" -> {
        this.startActivity(Intent(this, ProfileActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        this.finish()
      }
      "MAIN_RIGHT_BAR_BUTTON_UPGRADE" -> {
        // Upgrade has no action here
      }
    }

    updateActiveIndicators(button)
  }
}
