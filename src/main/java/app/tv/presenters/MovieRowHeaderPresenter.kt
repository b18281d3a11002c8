/*
 * Replaces the default row header view with an inflated layout, then writes the row header's name
 * into its label after the base presenter's own binding has run.
 */
package app.tv.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter

import com.doubleeight.doublethree.tv.R

// Custom header presenter for row labels: shows the row's header name.
class MovieRowHeaderPresenter : RowHeaderPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.movie_list_header, parent, false)
        return RowHeaderPresenter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // Items that are not a ListRow throw ClassCastException; a row whose header item is null
        // fails when its name is read below.
        val rowHeader: Row = item as ListRow
        val labelView = viewHolder.view.findViewById<TextView>(R.id.label_header)
        labelView.text = rowHeader.headerItem.name
    }

}
