/*
 * A one-row adapter that shows the configured "no media available" message as a placeholder in
 * place of real list content. The row has no backing item, so getItem returns null and getItemId
 * returns 0.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo

class NoDataAdapter(val inflater: LayoutInflater) : BaseAdapter() {

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The item_no_data layout must have a TextView as its root, because of the cast on the
        // next line.
        val view = convertView ?: inflater.inflate(R.layout.item_no_data, parent, false)
        (view as TextView).text = Config.UiMessagesConfiguration.getUiMessageByTag(view.context, UiMessageInfo.NO_MEDIA_AVAILABLE)
        return view
    }
}
