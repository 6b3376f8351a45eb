/*
 * Keeps a listener told which race is current and when app features may have changed, based on the
 * schedule feed and the stored main configuration. onResume must come before onPause, since
 * onPause dereferences the task executor helper that onResume creates. Each resume first replays
 * the cached race to the listener and then runs this object as an aggregation task, which
 * downloads the schedule and hands it to updateData. updateData notifies only when the race or the
 * app state differs from the cached pair. Incoming events either re-evaluate the cached data or
 * discard the feed and reload it.
 */
package com.cybemex.indycar.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.google.api.client.util.Objects
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel.ScheduleFeed
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel.Race
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.preferences.config.Config
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.events.EventListener
import org.zuzuk.events.EventListenerHelper
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.aggregationtask.TaskExecutorHelper

/**
 * onEvent tells "sign_in" and "MAIN_CONFIGURATION_v2" apart from any other name, such as
 * "PROFILE_NAME".
 */
@BroadcastEvents(
    EventAnnotation("MAIN_CONFIGURATION_v2"), EventAnnotation("PROFILE_NAME"), EventAnnotation("sign_in"))
/**
 * The listener may be null; every notification is then skipped, but loading and caching still run.
 */
class RaceAndFeaturesObserver(private val onRaceAndFeaturesChangedListener: OnRaceAndFeaturesChangedListener?) :
    EventListener, AggregationTask {

    private val eventListenerHelper = EventListenerHelper(this)
    /**
     * Used only for the delayed retry; onPause clears all of its pending callbacks.
     */
    private val postHandler = Handler()
    private var context: Context? = null
    private var taskExecutorHelper: TaskExecutorHelper? = null
    /**
     * Null means no feed is loaded yet, which makes isLoaded false; onEvent resets it to force a
     * new download.
     */
    private var scheduleFeed: ScheduleFeedModel.ScheduleFeed? = null
    var currentRace: Race? = null
        private set
    var isResumed = false
        private set
    /**
     * Null until onResume finds a configuration or updateData runs; updateData stores -1 when no
     * configuration exists.
     */
    var appState: Int? = null
        private set

    /**
     * The executor helper is created once and reused on later resumes. The event helper is created
     * before it is resumed, and the task runs last, after both helpers are active.
     */
    fun onResume(context: Context) {
        isResumed = true
        this.context = context
        if (taskExecutorHelper == null) {
            taskExecutorHelper = TaskExecutorHelper.newInstance(context)
        }
        // Replays the last known values before any reload, so a returning screen gets state at
        // once, even if that state is null.
        if (onRaceAndFeaturesChangedListener != null) {
            onRaceAndFeaturesChangedListener.onRaceStateChanged(currentRace)
            onRaceAndFeaturesChangedListener.onFeaturesConfigurationChanged(currentRace)
        }
        // Seeding appState here means the first updateData notifies only if the race changed or
        // the configuration changed in between.
        if (Config.ApplicationState[context] != null) {
            appState = (Config.ApplicationState[context] as MainConfiguration).appState
        }
        eventListenerHelper.onCreate(context, this)
        taskExecutorHelper!!.onResume(context)
        eventListenerHelper.onResume()
        taskExecutorHelper!!.executeAggregationTask(this)
    }

    /**
     * Removing pending callbacks first keeps a scheduled retry from starting the task while
     * paused.
     */
    fun onPause() {
        isResumed = false
        postHandler.removeCallbacksAndMessages(null)
        eventListenerHelper.onPause()
        taskExecutorHelper!!.onPause()
        eventListenerHelper.onDestroy()
    }

    /**
     * Always true, so every run of the task requests the feed again.
     */
    override fun isLoadingNeeded(taskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun onLoadingStarted(taskStageState: AggregationTaskStageState) {}

    override fun isLoaded(taskStage: AggregationTaskStageState): Boolean {
        return scheduleFeed != null
    }

    /**
     * The success callback only stores the feed; the race is recalculated later in updateData.
     */
    override fun load(executor: RequestAndTaskExecutor, taskStageState: AggregationTaskStageState) {
        executor.executeRequest(IndyFeedRequest(context, ScheduleFeed::class.java),
            object : SuccessListener<ScheduleFeed?>() {
                override fun onRequestSuccess(scheduleFeed: ScheduleFeed?) {
                    this@RaceAndFeaturesObserver.scheduleFeed = scheduleFeed
                }
            })
    }

    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        updateData()
    }

    /**
     * DELAY_BEFORE_REQUEST_RETRY is 30000 ms, so the retry runs 30 seconds later and re-executes
     * the whole task.
     */
    override fun onFailed(taskStageState: AggregationTaskStageState) {
        // Retry the schedule request later when local loading fails
        if (taskStageState.getTaskStage() == AggregationTaskStage.LOADING_LOCALLY) {
            postHandler.postDelayed(object : Runnable {
                override fun run() {
                    taskExecutorHelper!!.executeAggregationTask(this@RaceAndFeaturesObserver)
                }
            }, DELAY_BEFORE_REQUEST_RETRY.toLong())
        }
    }

    /**
     * Without a feed the cached race is kept, so only appState can change. Example: same race,
     * appState 2 becoming 3, updates both fields and notifies the listener once.
     */
    private fun updateData() {
        val race =
            if (null != scheduleFeed) RaceUtils.getCurrentRace(context, scheduleFeed!!) else currentRace
        val appState =
            if (Config.ApplicationState[context] != null) (Config.ApplicationState[context] as MainConfiguration).appState else -1
        if (Objects.equal(race, currentRace) && Objects.equal(appState, this.appState)) {
            return
        }
        currentRace = race
        this.appState = appState
        onDataUpdated()
    }

    private fun onDataUpdated() {
        onRaceAndFeaturesChangedListener?.onRaceStateChanged(currentRace)
    }

    private fun onFeaturesStatusUpdated() {
        onRaceAndFeaturesChangedListener?.onFeaturesConfigurationChanged(currentRace)
    }

    /**
     * Both branches notify the features listener on every event, even when updateData found
     * nothing new. In the first branch updateData runs with no feed, so it keeps the old race
     * before the reload.
     */
    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        // Any other event drops the cached schedule and loads it again
        if (!eventName.equals("sign_in") && !eventName.equals("MAIN_CONFIGURATION_v2")) {
            scheduleFeed = null
            updateData()
            onFeaturesStatusUpdated()
            taskExecutorHelper!!.executeAggregationTask(this)
        } else {
            updateData()
            onFeaturesStatusUpdated()
        }
    }

    companion object {
        private const val DELAY_BEFORE_REQUEST_RETRY = 30000
    }
}
