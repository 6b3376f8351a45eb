/*
 * Home-screen card listing an event's agenda sessions, with a race summary block and an optional
 * spotter guide entry. setSchedule stores the event id, looks up the race, fills the list provider
 * that backs the AgendasAdapter, then refreshes the race block. Clicks on results and the spotter
 * guide push fragments onto the hosting IndyBaseActivity: race hub screens on tablets, separate
 * screens on phones. The event id and race stay null until setSchedule runs. The click handlers
 * check the event id and report a click that comes before it is set.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.EntryListModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StartingGridFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration.AppState
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.model.AgendaEntity
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.adapters.AgendasAdapter
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.fragments.races.RaceHubFragment
import com.cybemex.indycar.ui.fragments.races.RaceResultsFragment
import com.cybemex.indycar.ui.fragments.settings.SettingsFragment
import com.cybemex.indycar.ui.views.FrameLayoutWithEventListener

import org.zuzuk.providers.ListProvider
import org.zuzuk.utils.Lc

class HomeAgendaCard : FrameLayoutWithEventListener, AgendasAdapter.OnResultsClickListener {
    private var eventId: Int? = null
    private var race: RaceModel.Race? = null
    /**
     * Shared with the AgendasAdapter, so setItems here changes the rows the list shows.
     */
    private val entitiesProvider = ListProvider<AgendaEntity>()

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) 
            : super(context, attrs, defStyleAttr) {
        initialize(context)
    }


    private fun initialize(context: Context) {
        // Inflated into this card, so the findViewById calls below search the card's own children.
        LayoutInflater.from(context).inflate(R.layout.home_agenda_card, this, true)

        val agendasAdapter = AgendasAdapter(false)
        agendasAdapter.provider = entitiesProvider
        agendasAdapter.setOnResultsClickListener(this)
        findViewById<ListView>(R.id.home_agenda_card_agendas).adapter = agendasAdapter

        // Only wired on tablets. Every click handler casts the context to IndyBaseActivity and
        // throws if the card lives elsewhere.
        if(Utils.isDeviceTablet(context)) {
            findViewById<View>(R.id.home_agenda_card_notifications_btn).setOnClickListener {
                (context as IndyBaseActivity).setFragment(SettingsFragment::class.java)
            }
        }

        // Uses the current event id stored in Config, not the one from setSchedule, and does
        // nothing if that is null; the footer may be absent from the layout.
        findViewById<View>(R.id.home_agenda_card_footer)?.setOnClickListener { view ->
                val currentEventId = Config.ApplicationState.getCurrentEventId(view.context)
            if (currentEventId != null) {
                (context as IndyBaseActivity).pushFragment(
                    RaceHubFragment::class.java,
                    RaceHubFragment.createArgs(currentEventId)
                )
            }
        }
    }

    fun setSchedule(
        eventId: Int,
        scheduleFeed: ScheduleFeedModel.ScheduleFeed,
        trackActivity: TrackActivityModel.TrackActivity,
        entryListFeed: EntryListModel.EntryListFeed,
        startingGridFeed: StartingGridFeedModel.StartingGridFeed
    ) {
        this.eventId = eventId
        race = RaceUtils.getRaceByEventId(eventId, scheduleFeed)

        val agendas: List<AgendaEntity> = RaceUtils.getAgendasByEventId(
            eventId, entryListFeed, trackActivity, startingGridFeed, true
        )
        entitiesProvider.setItems(agendas)
        updateRaceInfo()
    }

    /**
     * True only when there are no agenda entries and no race either.
     */
    val isScheduleEmpty: Boolean
        get() = entitiesProvider.isEmpty && race == null

    private fun updateRaceInfo() {
        val raceBlock = findViewById<View>(R.id.home_agenda_card_race_block)
        val sheduleDivider = findViewById<View>(R.id.schedule_divider)
        // Without a race block in the layout, the spotter guide setup below is skipped too.
        if (raceBlock == null) {
            return
        }
        RaceUtils.bindRaceInfoToView(
            raceBlock, race,
            R.id.home_agenda_card_race_name,
            R.id.home_agenda_card_race_logo,
            R.id.home_agenda_card_race_info,
            R.id.home_features_card_broadcast_logo,
            true,
            true,
            null
        )
        // On tablets the race block is shown only when the app state is 3
        if (Utils.isDeviceTablet(context)
            && (Config.ApplicationState.get(context) as MainConfigurationModel.MainConfiguration).appState != AppState.POST_RACE) {
            raceBlock.visibility = View.GONE
            sheduleDivider?.visibility = View.GONE
        } else {
            // Phones always take this branch, as do tablets in the POST_RACE state.
            raceBlock.visibility = View.VISIBLE
            sheduleDivider?.visibility = View.VISIBLE
        }

        val spotterGuideContainer = findViewById<View>(R.id.spotter_guide_container)
        // A null or empty spotter guide hides the container; unlike the divider, the container
        // must exist in the layout here.
        if (race?.spotterGuide == null || race?.spotterGuide!!.isEmpty()) {
            spotterGuideContainer.visibility = View.GONE
        } else {
            spotterGuideContainer.visibility = View.VISIBLE

            // The listener reads eventId and race when clicked, so it follows the latest
            // setSchedule; each refresh replaces it.
            spotterGuideContainer.findViewById<View>(R.id.spotter_guide_view_button).setOnClickListener {
                 // A click before setSchedule is reported through Lc.fatalException and does not
                 // navigate.
                 if (eventId == null) {
                    Lc.fatalException(IllegalStateException("Click on spotter guide view button when event id is null"))
                    return@setOnClickListener
                }
                // Phones open the spotter guide in a WebViewFragment titled from resources;
                // tablets open the race hub at its spotter guide extras.
                if (!Utils.isDeviceTablet(context)) {
                    (context as IndyBaseActivity).pushFragment(
                        WebViewFragment::class.java,
                        WebViewFragment.createArgs(race!!.spotterGuide, resources.getString(R.string.spotter_guide))
                    )
                } else {
                    (context as IndyBaseActivity).pushFragment(
                        RaceHubFragment::class.java,
                        RaceHubFragment.createArgs(
                            eventId!!,
                            RaceHubFragment.StartType.EXTRAS_SPOTTER_GUIDE
                        )
                    )
                }
            }
        }
    }

    /**
     * Called by the AgendasAdapter, which initialize registered this card with, when a session's
     * results button is tapped.
     */
    override fun onResultsClicked(entity: AgendaEntity) {
        if (eventId == null) {
            Lc.fatalException(IllegalStateException("Click on results button when event id is null"))
            return
        }

        // Tablets open the race hub at that session; phones open the results screen for the event
        // and session.
        if (Utils.isDeviceTablet(context)) {
            (context as IndyBaseActivity).pushFragment(
                RaceHubFragment::class.java,
                RaceHubFragment.createArgs(eventId!!, entity.sessionId)
            )
        } else {
            val args = RaceResultsFragment.createArgs(
                eventId!!, entity.sessionId
            )
            (context as IndyBaseActivity).pushFragment(
                RaceResultsFragment::class.java,
                args
            )
        }
    }
}
