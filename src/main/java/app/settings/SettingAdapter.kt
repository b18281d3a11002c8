/*
 * Lists player setting options in a RecyclerView and marks one as selected. The selected index
 * comes from matching subtitle language codes against selectedValue when view holders are created.
 * Binding then uses that index to color the row, set its label and show the icon. Focus and click
 * handling go to helper listeners that receive this adapter.
 */
package app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ClickListener
import app.ui.FocusHandler
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.Subtitle
import com.symezo.project.premium.tv.ui.player.PlayerSettingFragment

/**
 * Adapter:
 * Player setting adapter for the subtitle and quality options
 */
class SettingAdapter(context: Context, @JvmField val items: ArrayList<Any>, private val type: String,
          @JvmField var selectedValue: Any?, listener: PlayerSettingFragment) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Stays 0 when no subtitle matches selectedValue, so the first row then shows as selected.
	 */
	@JvmField var selectedPosition = 0
	@JvmField val listener: SettingsListener = listener

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Runs on every view-holder creation. All items must be Subtitle or the cast throws, and
		// with duplicate codes the last match wins.
		if (type == "subtitle") {
			items.forEachIndexed { index, item ->
				if ((item as Subtitle).languageCode == selectedValue) selectedPosition = index
			}
		}

		val view = LayoutInflater.from(parent.context)
				.inflate(
						R.layout.player_setting_item,
						parent,
						false)

		return OptionViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val view = holder as OptionViewHolder

		// Only the subtitle type yields an item; for quality or any other type the null item skips
		// all binding below.
		val item: Subtitle? = when (type) {
			"subtitle" -> items[position] as Subtitle
			"quality" -> null
			else -> null
		}

		item?.let {
			view.container.onFocusChangeListener = FocusHandler(view.container, this, view, position, item)
			view.container.setOnClickListener(ClickListener(position, 1, this, item))

			// The selected row (selectedPosition, from the language-code match or a click) is
			// highlighted.
			if (position == selectedPosition) view.container.run { setBackgroundColor(ContextCompat.getColor(context, R.color.white)) }
			val label = if (type == "subtitle") item.language else "null"
			view.label.run {
				text = label
				if (position == selectedPosition) setTextColor(ContextCompat.getColor(context, R.color.black))
			}

			updateIcon(view.icon, position)
		}
	}

	fun updateIcon(view: ImageView, position: Int) {
		// The icon shows when selectedValue equals the row index or the row is selectedPosition;
		// for position 2 with selectedPosition 2 it is visible whatever selectedValue holds. The
		// tint is applied on every call.
		view.visibility = if (selectedValue == position || position == selectedPosition) View.VISIBLE else View.INVISIBLE
		view.setColorFilter(ContextCompat.getColor(view.context, R.color.active_tint))
	}

	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * Looks up the row container, icon and label once per inflated view, so binding reuses them.
	 */
	class OptionViewHolder(itemView: View) :
			RecyclerView.ViewHolder(itemView) {
		val container: LinearLayout = itemView.findViewById(R.id.item_container)
		@JvmField val icon: ImageView = itemView.findViewById(R.id.item_icon)
		@JvmField val label: TextView = itemView.findViewById(R.id.item_label)

	}
}
