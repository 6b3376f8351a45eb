/*
 * Binds race result entries to RecyclerView rows with sticky section headers, and shows a
 * different set of stat columns depending on the session type and track type of the current agenda
 * entry. Rows and headers both call the shared setupColumns with the same agenda entity, so their
 * columns line up. Setting a new entity invalidates the headers and rebinds every row. Each row
 * fills in position, car plate image, driver name with a favorite star, and the stat cells, and
 * falls back to the dashes string when a field is absent. The plate image URL comes from the entry
 * first, then from the driver map keyed by driver id.
 */
package com.cybemex.indycar.ui.adapters

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel
import com.jalnenix.mobile.vzw.indycar.ui.leaderboard.LeaderboardHelper
import com.cybemex.indycar.R
import com.cybemex.indycar.model.AgendaEntity
import com.cybemex.indycar.model.enums.SessionType
import com.cybemex.indycar.model.enums.TrackType
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.ui.adapters.base.RecyclerAdapterWithFavoriteDriver
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersDecoration
import org.apache.commons.lang3.StringUtils

/**
 * Items are EntryModel.Entry. getItem, isFavorite and getHeaderId are inherited from the base
 * adapter, which learns each item's driver through getDriverIdFromItem.
 */
class RaceResultsAdapter : RecyclerAdapterWithFavoriteDriver<EntryModel.Entry, RaceResultsAdapter.RaceResultsAdapterViewHolder, RaceResultsAdapter.BaseRaceResultsAdapterViewHolder>() {

    /**
     * When this is null, setupColumns hides all eight variable columns.
     */
    private var agendaEntity: AgendaEntity? = null

    /**
     * Optional; when it is unset, updateColumns only rebinds rows and does not redraw headers.
     */
    private var decorator: StickyRecyclerHeadersDecoration? = null

    /**
     * Keyed by driver id. It is read only as the second source for a row's plate image.
     */
    private var drivers = SparseArray<DriverModel.Driver>()

    /**
     * A new agenda can change which columns are visible, so both the headers and the rows must be
     * redrawn.
     */
    fun setAgendaEntity(agendaEntity: AgendaEntity?) {
        this.agendaEntity = agendaEntity
        updateColumns()
    }

    /**
     * Replaces the map reference and rebinds every row, so rows bound earlier pick up any plate
     * URLs now available from the drivers.
     */
    fun setDrivers(drivers: SparseArray<DriverModel.Driver>) {
        this.drivers = drivers

        notifyDataSetChanged()
    }

    fun setDecorator(decorator: StickyRecyclerHeadersDecoration?) {
        this.decorator = decorator
    }

    /**
     * Throws if the base adapter passes a null item.
     */
    override fun getDriverIdFromItem(item: EntryModel.Entry?): Int? {
        return item!!.driverId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceResultsAdapterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.race_results_item, parent, false)
        return RaceResultsAdapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: RaceResultsAdapterViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Runs on every bind because a recycled holder may still carry column visibility from an
        // earlier agenda.
        holder.setupColumns(agendaEntity)

        val item = getItem(position)!!
        if (item.hasRank()) {
            holder.positionView.text = item.rank.toString()
        } else {
            holder.positionView.setText(R.string.dashes)
        }

        // Plate lookup order is the entry's own URL, then the matching driver's URL, then null.
        // Every branch calls setImageUrl, so a recycled row's image is always reassigned.
        if (StringUtils.isNotEmpty(item.endPlateSmallUrl)) {
            holder.carNumberView.setImageUrl(item.endPlateSmallUrl)
        } else if (item.hasDriverId()) {
            val driver = drivers[item.driverId]
            if (driver != null && StringUtils.isNotEmpty(driver.endPlateSmallUrl)) {
                holder.carNumberView.setImageUrl(driver.endPlateSmallUrl)
            } else {
                holder.carNumberView.setImageUrl(null)
            }
        } else {
            holder.carNumberView.setImageUrl(null)
        }

