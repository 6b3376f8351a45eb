/*
 * A base fragment that places each subclass's content inside a shared loading layout with a
 * progress bar, a refresh button and error text, and runs itself as an aggregation task on every
 * resume. The task library calls load and then the loading, loaded and failed callbacks for each
 * stage. On the real-loading stage the executor is wrapped so each successful request is recorded.
 * When that stage finishes, the records go to ApplicationStateService keyed by screenId. isLoading
 * stops broadcast events from starting a reload mid-pass, and onPause withdraws this screen's
 * registered and pending requests.
 */
package com.cybemex.indycar.ui.fragments.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.base.IndyRequest
import com.cybemex.indycar.api.requests.base.RepeatableRequestData
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.services.ApplicationStateService
import com.cybemex.indycar.utils.IndyRequestExecutorWrapper
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.realloading.RealLoadingAggregationTaskListener
import org.zuzuk.utils.Lc

/**
 * Three events are received locally and the feed-modified event as a global broadcast; onEvent
 * reacts to all four.
 */
@BroadcastEvents(EventAnnotation("MAIN_CONFIGURATION_v2"), EventAnnotation("UI_MESSAGES_CONFIGURATION_v2"), EventAnnotation("PROFILE_NAME"),
        EventAnnotation(value = "ON_FEED_MODIFIED_EVENT", isGlobalBroadcast = true))
abstract class IndyLoadingFragment : IndyBaseFragment(), AggregationTask, RealLoadingAggregationTaskListener, IndyRequestExecutorWrapper.IndyRequestListener {

    /**
     * Set when any stage reports loaded and cleared only by resetFragmentState; it is separate
     * from the overridable isLoaded() below.
     */
    private var isLoaded = false
    /**
     * True from load until the real-loading stage finishes, fails or setMsg is called; while it is
     * set, onEvent starts no reload.
     */
    private var isLoading = false
    /**
     * Requests that succeeded during the current real-loading pass, held until onLoaded hands them
     * to ApplicationStateService.
     */
    private val indyRequests = hashSetOf<RepeatableRequestData>()

    /**
     * Subclasses start their requests here; on the real-loading stage the executor is the wrapper
     * that reports each success back through onIndyRequestSuccess.
     */
    protected abstract fun loadFragment(executor: RequestAndTaskExecutor?)

    open fun isLoaded() = true

    open fun isLoadingNeeded() = true

    /**
     * Both stage-aware hooks delegate to the parameterless overrides, so a subclass answers the
     * same way for every stage.
     */
    override fun isLoadingNeeded(taskStageState: AggregationTaskStageState) = isLoadingNeeded()

    override fun isLoaded(taskStageState: AggregationTaskStageState) = isLoaded()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The shared layout supplies the container for the subclass view; when createContentView
        // returns null the container stays empty.
        val view = inflater.inflate(R.layout.fragment_loading, container, false)
        val contentContainer = view.findViewById<ViewGroup>(R.id.loadingContentContainer)
        createContentView(inflater, contentContainer, savedInstanceState)?.let { contentContainer.addView(it) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh reruns the whole task. All three views start hidden, and the content is
        // INVISIBLE rather than GONE so it keeps its space until a state method shows it.
        findViewById<View>(R.id.loadingRefreshButton).setOnClickListener { executeAggregationTask(this) }
        findViewById<View>(R.id.loadingRefreshButton).setVisibility(View.GONE)
        findViewById<View>(R.id.loadingProgressBar).setVisibility(View.GONE)
        findViewById<View>(R.id.loadingContentContainer).setVisibility(View.INVISIBLE)
    }

    // Identifies the feed requests registered by this fragment instance
    private val screenId: String
        get() = javaClass.simpleName + hashCode()

    override fun load(executor: RequestAndTaskExecutor, taskStageState: AggregationTaskStageState) {
        isLoading = true
        var newExecutor = executor
        // Only the real-loading stage gets the wrapper; before it, this screen's registrations are
        // dropped in the service and locally, so a repeated pass replaces the previous set instead
        // of adding to it.
        if (taskStageState.taskStage == AggregationTaskStage.REAL_LOADING) {
            newExecutor = IndyRequestExecutorWrapper(newExecutor, this)
            ApplicationStateService.cleanFeedRequests(activity!!.applicationContext, screenId)
            indyRequests.clear()
        }
        loadFragment(newExecutor)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen withdraws its feed requests from the service and discards any that
        // were collected but not yet handed over.
        ApplicationStateService.cleanFeedRequests(activity!!.applicationContext, screenId)
        indyRequests.clear()
    }

    override fun onLoadingStarted(taskStageState: AggregationTaskStageState) {
        // The spinner appears only while nothing has loaded yet, and only on the local stage. The
        // argument is the overridable isLoaded(), not the field; with the default of true it keeps
        // the content visible.
        if (!isLoaded && taskStageState.taskStage == AggregationTaskStage.LOADING_LOCALLY) {
            showLoadingState(!isLoaded())
        }
    }

    open fun onLoaded() {
        isLoaded = true
        showLoadedState()
    }

