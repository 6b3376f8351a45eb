/*
 * Lists races in a RecyclerView with sticky month headers, taking races from the ListProvider
 * given at construction. Each row shows the local day of the race's green flag time, parsed from a
 * UTC yyyy-MM-dd HH:mm:ss string. RaceUtils binds the name, logo and info. A position's header id
 * is the month of that date, and its header shows the month and year. The same parse runs in row
 * binding, header id and header binding, so all three agree on which races have a date.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.cybemex.indycar.R
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.model.utils.TimeUtils
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter

import java.util.Calendar

import org.zuzuk.providers.ListProvider
import org.zuzuk.ui.adapters.ProviderRecyclerAdapter

class HomeRacesAdapter(provider: ListProvider<RaceModel.Race>) : ProviderRecyclerAdapter<RaceModel.Race, ListProvider<RaceModel.Race>, HomeRacesAdapter.ViewHolder>(), StickyRecyclerHeadersAdapter<HomeRacesAdapter.HeaderViewHolder> {


    init {
        setProvider(provider)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_race_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val race = getItem(position)
        val date = TimeUtils.parseUTCDate("yyyy-MM-dd HH:mm:ss", race.getGreenFlag())
        // A green flag time that fails to parse shows the dashes string instead of a day.
        if (date == null) {
            holder.raceDate.setText(R.string.dashes)
        } else {
            holder.raceDate.setText(TimeUtils.formatAsLocalDate(RACE_DATE_ITEM_FORMAT, date))
        }
        RaceUtils.bindRaceInfoToView(holder.itemView, race, R.id.race_item_name, R.id.race_item_logo, R.id.race_item_info, false, false, null)
    }

    override fun getHeaderId(position: Int): Long {
        val race = getItem(position)
        // An unparseable date gives -1 as the header id.
        val date = TimeUtils.parseUTCDate("yyyy-MM-dd HH:mm:ss", race.getGreenFlag())
                ?: return -1
        // Calendar.getInstance uses the default time zone, so the month is the local one. It is
        // zero-based, with January as 0.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.MONTH).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HomeRacesAdapter.HeaderViewHolder {
        return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_race_item_title, parent, false))
    }

    override fun onBindHeaderViewHolder(holder: HomeRacesAdapter.HeaderViewHolder?, position: Int) {
        val race = getItem(position)
        val date = TimeUtils.parseUTCDate("yyyy-MM-dd HH:mm:ss", race.getGreenFlag())
        // With no date, the header title is left unchanged.
        if (date != null) {
            holder!!.title.setText(TimeUtils.formatAsLocalDate(RACE_DATE_TITLE_FORMAT, date))
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView

        init {
            title = itemView.findViewById<View>(R.id.race_item_title) as TextView
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var raceDate: TextView

        init {
            raceDate = itemView.findViewById<View>(R.id.race_item_date) as TextView
        }

    }

    companion object {
        /**
         * This is the abbreviated weekday, a newline, then the day of month; for example, a Sunday
         * the 7th shows Sun and 7 on two lines.
         */
        const val RACE_DATE_ITEM_FORMAT = "EEE\nd"
        /**
         * This gives the full month name and four-digit year for the header title.
         */
        const val RACE_DATE_TITLE_FORMAT = "MMMM yyyy"
    }
}
