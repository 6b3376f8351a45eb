/*
 * Shows a race event's state: a header, a flag, lap and session text, and the top three leaders,
 * which can be swapped for a spinner listing every leader. updateEventState stores the latest
 * EventState, and showDriverSpinner later reads it to build the spinner. If showDriverSpinner runs
 * before any update, the spinner is empty. A tap on a leader item and a spinner selection both go
 * to every listener added through addOnClickDriverListener. Each constructor inflates the same
 * layout and hides the divider, which the first EventState update shows, and the leaderboard and
 * radio icons, which this class never shows.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import co.ix.vzmve.R
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.model.Flag
import co.ix.vzmve.model.SessionType
import co.ix.vzmve.model.race.EventState
import co.ix.vzmve.model.race.Leader
import co.ix.vzmve.screen.videos.driver.DriverSpinnerAdapter

class EventStateLayout : FrameLayout, EventStateView {
    /**
     * Holds the last EventState given to updateEventState and stays null until then.
     * showDriverSpinner falls back to an empty leader list while it is null.
     */
    private var eventState: EventState? = null
    /**
     * Holds the leaders the spinner adapter was built from, and spinner positions index into it.
     * It is replaced only when the spinner is shown anew, so later updates leave it unchanged
     * while the spinner stays visible.
     */
    private var spinnerLeaders: List<Leader> = listOf()
    /**
     * Because this is a set, adding the same lambda instance twice registers it once. Nothing in
     * this class removes listeners.
     */
    private val onClickDriverListeners = mutableSetOf<(Leader) -> Unit>()

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this frame, so
     * findViewById on this view finds them.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.event_state_layout, this, true)
        findViewById<View>(R.id.race_state_divider).visibility = GONE
        findViewById<AppCompatImageView>(R.id.race_state_leaderboard_icon).visibility = GONE
        findViewById<AppCompatImageView>(R.id.race_state_radio_icon).visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.event_state_layout, this, true)
        findViewById<View>(R.id.race_state_divider).visibility = GONE
        findViewById<AppCompatImageView>(R.id.race_state_leaderboard_icon).visibility = GONE
        findViewById<AppCompatImageView>(R.id.race_state_radio_icon).visibility = GONE
    }

    /**
     * Does the same setup as the other constructors. defStyleAttr is only passed on to
     * FrameLayout.
     */
    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.event_state_layout, this, true)
        findViewById<View>(R.id.race_state_divider).visibility = GONE
        findViewById<AppCompatImageView>(R.id.race_state_leaderboard_icon).visibility = GONE
        findViewById<AppCompatImageView>(R.id.race_state_radio_icon).visibility = GONE
    }

    /**
     * Only EventState responses change the view; any other EventStateResponse leaves it as it was.
     * isGameClockEnabled is not read here.
     */
    override fun updateEventState(eventState: EventStateResponse, isGameClockEnabled: Boolean) {
        when (eventState) {
            is EventState -> {
                this.eventState = eventState
                findViewById<AppCompatTextView>(R.id.race_state_header).text = eventState.eventName

                // A null or unknown flag name hides the flag view rather than leaving the previous
                // drawable showing.
                val flagResource = getFlagResource(eventState.flag)
                if (flagResource != null) {
                    findViewById<View>(R.id.race_state_flag).visibility = VISIBLE
                    findViewById<View>(R.id.race_state_flag)
                        .setBackgroundResource(flagResource)
                } else {
                    findViewById<View>(R.id.race_state_flag).visibility = GONE
                }

                // Lap text needs both counts; if either is null the text is cleared so stale laps
                // don't remain. For example, currentLap 12 and totalLapsCount 57 fill the two
                // arguments of event_state_laps_format.
                if (eventState.currentLap != null && eventState.totalLapsCount != null) {
                    findViewById<AppCompatTextView>(R.id.race_state_info).text =
                        String.format(
                            resources.getString(R.string.event_state_laps_format),
                            eventState.currentLap,
                            eventState.totalLapsCount
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.race_state_info).text = ""
                }

                findViewById<AppCompatTextView>(R.id.race_state_info_2).text =
                    getRaceStateInfo2Str(
                        eventState
                    )

                // getOrNull returns null for missing positions, so with only two leaders the third
                // item is filled with null.
                val driver1 = eventState.leaders.getOrNull(0)
                val driver2 = eventState.leaders.getOrNull(1)
                val driver3 = eventState.leaders.getOrNull(2)

                findViewById<ShortDriverItemView>(R.id.race_state_driver_1).fillItem(driver1)
                findViewById<ShortDriverItemView>(R.id.race_state_driver_2).fillItem(driver2)
                findViewById<ShortDriverItemView>(R.id.race_state_driver_3).fillItem(driver3)

                // The listeners are rebound on every update so that a tap reports the leader from
                // the latest state. An item bound to a null driver ignores taps.
                findViewById<ShortDriverItemView>(R.id.race_state_driver_1)
                    .setupOnClickDriverListener(driver1)
                findViewById<ShortDriverItemView>(R.id.race_state_driver_2)
                    .setupOnClickDriverListener(driver2)
                findViewById<ShortDriverItemView>(R.id.race_state_driver_3)
                    .setupOnClickDriverListener(driver3)

                // This shows the divider again even if showLeaderboard(false) hid it earlier.
                findViewById<View>(R.id.race_state_divider).visibility = VISIBLE
            }
        }
    }

    fun showRaceStateHeader(isVisible: Boolean) {
        findViewById<AppCompatTextView>(R.id.race_state_header).visibility =
            if (isVisible) VISIBLE else GONE
    }

    /**
     * Toggles the container, the divider and the leader group together. The spinner's own
     * visibility is not touched.
     */
    fun showLeaderboard(isVisible: Boolean) {
        findViewById<View>(R.id.race_state_container).visibility = if (isVisible) VISIBLE else GONE
        findViewById<View>(R.id.race_state_divider).visibility = if (isVisible) VISIBLE else GONE

        findViewById<Group>(R.id.race_state_drivers_group).visibility =
            when {
                isVisible -> VISIBLE
                else -> GONE
            }
    }

    fun addOnClickDriverListener(onClickDriverListener: (Leader) -> Unit) {
        onClickDriverListeners.add(onClickDriverListener)
    }

    /**
     * The first call swaps the three leader items for the spinner and builds its adapter. Later
     * calls, while the spinner is visible, only move the selection, using an index from
     * spinnerLeaders so it matches the adapter.
     */
    fun showDriverSpinner(driverItem: Leader) {
        if (findViewById<AppCompatSpinner>(R.id.race_state_driver_spinner).visibility == View.VISIBLE) {
            val index = spinnerLeaders.indexOf(driverItem)
            findViewById<AppCompatSpinner>(R.id.race_state_driver_spinner).setSelection(index)
            return
        }

        findViewById<Group>(R.id.race_state_drivers_group).visibility = GONE
        findViewById<AppCompatSpinner>(R.id.race_state_driver_spinner).visibility = VISIBLE

        // Takes the current leaders once. A null eventState gives an empty spinner.
        spinnerLeaders = eventState?.leaders ?: listOf()
        findViewById<AppCompatSpinner>(R.id.race_state_driver_spinner).adapter =
            DriverSpinnerAdapter(
                spinnerLeaders, context
            )
        // Each selection is passed to all registered listeners, the same way a tap on a leader
        // item is.
        findViewById<AppCompatSpinner>(R.id.race_state_driver_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position is looked up in the leaders the adapter was built from; an
                    // out-of-range position is ignored.
                    spinnerLeaders.getOrNull(position)?.let { driver ->
                        onClickDriverListeners.forEach { listener ->
                            listener.invoke(driver)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }

        // The index comes from eventState.leaders, the same list just stored in spinnerLeaders, so
        // it matches the adapter's positions.
        val leaders = eventState?.leaders
        if (leaders != null) {
            val index = leaders.indexOf(driverItem)
            findViewById<AppCompatSpinner>(R.id.race_state_driver_spinner).setSelection(index)
        }
    }

    /**
     * Matches the flag string against enum constant names, so "YELLOW" gives bg_yellow_flag. The
     * match is exact, so "yellow" falls through to null.
     */
    private fun getFlagResource(flag: String?): Int? =
        when (flag) {
            Flag.GREEN.name -> R.drawable.bg_green_flag
            Flag.YELLOW.name -> R.drawable.bg_yellow_flag
            Flag.WHITE.name -> R.drawable.bg_white_flag
            Flag.RED.name -> R.drawable.bg_red_flag
            Flag.CHECKERED.name -> R.drawable.bg_checkered_flag
            else -> null
        }

    /**
     * Builds the second info line. For example, sessionType "PRACTICE" with practiceNumber 2 gives
     * the practice label followed by 2, which event_state_format then joins with the lap or time
     * label. An unknown session type returns the lap or time label alone.
     */
    private fun getRaceStateInfo2Str(eventState: EventState): String {
        val sessionTypeStr = when (eventState.sessionType) {
            SessionType.PRACTICE.name -> resources.getString(
                R.string.session_type_practice
            ) + (eventState.practiceNumber ?: "")
            SessionType.QUALIFYING.name -> resources.getString(
                R.string.session_type_qualifying
            ) + (eventState.qualifyingSegment ?: "")
            SessionType.SPRINT.name -> resources.getString(R.string.session_type_sprint)
            SessionType.RACE.name -> resources.getString(R.string.session_type_race)
            else -> null
        }

        // Uses the same both-counts-present test as race_state_info to choose the lap label;
        // otherwise the time label is used.
        var timeOrLapsStr = resources.getString(
            if (eventState.currentLap != null && eventState.totalLapsCount != null) {
                R.string.event_state_lap
            } else {
                R.string.event_state_time
            }
        )

        // A null sessionTypeStr from an unknown type, or a blank one, skips the formatting.
        if (sessionTypeStr?.isNotBlank() == true) {
            timeOrLapsStr = String.format(
                resources.getString(R.string.event_state_format), sessionTypeStr, timeOrLapsStr
            )
        }

        return timeOrLapsStr
    }

    /**
     * Defined inside the class so that it can reach onClickDriverListeners. setOnClickListener
     * replaces any click listener set on the item by an earlier update.
     */
    private fun ShortDriverItemView.setupOnClickDriverListener(driver: Leader?) =
        setOnClickListener {
            onClickDriverListeners.forEach { listener ->
                driver?.let {
                    listener.invoke(it)
                }
            }
        }
}