        if (item.hasDriver()) {
            holder.driverNameView.text = item.driver
            if (isFavorite(item)) {
                // Appends a space so the text does not touch the star drawn to its right.
                holder.driverNameView.text = holder.driverNameView.text.toString() + " "
                holder.driverNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fav_star, 0)
            } else {
                // Clears the star explicitly because a recycled holder may have shown it for a
                // favorite driver.
                holder.driverNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else {
            holder.driverNameView.setText(R.string.dashes)
            holder.driverNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // engineView is typed as View, so this cast needs the layout to use a CloudinaryImageView
        // for that id, or it throws.
        if (item.manufacturer != null && item.manufacturer.hasEngine()) {
            (holder.engineView as CloudinaryImageView).setImageUrl(item.manufacturer.engine)
        } else {
            (holder.engineView as CloudinaryImageView).setImageUrl(null)
        }

        if (item.hasLapsComplete()) {
            holder.totalLapsView.text = item.lapsComplete.toString()
        } else {
            holder.totalLapsView.setText(R.string.dashes)
        }

        if (item.hasBestLapSpeed()) {
            holder.bestSpeedView.text = LeaderboardHelper.getFormattedSpeedWithRounding(item.bestLapSpeed)
        } else {
            holder.bestSpeedView.setText(R.string.dashes)
        }

        if (item.hasTotalTime()) {
            holder.totalTimeView.text = item.totalTime
        } else {
            holder.totalTimeView.setText(R.string.dashes)
        }

        if (item.hasLapsLed()) {
            holder.lapsLedView.text = item.lapsLed
        } else {
            holder.lapsLedView.setText(R.string.dashes)
        }

        // averageSpeed is a string. If it parses, for example "221.5", it is shown formatted. If
        // parsing throws, for example on "n/a", the exception is logged and the raw text is shown
        // instead.
        if (item.hasAverageSpeed()) {
            try {
                val speed = item.averageSpeed.toFloat()
                holder.avgSpeed.text = LeaderboardHelper.getFormattedSpeedWithRounding(speed)
            } catch (e: Exception) {
                CrashlyticsHelper.logHandledException(e)
                holder.avgSpeed.text = item.averageSpeed
            }
        } else {
            holder.avgSpeed.setText(R.string.dashes)
        }

        if (item.hasDiff()) {
            holder.diffView.text = item.diff
        } else {
            holder.diffView.setText(R.string.dashes)
        }

        if (item.hasBestLapTime()) {
            // Keeps at most the first 9 characters. For example, "1:23.45678" (10 chars) becomes
            // "1:23.4567", while shorter values pass through unchanged.
            var bestLapTime = item.bestLapTime
            if (bestLapTime.length > 9) {
                bestLapTime = bestLapTime.substring(0, 9)
            }
            holder.bestTimeView.text = bestLapTime
        } else {
            holder.bestTimeView.setText(R.string.dashes)
        }
    }

    /**
     * Headers use the base holder, which has only the variable stat columns, not the position, car
     * or name views.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): BaseRaceResultsAdapterViewHolder {
        return BaseRaceResultsAdapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.race_results_list_header, parent, false))
    }

    override fun onBindHeaderViewHolder(holder: BaseRaceResultsAdapterViewHolder?, position: Int) {
        holder?.setupColumns(agendaEntity)
        // A header whose id is 0 is labeled with the favorite_driver string, and every other
        // header with the driver string.
        val headerId = getHeaderId(position)
        if (headerId == 0L) {
            (holder?.itemView?.findViewById<View>(R.id.race_results_column_driver_name) as TextView).setText(R.string.favorite_driver)
        } else {
            (holder?.itemView?.findViewById<View>(R.id.race_results_column_driver_name) as TextView).setText(R.string.driver)
        }
    }

    private fun updateColumns() {
        // Headers are invalidated before the rows are rebound, so the sticky headers are rebuilt
        // for the new column set rather than reused.
        decorator?.invalidateHeaders()
        notifyDataSetChanged()
    }

    /**
     * Open so the row holder can reuse the same column views and visibility logic.
     */
    open inner class BaseRaceResultsAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept as a plain View and cast at bind time, unlike the TextView columns below.
         */
        val engineView: View = itemView.findViewById(R.id.race_results_column_engine)
        val totalLapsView = itemView.findViewById<View>(R.id.race_results_column_total_laps) as TextView
        val bestSpeedView = itemView.findViewById<View>(R.id.race_results_column_best_speed) as TextView
        val bestTimeView = itemView.findViewById<View>(R.id.race_results_column_best_time) as TextView
        val totalTimeView = itemView.findViewById<View>(R.id.race_results_column_total_time) as TextView
        val lapsLedView = itemView.findViewById<View>(R.id.race_results_column_laps_led) as TextView
        val avgSpeed = itemView.findViewById<View>(R.id.race_results_column_avg_speed) as TextView
        val diffView = itemView.findViewById<View>(R.id.race_results_column_diff) as TextView

        /**
         * The full set that setupColumns toggles. A view left out of this array keeps whatever
         * visibility the layout gives it.
         */
        private val variableViews = arrayOf(engineView, totalLapsView, bestSpeedView, bestTimeView, totalTimeView, lapsLedView, avgSpeed, diffView)

        /**
         * Chooses which columns to show. For example, PRACTICE on OVAL or INDY shows engine, laps
         * and best speed, other tracks swap best speed for best time, and RACE shows engine, laps
         * and laps led. A null entity, ENTRY_LIST and STARTING_GRID show none of them.
         */
        fun setupColumns(agendaEntity: AgendaEntity?) {
            if (agendaEntity == null) {
                setupVariableViews()
                return
            }

            when (agendaEntity.sessionType) {
                SessionType.ENTRY_LIST -> setupVariableViews()
                SessionType.PRACTICE -> {
                    when (agendaEntity.trackType) {
                        TrackType.OVAL, TrackType.INDY -> setupVariableViews(engineView, totalLapsView, bestSpeedView)
                        else -> setupVariableViews(engineView, totalLapsView, bestTimeView)
                    }
                }
                SessionType.QUALIFYING -> {
                    when (agendaEntity.trackType) {
                        TrackType.OVAL -> setupVariableViews(engineView, totalTimeView, avgSpeed)
                        TrackType.INDY -> setupVariableViews(engineView, avgSpeed)
                        else -> setupVariableViews(engineView, bestTimeView, diffView)
                    }
                }
                SessionType.RACE -> setupVariableViews(engineView, totalLapsView, lapsLedView)
                SessionType.STARTING_GRID -> setupVariableViews()
                SessionType.UNKNOWN -> TODO()
                SessionType.INDY -> TODO()
            }
        }

        /**
         * Each view in variableViews is made VISIBLE if it was passed in and GONE otherwise, so
         * hidden cells take no width. For example, (engineView, avgSpeed) leaves 2 columns shown
         * and 6 gone.
         */
        private fun setupVariableViews(vararg showViews: View) {
            val showViewsList = showViews.toList()

            for (view in variableViews) {
                if (showViewsList.contains(view)) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Adds the position, car plate and driver name views, which setupColumns never hides.
     */
    inner class RaceResultsAdapterViewHolder(itemView: View) : BaseRaceResultsAdapterViewHolder(itemView) {

        val positionView = itemView.findViewById<View>(R.id.race_results_item_position) as TextView
        val carNumberView = itemView.findViewById<View>(R.id.race_results_item_car_number) as CloudinaryImageView
        val driverNameView = itemView.findViewById<View>(R.id.race_results_item_driver_name) as TextView


    }

    companion object {
        private const val TIME_FORMAT = "##:##,###"
    }
}