    /**
     * Every stage marks the fragment loaded and shows content. Only the real-loading stage clears
     * isLoading and, if requests succeeded, logs each interval, URL and last-modified value before
     * passing them all to the service in one call.
     */
    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        onLoaded()
        if (taskStageState.taskStage == AggregationTaskStage.REAL_LOADING) {
            isLoading = false
        }
        if (taskStageState.taskStage == AggregationTaskStage.REAL_LOADING && !indyRequests.isEmpty()) {

            val message = StringBuilder().apply {
                append("add requests:")
                for (indyRequest in indyRequests) {
                    append("\n").append(indyRequest.updateInterval).append(" | ").append(indyRequest.url).append(" | ").append(indyRequest.lastModified)
                }
            }.toString()
            Lc.d(message)
            ApplicationStateService.addFeedRequests(activity!!.applicationContext, indyRequests.toTypedArray())
            indyRequests.clear()
        }

    }

    /**
     * The error text is looked up in the UI message configuration under the data-loading error tag
     * picked for this activity.
     */
    open fun onFailed(ex: Exception?) {
        isLoading = false
        indyRequests.clear()
        showFailedState()
        val message = Config.UiMessagesConfiguration.getUiMessageByTag(activity,
                UiMessageInfo.pickDataLoadingError(activity))
        (findViewById(R.id.loadingErrorDescription) as TextView).text = message
    }

    /**
     * Shows the failure layout with caller-supplied text in place of the configured message,
     * resetting loading state the same way onFailed does.
     */
    fun setMsg(message: CharSequence) {
        isLoading = false
        indyRequests.clear()
        showFailedState()
        (findViewById(R.id.loadingErrorDescription) as TextView).text = message
    }

    /**
     * Each state method sets all three views; the view check lets callbacks that arrive after the
     * view is destroyed do nothing.
     */
    fun showLoadedState() {
        if (view != null) {
            findViewById<View>(R.id.loadingProgressBar).setVisibility(View.GONE)
            findViewById<View>(R.id.loadingContentContainer).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.loadingRefreshButton).setVisibility(View.GONE)
        }
    }

    fun showFailedState() {
        if (view != null) {
            findViewById<View>(R.id.loadingProgressBar).setVisibility(View.GONE)
            findViewById<View>(R.id.loadingContentContainer).setVisibility(View.INVISIBLE)
            findViewById<View>(R.id.loadingRefreshButton).setVisibility(View.VISIBLE)
        }
    }

    /**
     * With hideContent false the spinner appears over content that is already on screen.
     */
    fun showLoadingState(hideContent: Boolean) {
        if (view != null) {
            findViewById<View>(R.id.loadingRefreshButton).setVisibility(View.GONE)
            findViewById<View>(R.id.loadingProgressBar).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.loadingContentContainer).setVisibility(if (hideContent) View.INVISIBLE else View.VISIBLE)
        }
    }

    /**
     * Failures on the local stage are ignored, so a missing local copy does not show the error
     * layout; later stages pass the first recorded exception, or null when none was recorded.
     */
    override fun onFailed(taskStageState: AggregationTaskStageState) {
        if (taskStageState.taskStage != AggregationTaskStage.LOADING_LOCALLY) {
            onFailed(if (taskStageState.hasExceptions()) taskStageState.exceptions[0] as Exception else null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts the task again, so returning to the screen refreshes its data.
        executeAggregationTask(this)
    }

    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        when (eventName) {
            "MAIN_CONFIGURATION_v2", "UI_MESSAGES_CONFIGURATION_v2", "PROFILE_NAME" -> {
                // Configuration and profile changes reload only a resumed fragment that is not
                // already loading.
                if (isResumed && !isLoading) {
                    reload()
                }
            }
            "ON_FEED_MODIFIED_EVENT" -> {
                // The extra is required to be present; a reload happens only when its list
                // contains this instance's screenId.
                val screenIds = intent.getStringArrayListExtra("FEED_MODIFIED_SCREEN_IDS")!!
                if (screenIds.contains(screenId) && isResumed && !isLoading) {
                    reload()
                }
            }
        }
    }

    fun reload() {
        // Cancelling first keeps two passes of this task from running at once.
        cancelAggregationTask(this)
        executeAggregationTask(this)
    }

    override fun onRealLoadingStarted(taskStageState: AggregationTaskStageState) {
        // The real-loading callbacks toggle only the progress bar, leaving content and refresh
        // button as they are, so a background refresh shows a spinner over existing content.
        findViewById<View>(R.id.loadingProgressBar).visibility = View.VISIBLE
    }

    override fun onRealLoaded(taskStageState: AggregationTaskStageState) {
        findViewById<View>(R.id.loadingProgressBar).visibility = View.GONE
    }

    override fun onRealFailed(taskStageState: AggregationTaskStageState) {
        findViewById<View>(R.id.loadingProgressBar).visibility = View.GONE
    }

    protected open fun resetFragmentState() {
        // Clearing the flag lets the next local-stage start show the spinner again.
        isLoaded = false
    }

    override fun onIndyRequestSuccess(request: IndyRequest<*>) {
        // Records the URL, the Last-Modified value of the last response, the update interval and
        // this screen's id.
        val lastModified = request?.lastResponseHeaders?.lastModified
        request?.let {
            indyRequests.add(RepeatableRequestData(it.url, lastModified, it.updateInterval, screenId))
        }
    }
}
