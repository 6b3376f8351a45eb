/*
 * Shows settings entries as a checkable list, with one settings_item row per FragmentInfoPair and
 * its title in the title view. Check state and the rest of binding come from the base adapter's
 * bindView, which runs before the title is set; a null pair leaves the title empty.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cybemex.indycar.R
import com.cybemex.indycar.ui.adapters.base.CheckableProviderAdapter
import com.cybemex.indycar.utils.FragmentInfoPair

import org.zuzuk.providers.ListProvider

class SettingsItemsAdapter : CheckableProviderAdapter<FragmentInfoPair, ListProvider<FragmentInfoPair>>() {

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun newView(position: Int, inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.settings_item, parent, false)
    }

    override fun bindView(view: View, fragmentInfoPair: FragmentInfoPair?, position: Int) {
        super.bindView(view, fragmentInfoPair, position)
        (findViewById(view, R.id.settings_item_title) as TextView).text = fragmentInfoPair?.title
    }

}
