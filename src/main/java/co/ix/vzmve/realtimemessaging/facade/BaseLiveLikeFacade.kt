/*
 * Drives the prediction, alert, badge and coin features of a live event screen, built on a widget
 * messaging service and local storage. start() first reconciles stored data with the program ids
 * from the cached bootstrap, then signs the user in, loads scores and badges, and subscribes to
 * the pregame, live and halftime channels. Live prediction events open a view with an answer
 * countdown, votes are stored as interactions, and follow-up events resolve them into right or
 * wrong answers with reward claims and badge checks. Outside live play, handleLiveLikeStatus loads
 * a queue of timeline predictions that is shown one item at a time, newest first. All work runs as
 * Rx subscriptions held in one CompositeDisposable, and results reach the screen only through the
 * Callbacks set by start().
 */
package co.ix.vzmve.realtimemessaging.facade

import android.os.CountDownTimer

import androidx.room.EmptyResultSetException

import co.ix.vzmve.model.GamePhase
import co.ix.vzmve.model.GamificationAmount
import co.ix.vzmve.model.livelike.LiveLikeConfiguration
import co.ix.vzmve.model.livelike.LiveLikeUser
import co.ix.vzmve.model.race.EventStatus
import co.ix.vzmve.realtimemessaging.ConnectionStatus
import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService
import co.ix.vzmve.realtimemessaging.database.GamificationInteractionEntity
import co.ix.vzmve.realtimemessaging.model.AnswerOrder
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.EventCategory
import co.ix.vzmve.realtimemessaging.model.EventKind
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.realtimemessaging.model.WidgetTimeline
import co.ix.vzmve.repository.GamificationDbRepository
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.repository.LiveLikeVzRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.RightWrongAnswer
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.TextPredictionPercentages
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.util.LogUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import org.threeten.bp.Duration

import retrofit2.HttpException

import timber.log.Timber

private const val CATEGORY_NAME = "category"

private const val COUNT_DOWN_INTERVAL_MS: Long = 1000  // 1 second
private const val CONFIRMATION_MESSAGE_TIMER_MS = 4L * COUNT_DOWN_INTERVAL_MS
private const val NO_CONFIRMATION_MESSAGE_TIMER_MS = 0L
private const val THRESHOLD_TO_UPDATE_TIMER_SEC = 2
private const val DELAY_TO_FETCH_PREDICTION_PERCENTAGES_SEC = 4
private const val EMPTY_GAMIFICATION_ENTITY_ID = "-1"
private const val DEFAULT_PREDICTIONS_AMOUNT = 0

private const val LIVELIKE_PROGRAM_ID_PREFIX = "program."
private const val LIVELIKE_EVENT_GENERAL_CATEGORY = "GENERAL"

private const val ATTRIBUTE_KEY_CONTAINER = "container"
private const val ATTRIBUTE_VALUE_INFORMATION = "INFORMATION"
private const val ATTRIBUTE_VALUE_PREDICTION = "PREDICTION"

private const val CHECK_BADGE_TIME_MS = 3000L
private const val PERCENTAGE_CONVERSION = 100
private const val SECS_TO_MS_MULTIPLIER = 1000

private const val GAME_PREDICTION_OPTIONS_HANDLED = 2

abstract class BaseLiveLikeFacade(
    private val bootstrapProvider: BootstrapProvider,
    private val appSettings: AppSettings,
    private val liveLikeRepository: LiveLikeRepository,
    private val liveLikeVzRepository: LiveLikeVzRepository,
    private val liveLikeWidgetMessagingService: LiveLikeWidgetMessagingService,
    private val gamificationDbRepository: GamificationDbRepository
) {

    companion object {
        /**
         * Sums voteCount over all non-null options, counting a null count as zero; for example
         * counts 3, null and 1 give 4.
         */
        fun getEngagementCount(payload: PNPayload): Int {
            var engagementCount = 0
            payload.options?.let { options ->
                options.forEach { option ->
                    option?.let {
                        engagementCount += it.voteCount ?: 0
                    }
                }
            }
            return engagementCount
        }

        /**
         * Returns the share of votes for the option with id voteId, rounded to a whole percent;
         * every caller in this class passes a non-zero engagementCount, because 0/0 gives NaN,
         * which roundToInt rejects.
         */
        fun calculatePercentageByVoteId(payload: PNPayload, voteId: String?, engagementCount: Int): Int {
            var votesCount = 0
            payload.options?.let { options ->
                options.find { it?.id == voteId }?.let { option ->
                    votesCount = option.voteCount ?: 0
                }
            }
            // Worked example: 2 votes out of 3 give 66.67, which rounds to 67; an unknown or null
            // voteId counts 0 votes and gives 0.
            return (votesCount.toFloat() / engagementCount * 100).roundToInt()
        }
    }

    /**
     * Variables
     */
    private var currentBadgesAmount = GamificationAmount(0, true)
    /**
     * Badge and coin totals start at zero marked as handled, and checkLiveLikeLocalData replaces
     * them with stored values when the live program is unchanged.
     */
    private var currentCoinsAmount = GamificationAmount(0, true)
    private var isLiveLikeConnected = false
    private var currentConfirmationMessage: String? = null
    private val disposables = CompositeDisposable()
    /**
     * Timer that submits the answer early after a selection; onAnswerSelected and the countdown's
     * onFinish dispose it, so at most one is pending.
     */
    internal var answerTimerDisposable: Disposable = Disposables.disposed()
    /**
     * Drives the answer popup and badge hand-off; it is disposed before each restart so only one
     * such timer runs.
     */
    private var rightWrongAnswerDisposable: Disposable = Disposables.disposed()
    /**
     * Identity hash shown in log lines so messages from different facade instances can be told
     * apart.
     */
    private val objectHashCode = System.identityHashCode(this)
    /**
     * Read once at construction from the cached bootstrap; if it is false, initLiveLike does
     * nothing and no channel is ever joined.
     */
    val isLiveLikeEnabled = bootstrapProvider.cachedBootstrap?.extraFeatures?.gamification ?: false
    /**
     * The three program ids are also read once at construction; handleLiveLikeStatus switches
     * currentProgramId between them.
     */
    private val pregameProgramId = bootstrapProvider.cachedBootstrap?.livelike?.pregame?.programId
    private val halftimeProgramId = bootstrapProvider.cachedBootstrap?.livelike?.halftime?.programId
    private val liveProgramId = bootstrapProvider.cachedBootstrap?.livelike?.live?.programId
    /**
     * Starts on the live program, so the first in-game status does not count as a program change.
     */
    private var currentProgramId = liveProgramId
    /**
     * Set from settings when the stored program matches, or from the fetched user; badge fetches
     * and badge checks are skipped while it is null.
     */
    private var liveLikeUserId: String? = null
    private var answeringCountdownTimer: CountDownTimer? = null
    private var imageBadgeCountdownTimer: CountDownTimer? = null
    /**
     * The prediction last shown, either from a live event or from the queue; vote() and
     * onAnswerSelected read options and id from it.
     */
    internal var currentPNPayload: PNPayload? = null
    /**
     * Correct-answer totals and win streaks, keyed by category name, sponsor name or the shared
     * "GENERAL" key; checkEarnedBadges sends its values.
     */
    private val categoryMap = mutableMapOf<String, EventCategory>()
    /**
     * Live widget events are dropped while this is null, so handleLiveLikeStatus must run before
     * any event is handled.
     */
    protected var eventStatus: String? = null
    /**
     * Badges from the last checkEarnedBadges call; the answer timer shows the first one and
     * showBadgeView clears the list.
     */
    private var badges: List<Badge>? = null
    /**
     * Guards onAnswerSelected so repeated selections start only one early-submit timer.
     */
    internal var isAnswerSelectionTimerRunning = false
    /**
     * Full timeout in seconds of the last live prediction, set by startPredictionTimer; it is not
     * counted down.
     */
    internal var livelikeTimerSeconds = 0
    protected var confirmationMessageCountDownTimer: CountDownTimer? = null
    /**
     * Index into queuePredictions that walks downward from the last index, so the last item in the
     * list is shown first.
     */
    protected var queuePredictionIndex = 0

    // Placeholder used when a prediction has no local interaction stored
    private val emptyGamificationInteractionEntity by lazy {
        // Its textPredictionId "-1" is the marker startTimerToFetchPercentages checks to tell that
        // no vote was stored for a prediction.
        GamificationInteractionEntity(
            textPredictionId = "-1",
            isQueuePrediction = null,
            claimToken = null,
            question = null,
            votedAnswerRewardAmount = null,
            votedAnswerId = null,
            votedAnswerText = null,
            votedAnswerPercentage = null,
            votedAnswerOrder = null,
            nonVotedAnswerId = null,
            nonVotedAnswerText = null,
            nonVotedAnswerPercentage = null,
            didAnswerCorrectly = null,
            sponsorName = null,
            categoryName = null
        )
    }

    /**
     * Queue predictions
     */
    protected var queuePredictions: List<PNPayload>? = null

    /**
     * Must be set through start() before any method that reports to the screen runs; until then,
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: Callbacks

    /**
     * Screen-side hooks the facade calls to show and hide views and counts; it never holds view
     * state itself.
     */
    interface Callbacks {
        fun onVoting()

        // Predictions
        fun showPredictionAlert(alertTitle: String?, alertMessage: String?, alertImage: String?, alertLink: String?)
        fun showInformationAlert(alertTitle: String?, alertMessage: String?, alertImage: String?, alertLink: String?)
        fun showPredictionGameView(payload: PNPayload, isQueuePrediction: Boolean)
        fun hideGamePredictionView()
        fun hideAnswerView()
        fun showConfirmationMessageView(isVisible: Boolean)
        fun setupCountdownTimer(timeInSeconds: Int)
        fun showAnswerPercentagesView(model: TextPredictionPercentages)
        /**
         * The vote URL of the option the user picked; an empty string means nothing was picked,
         * and the countdown's onFinish relies on that.
         */
        val voteUrlSelected: String
        fun updateCountdownTimer(timeInSecs: Int)
        fun setActivePredictionsAmount(activePredictionsAmount: Int)

        // Answers
        fun showAnswerPopUp(answer: RightWrongAnswer)

        // Badges
        fun showBadgePopUp(badge: Badge)
        fun hideBadgeView()
        fun setEarnedBadgesAmount(badgesAmount: Int, showNotificationIcon: Boolean)
        fun setEarnedCoinsAmount(coinsAmount: Int, showNotificationIcon: Boolean)

        fun onLiveLikeInit()
    }

    /**
     * The order matters: checkLiveLikeLocalData restores or clears the stored user, counts and
     * program id that initLiveLike and startLiveLike then read.
     */
    protected fun start(callbacks: Callbacks) {
        this.callbacks = callbacks
        checkLiveLikeLocalData()
        initLiveLike()
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * clear() disposes current subscriptions but leaves the container usable, so a later start()
     * can add new ones; the Android timers are cancelled separately because they are not
     * disposables.
     */
    fun onViewDetached() {
        disposables.clear()
        answeringCountdownTimer?.cancel()
        confirmationMessageCountDownTimer?.cancel()
        imageBadgeCountdownTimer?.cancel()
    }

    /**
     * Only the messaging service is torn down here; subscriptions are released by onViewDetached.
     */
    fun onDestroy() {
        liveLikeWidgetMessagingService.destroy()
    }

    /**
     * Predictions
     */

    protected fun showQueuePrediction() {
        // Shows the next unanswered queue item: a stored interaction means it was already
        // answered, so the index moves down and the method calls itself; Room's
        // EmptyResultSetException means no row, so the item is displayed. Example: with items
        // [alert, w1, w2] and nothing answered, successive calls show w2, w1, then the alert, and
        // the next call finds index -1 and finishes the queue.
        queuePredictions?.let { queuePredictions ->
            val currentQueuePrediction = queuePredictions.getOrNull(queuePredictionIndex)
            currentQueuePrediction?.let { prediction ->
                val disposable = gamificationDbRepository.getGamificationInteraction(prediction.id)
                    .subscribe(
                        {
                            // User has already answered the queue prediction
                            queuePredictionIndex--
                            showQueuePrediction()
                        },
                        {
                            // Errors other than a missing row are only logged, and the index stays
                            // put, so nothing is shown until the next call.
                            LogUtils.dLiveLike("Error getting resolved predictions from DB ${it.message}")
                            if (it is EmptyResultSetException) {
                                // User has not answered the queue prediction, let's display it
                                currentConfirmationMessage = prediction.confirmationMessage
                                currentPNPayload = prediction
                                when (prediction.kind) {
                                    EventKind.TEXT_PREDICTION -> {
                                        callbacks.showPredictionGameView(prediction, true)
                                    }
                                    EventKind.ALERT -> {
                                        callbacks.showPredictionAlert(prediction.title, prediction.text, prediction.imageUrl, prediction.linkUrl)
                                    }
                                    else -> {}
                                }
                                // Moving the index only after display means the next call starts
                                // from the item below the one on screen.
                                queuePredictionIndex--
                            }
                        }
                    )
                addDisposable(disposable)
            } ?: run {
                // Reached when the index has run past 0 (getOrNull returns null) or no queue was
                // loaded; both hide the view and notify subclasses.
                callbacks.hideGamePredictionView()
                onQueuePredictionsFinish()
            }
        } ?: run {
            callbacks.hideGamePredictionView()
            onQueuePredictionsFinish()
        }
    }

    /**
     * Hook for subclasses, called once the queue has no more items to show.
     */
    open fun onQueuePredictionsFinish() {}

    /**
     * Runs 4 seconds when the current prediction carries a non-blank confirmation message, and 0
     * seconds otherwise, so onFinish fires at once; onFinish hides the message and calls the
     * subclass hook.
     */
    protected fun setupConfirmationMessageCountdownTimer(): CountDownTimer {
        return object : CountDownTimer(
            if (!currentConfirmationMessage.isNullOrBlank()) { 4000L } else { 0L },
            1000L
        ) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                callbacks.showConfirmationMessageView(false)
                onConfirmationMessageTimerFinish()
            }
        }
    }

    /**
     * Hook for subclasses, called after the confirmation message timer hides the message.
     */
    open fun onConfirmationMessageTimerFinish() {}

    /**
     * Dropping the list and index makes the next status check reload the queue for the new
     * program.
     */
    private fun restartQueuePredictions() {
        queuePredictions = null
        queuePredictionIndex = 0
    }

    /**
     * Maps the event phase to a program: pregame or scheduled selects the pregame program, and
     * halftime selects the halftime program, each loading its queue when the list is empty.
     * Entering in-game drops the queue and returns without loading anything. Any other status is
     * only stored in eventStatus.
     */
    fun handleLiveLikeStatus(eventStatus: String?) {
        this.eventStatus = eventStatus
        if (eventStatus == GamePhase.PREGAME.name || eventStatus == EventStatus.SCHEDULED.name) {
            // A program change resets the queue, so a list loaded for another program is never
            // shown.
            if (currentProgramId != pregameProgramId) {
                // Fetch queue pregame
                restartQueuePredictions()
            }
            currentProgramId = pregameProgramId
            if (queuePredictions.isNullOrEmpty()) {
                fetchQueueQuestions(pregameProgramId)
            }
        } else if (eventStatus == GamePhase.INGAME.name || eventStatus == EventStatus.IN_PROGRESS.name) {
            // Only a change into the live program has effects; repeated in-game statuses leave the
            // screen as it is.
            if (currentProgramId != liveProgramId) {
                currentProgramId = liveProgramId
                restartQueuePredictions()
                callbacks.hideGamePredictionView()
                onInGameStatus()
                // Returning here skips the queue fetch, because the live program is served only by
                // channel events.
                return
            }
        } else if (eventStatus == GamePhase.HALFTIME.name) {
            // Halftime follows the pregame rules: reset on a program change, then fetch if the
            // queue is empty.
            if (currentProgramId != halftimeProgramId) {
                restartQueuePredictions()
            }
            currentProgramId = halftimeProgramId
            if (queuePredictions.isNullOrEmpty()) {
                fetchQueueQuestions(halftimeProgramId)
            }
        }
    }

    open fun onInGameStatus() {}

    /**
     * Sends the vote, then stores it as an interaction with the picked option first, so later code
     * can tell the voted answer from the other one.
     */
    fun vote(url: String, isQueuePrediction: Boolean) {
        callbacks.onVoting()
        // Without a stored user token, nothing is sent, though onVoting() has already been
        // reported.
        val token = appSettings.getLiveLikeUserToken() ?: return
        val disposable = liveLikeRepository.vote(token, url)
            .map {
                LogUtils.dLiveLike("Voting success: ${it.widgetId}")
                val payload = currentPNPayload
                var answerOne = payload?.options?.getOrNull(0)
                var answerTwo = payload?.options?.getOrNull(1)
                // Only two options are handled; any URL that does not match the first option is
                // taken as the second, and the swap makes answerOne the voted option either way.
                val answerOrder = if (answerOne?.voteUrl == url) {
                    AnswerOrder.FIRST
                } else {
                    val temp = answerOne
                    answerOne = answerTwo
                    answerTwo = temp

                    AnswerOrder.SECOND
                }
                // Percentages and correctness stay null here; startTimerToFetchPercentages and
                // updateInteractionToResolvedInteraction fill them in later.
                GamificationInteractionEntity(
                    textPredictionId = it.widgetId,
                    isQueuePrediction = isQueuePrediction,
                    claimToken = it.claimToken,
                    question = currentPNPayload?.question,
                    votedAnswerRewardAmount = answerOne?.earnableRewards?.firstOrNull()?.rewardItemAmount,
                    votedAnswerId = answerOne?.id,
                    votedAnswerText = answerOne?.description,
                    votedAnswerPercentage = null,
                    votedAnswerOrder = answerOrder,
                    nonVotedAnswerId = answerTwo?.id,
                    nonVotedAnswerText = answerTwo?.description,
                    nonVotedAnswerPercentage = null,
                    didAnswerCorrectly = null,
                    sponsorName = payload?.sponsors?.firstOrNull()?.name,
                    categoryName = payload?.widgetAttributes?.find { it.key == "category" }?.value
                )
            }
            .doOnSuccess {
                // Both success and failure move the queue on, so a failed vote does not stall the
                // queue flow.
                handleQueueAction()
            }
            .doOnError {
                handleQueueAction()
            }

        insertGamificationInteractionToDbAndUpdateUI(disposable, "Voting error: ")
    }

    /**
     * Schedules the percentage fetch for the current prediction and, when the timeout is longer
     * than 2 seconds, submits the answer 2 seconds after the selection instead of waiting for the
     * countdown.
     */
    fun onAnswerSelected() {
        val voteId = currentPNPayload?.id
        voteId?.let {
            startTimerToFetchPercentages(livelikeTimerSeconds, it)
        }
        // With a timeout of 2 seconds or less, the countdown's own onFinish submits the vote.
        if (livelikeTimerSeconds > 2 && !isAnswerSelectionTimerRunning) {
            isAnswerSelectionTimerRunning =
                true // Avoid starting this timer multiple times
            answerTimerDisposable.dispose()
            answerTimerDisposable = Single.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Calling onFinish by hand makes the countdown vote now, and cancel stops it
                    // from firing onFinish a second time.
                    answeringCountdownTimer?.onFinish()
                    answeringCountdownTimer?.cancel()
                    isAnswerSelectionTimerRunning = false
                }, {
                    Timber.e(it)
                })
            addDisposable(answerTimerDisposable)
        }
    }

    /**
     * Marks the stored badge count as seen, so the next start shows it without a notification
     * icon.
     */
    fun onBadgeScreenOpened() {
        appSettings.setLiveLikeBadgesAmount(currentBadgesAmount.copy(isHandled = true))
    }

    fun onCoinsScreenOpened() {
        appSettings.setLiveLikeCoinsAmount(currentCoinsAmount.copy(isHandled = true))
    }

    open fun onQuestionTimerExpiredWithNoAnswer() {
    }

    /**
     * Waits for the prediction timeout plus 4 seconds, then fetches the current vote counts, joins
     * them with the stored vote and saves the computed percentages. Example: a 10-second timeout
     * fetches after 14 seconds.
     */
    internal fun startTimerToFetchPercentages(timeInSecs: Int, textPredictionId: String) {
        // The extra 4 seconds give the votes time to be counted after the answer window closes.
        val delaySeconds = timeInSecs + 4L
        LogUtils.dLiveLike("startTimerToFetchPercentages, delay time: $delaySeconds")
        val disposable =
            Single.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .flatMap { liveLikeRepository.fetchTextPredictionDetails(textPredictionId) }
                .flatMap { prediction ->
                    gamificationDbRepository.getGamificationInteraction(textPredictionId)
                        .map { localPrediction ->
                            Pair(localPrediction, prediction)
                        }
                        .onErrorReturn {
                            // A missing local interaction is replaced by the "-1" placeholder
                            // rather than failing the chain.
                            Pair(emptyGamificationInteractionEntity, prediction)
                        }
                }
                .flatMap { (interaction, prediction) ->
                    if (interaction.textPredictionId == "-1") {
                        // With no stored vote, percentages come straight from the payload, and
                        // Single.never keeps anything from being written to the database.
                        callbacks.showAnswerPercentagesView(prediction.toTextPredictionPercentages())
                        // This Single never emits, so the subscription stays open until the
                        // disposables are cleared.
                        Single.never<GamificationInteractionEntity>()
                    } else {
                        // With zero total votes, both percentages are set to 0 instead of dividing
                        // by zero.
                        val updatedInteraction = getEngagementCount(prediction).takeIf { it != 0 }?.let { engagementCount ->
                            val votedAnswerPercentage = calculatePercentageByVoteId(prediction, interaction.votedAnswerId, engagementCount)
                            val nonVotedAnswerPercentage = calculatePercentageByVoteId(prediction, interaction.nonVotedAnswerId, engagementCount)
                            interaction.copy(
                                votedAnswerPercentage = votedAnswerPercentage,
                                nonVotedAnswerPercentage = nonVotedAnswerPercentage
                            )
                        } ?: interaction.copy(
                            votedAnswerPercentage = 0,
                            nonVotedAnswerPercentage = 0
                        )
                        Single.just(updatedInteraction)
                    }
                }
        insertGamificationInteractionToDbAndUpdateUI(disposable, "startTimerToFetchPercentages: Error fetching interaction: ", shouldHandlePercentages = true)
    }

    /**
     * Shared last step for vote and resolve chains: insert the interaction, reread the number of
     * active predictions and push it to the screen, then optionally check badges and show
     * percentages. The returned disposable is also added to the container.
     */
    private fun insertGamificationInteractionToDbAndUpdateUI(single: Single<GamificationInteractionEntity>, errorMessage: String, shouldHandlePercentages: Boolean = false, shouldCheckEarnedBadges: Boolean = false): Disposable {
        val disposable = single
            .flatMap {
                LogUtils.dLiveLike("insertGamificationInteractionToDbAndUpdateUI called")
                // andThen runs the count query only after the insert completes, so the count
                // already includes this interaction.
                gamificationDbRepository.insertGamificationInteraction(it)
                    .andThen(
                        gamificationDbRepository.getCountActivePredictions()
                            .map { activePredictionSize -> Pair(activePredictionSize, it) }
                    )
            }
            .subscribe(
                { (activePredictionSize, interaction) ->
                    LogUtils.dLiveLike("insertGamificationInteractionToDbAndUpdateUI success, activePredictionSize: $activePredictionSize, interaction $interaction")
                    callbacks.setActivePredictionsAmount(activePredictionSize)
                    // Badges are checked only after a correct answer, since only those can raise a
                    // streak or total.
                    if (shouldCheckEarnedBadges && interaction.didAnswerCorrectly == true) {
                        checkEarnedBadges()
                    }
                    // Percentages are shown from the stored interaction so the order of the two
                    // answers matches what was displayed.
                    if (shouldHandlePercentages) {
                        callbacks.showAnswerPercentagesView(toTextPredictionPercentages(interaction))
                    }
                },
                { LogUtils.dLiveLike("$errorMessage ${it.message}") }
            )
        addDisposable(disposable)
        return disposable
    }

    /**
     * Compares the bootstrap's live program id with the stored one: a different program wipes the
     * stored user id, settings and prediction rows, while the same program restores counts and
     * user id. Both ids null count as the same program.
     */
    private fun checkLiveLikeLocalData() {
        // This comparison must happen before the new id is stored below, or a program change could
        // never be detected.
        if (liveProgramId != appSettings.getLiveLikeLiveProgramId()) {
            liveLikeUserId = null
            appSettings.clearLiveLikeMemory()
            val disposable =
                gamificationDbRepository.deletePredictions()
                    .subscribe(
                        {},
                        { LogUtils.dLiveLike("Error deleting database: ${it.message}") }
                    )
            disposables.add(disposable)
        } else {
            // These restored values are what initLiveLike pushes to the screen right after this
            // call.
            currentBadgesAmount = appSettings.getLiveLikeBadgesAmount()
            currentCoinsAmount = appSettings.getLiveLikeCoinsAmount()
            liveLikeUserId = appSettings.getLiveLikeUserId()
        }
        // startLiveLike reads the client and program ids back from settings, so they are saved
        // here first.
        appSettings.setLiveLikeClientId(bootstrapProvider.cachedBootstrap?.livelike?.clientId)
        appSettings.setLiveLikeLiveProgramId(liveProgramId)
    }

    /**
     * Runs only when the gamification feature is on; it resets the category stats, shows cached
     * counts with an icon for any not yet seen, and connects.
     */
    private fun initLiveLike() {
        if (isLiveLikeEnabled) {
            LogUtils.dLiveLike("$objectHashCode initLiveLike: gamification is enabled")
            categoryMap.clear()
            callbacks.onLiveLikeInit()
            // The notification flag is the inverse of isHandled, so a count raised since the
            // screen was last opened shows an icon.
            callbacks.setEarnedCoinsAmount(currentCoinsAmount.amount, !currentCoinsAmount.isHandled)
            callbacks.setEarnedBadgesAmount(currentBadgesAmount.amount, !currentBadgesAmount.isHandled)
            callbacks.setActivePredictionsAmount(0)
            // A user id is present only when checkLiveLikeLocalData kept the same program, so
            // stored predictions are worth replaying.
            if (liveLikeUserId != null) {
                prepareLiveLike()
            }
            startLiveLike()
        }
    }

    /**
     * Rebuilds the category stats from resolved predictions, then checks each active prediction
     * with the server and resolves those that now have a correct answer.
     */
    private fun prepareLiveLike() {
        val disposable =
            gamificationDbRepository.getResolvedPredictions()
                .flatMap {
                    // Stats are rebuilt here because categoryMap was cleared in initLiveLike and
                    // is not persisted.
                    it.forEach { gamificationInteractionEntity -> updateCategorySponsorStatus(gamificationInteractionEntity) }
                    gamificationDbRepository.getActivePredictions()
                }
                .subscribe(
                    { activePredictions ->
                        callbacks.setActivePredictionsAmount(activePredictions.size)
                        // Each active prediction gets its own fetch; only those whose first
                        // follow-up names a correct option are resolved.
                        activePredictions.forEach { activePrediction ->
                            val disposable =
                                liveLikeRepository.fetchTextPredictionDetails(activePrediction.textPredictionId)
                                    .subscribe(
                                        { prediction ->
                                            val correctAnswerId = prediction.followUps?.firstOrNull()?.correctOptionId
                                            // A prediction that has no follow-up yet stays active
                                            // and is left alone.
                                            correctAnswerId?.let { answerId ->
                                                val textPredictionId = prediction.id
                                                updateInteractionToResolvedInteraction(textPredictionId, answerId, prediction)
                                                val claimToken = activePrediction.claimToken
                                                // A reward is claimed only when the vote returned a
                                                // claim token and the follow-up gives a claim URL.
                                                if (claimToken != null) {
                                                    val claimUrl = prediction.followUps?.firstOrNull()?.claimUrl
                                                    claimUrl?.let { claimReward(it, claimToken) }
                                                }
                                            }
                                        },
                                        { LogUtils.dLiveLike("prepareLiveLike: Error fetching past interaction: ${it.message}") }
                                    )
                            addDisposable(disposable)
                        }
                    },
                    { LogUtils.dLiveLike("prepareLiveLike: Error getting resolved or active predictions from DB ${it.message}") }
                )
        disposables.add(disposable)
    }

    /**
     * Each resolved answer updates its category entry, its sponsor entry and the "GENERAL" entry,
     * so one answer can count in up to three keys.
     */
    private fun updateCategorySponsorStatus(gamificationInteractionEntity: GamificationInteractionEntity) {
        gamificationInteractionEntity.categoryName?.let { categoryName ->
            updateWinStreakAndTotalCorrect(categoryName, gamificationInteractionEntity.didAnswerCorrectly)
        }
        gamificationInteractionEntity.sponsorName?.let { sponsorName ->
            updateWinStreakAndTotalCorrect(sponsorName, gamificationInteractionEntity.didAnswerCorrectly)
        }
        updateGeneralWinStreakAndTotalCorrect(gamificationInteractionEntity.didAnswerCorrectly)
    }

    @Synchronized
    private fun updateWinStreakAndTotalCorrect(categorySponsor: String, didAnswerCorrectly: Boolean?) {
        // Categories and sponsors share one map, so a sponsor with the same name as a category
        // adds to the same entry.
        val category = categoryMap.getOrDefault(categorySponsor, EventCategory(categorySponsor))

        val totalCorrect: Int
        val winStreak: Int
        // Example: totalCorrect 3 and winStreak 2 become 4 and 3 after a correct answer; a wrong
        // or null result keeps 3 and resets the streak to 0.
        if (didAnswerCorrectly == true) {
            totalCorrect = category.totalCorrect + 1
            winStreak = category.winStreak + 1
        } else {
            totalCorrect = category.totalCorrect
            winStreak = 0
        }

        val updatedCategory = category.copy(
            totalCorrect = totalCorrect,
            winStreak = winStreak
        )
        categoryMap[categorySponsor] = updatedCategory
    }

    /**
     * Same rule as updateWinStreakAndTotalCorrect, applied to the fixed "GENERAL" entry that every
     * resolved answer updates.
     */
    private fun updateGeneralWinStreakAndTotalCorrect(didAnswerCorrectly: Boolean?) {
        val category = categoryMap.getOrDefault("GENERAL", EventCategory("GENERAL"))

        val totalCorrect: Int
        val winStreak: Int
        if (didAnswerCorrectly == true) {
            totalCorrect = category.totalCorrect + 1
            winStreak = category.winStreak + 1
        } else {
            totalCorrect = category.totalCorrect
            winStreak = 0
        }

        val updatedCategory = category.copy(
            totalCorrect = totalCorrect,
            winStreak = winStreak
        )
        categoryMap["GENERAL"] = updatedCategory
    }

    /**
     * Marks a stored interaction right or wrong against the correct option, adds final percentages
     * when any votes exist, updates the category stats, then saves it with a badge check.
     */
    @Synchronized
    private fun updateInteractionToResolvedInteraction(textPredictionId: String?, correctOptionId: String?, prediction: PNPayload) {
        val disposable = gamificationDbRepository.getGamificationInteraction(textPredictionId)
            .map { interaction ->
                val isAnswerCorrect = interaction.votedAnswerId == correctOptionId
                LogUtils.dLiveLike("moveFromUserInteractionToResolvedInteraction, isAnswerCorrect: $isAnswerCorrect")
                // With zero total votes, the percentages already stored are kept and only
                // correctness is set.
                val result = getEngagementCount(prediction).takeIf { it != 0 }?.let { engagementCount ->
                    val votedAnswerPercentage = calculatePercentageByVoteId(prediction, interaction.votedAnswerId, engagementCount)
                    val nonVotedAnswerPercentage = calculatePercentageByVoteId(prediction, interaction.nonVotedAnswerId, engagementCount)
                    interaction.copy(
                        votedAnswerPercentage = votedAnswerPercentage,
                        nonVotedAnswerPercentage = nonVotedAnswerPercentage,
                        didAnswerCorrectly = isAnswerCorrect
                    )
                } ?: interaction.copy(
                    didAnswerCorrectly = isAnswerCorrect
                )
                // Stats are updated as part of the chain, before the insert, so a badge check
                // after saving sees this answer.
                updateCategorySponsorStatus(result)
                result
            }
        insertGamificationInteractionToDbAndUpdateUI(disposable, "Error getting interaction from DB: ", shouldCheckEarnedBadges = true)
    }

    /**
     * Exchanges a claim token for a reward and raises the coin count to the returned score;
     * without a user token, nothing is sent.
     */
    private fun claimReward(claimUrl: String, claimToken: String) {
        val userToken = appSettings.getLiveLikeUserToken() ?: return
        val disposable =
            liveLikeRepository.claimReward(claimUrl, userToken, claimToken)
                .subscribe(
                    {
                        it.rewards?.firstOrNull()?.newScore?.let { newScore ->
                            updateEarnedCoinsAmountIfBigger(newScore)
                        }
                    },
                    { LogUtils.dLiveLike("Claiming reward error ${it.message}") }
                )
        addDisposable(disposable)
    }

    /**
     * Connects only when client id and program id are stored and no connection is active: it
     * fetches the config, then fetches the user by token or creates one, and then loads scores and
     * badges and joins the channels.
     */
    private fun startLiveLike() {
        val liveLikeClientId = appSettings.getLiveLikeClientId()
        val liveLikeProgramId = appSettings.getLiveLikeLiveProgramId()
        var liveLikeConfig: LiveLikeConfiguration? = null
        // isLiveLikeConnected is set by the connection callback in subscribeWidgetResults, so a
        // second start while connected does nothing.
        if (liveLikeClientId != null && liveLikeProgramId != null && !isLiveLikeConnected) {
            LogUtils.dLiveLike("$objectHashCode Starting LiveLike: liveLikeClientId: $liveLikeClientId liveLikeProgramId: $liveLikeProgramId")
            val disposable =
                liveLikeRepository.fetchLiveLikeConfig(liveLikeClientId)
                    .flatMapObservable {
                        LogUtils.dLiveLike("$objectHashCode LiveLikeConfig received")
                        liveLikeConfig = it
                        val token = appSettings.getLiveLikeUserToken()
                        // A stored token reuses the existing user; otherwise a new user is created
                        // with the profile URL from the config.
                        if (!token.isNullOrEmpty()) {
                            liveLikeRepository.fetchLiveLikeUser(token, it.profileUrl).toObservable()
                        } else liveLikeRepository.createLiveLikeUser(it.profileUrl).toObservable()
                    }
                    .subscribe(
                        {
                            LogUtils.dLiveLike("$objectHashCode LiveLike user and program detail received")
                            // The user's token and id are saved so later runs and vote() can reuse
                            // them.
                            it.accessToken?.let { token ->
                                appSettings.setLiveLikeUserToken(token)
                            }
                            it.id?.let { id ->
                                liveLikeUserId = id
                                appSettings.setLiveLikeUserId(id)
                                bootstrapProvider.cachedBootstrap?.livelike?.live?.leaderboardId?.let { leaderboardId ->
                                    fetchLeaderboardDetail(leaderboardId, id)
                                }
                            }
                            fetchEarnedBadgesForCurrentUser()
                            subscribeWidgetResults(liveLikeConfig, it)
                        },
                        {
                            // A 403 response clears the stored authentication token before the
                            // error is logged.
                            if (it is HttpException && it.code() == 403) {
                                appSettings.setPhenixAuthenticationToken(null)
                            }
                            LogUtils.dLiveLike("Error fetching config, user or program detail: ${it.message}")
                            Timber.e(it)
                        }
                    )
            addDisposable(disposable)
        } else {
            LogUtils.dLiveLike("$objectHashCode Can't start LiveLike: liveLikeClientId: $liveLikeClientId || liveLikeProgramId: $liveLikeProgramId || isLiveLikeConnected: $isLiveLikeConnected")
        }
    }

    /**
     * Raises the coin count to the leaderboard score; a missing score falls back to the current
     * amount, which leaves the count unchanged.
     */
    private fun fetchLeaderboardDetail(leaderboardId: String, userId: String) {
        val disposable = liveLikeRepository.fetchLeaderboardDetail(leaderboardId, userId)
            .subscribe(
                {
                    updateEarnedCoinsAmountIfBigger(it.score ?: currentCoinsAmount.amount)
                },
                { LogUtils.dLiveLike("$objectHashCode  Error fetching leaderboard detail ${it.message}") }
            )
        addDisposable(disposable)
    }

    /**
     * Fetches the user's earned badges and raises the badge count; nothing is fetched before a
     * user id is known.
     */
    private fun fetchEarnedBadgesForCurrentUser() {
        liveLikeUserId?.let { userId ->
            val disposable = liveLikeRepository.fetchEarnedBadges(userId)
                .subscribe(
                    {
                        updateEarnedBadgesAmountIfBigger(it.count)
                    },
                    { LogUtils.dLiveLike("$objectHashCode Error fetching earned badges ${it.message}") }
                )
            addDisposable(disposable)
        }
    }

    /**
     * The count only ever rises: a larger value is stored as not yet seen and shown with an icon.
     * Example: current 5 and amount 7 store (7, false); an amount of 5 or less changes nothing.
     */
    @Synchronized
    private fun updateEarnedBadgesAmountIfBigger(amount: Int) {
        LogUtils.dLiveLike("updateEarnedBadgesAmountIfBigger, currentEarnedBadges: $currentBadgesAmount, amount: $amount")
        if (amount > currentBadgesAmount.amount) {
            currentBadgesAmount = GamificationAmount(amount, false)
            appSettings.setLiveLikeBadgesAmount(currentBadgesAmount)
            callbacks.setEarnedBadgesAmount(amount, true)
        }
    }

    /**
     * Same only-upward rule as the badge count, applied to coins from rewards and the leaderboard.
     */
    @Synchronized
    private fun updateEarnedCoinsAmountIfBigger(amount: Int) {
        LogUtils.dLiveLike("updateEarnedCoinsAmountIfBigger, currentEarnedCoins: $currentCoinsAmount, amount: $amount")
        if (amount > currentCoinsAmount.amount) {
            currentCoinsAmount = GamificationAmount(amount, false)
            appSettings.setLiveLikeCoinsAmount(currentCoinsAmount)
            callbacks.setEarnedCoinsAmount(amount, true)
        }
    }

    /**
     * Joins the pregame, live and halftime channels and sends each event to the matching handler;
     * it also tracks the connection state that gates startLiveLike.
     */
    private fun subscribeWidgetResults(sdkConfiguration: LiveLikeConfiguration?, currentUserStream: LiveLikeUser?) {
        val bootstrap = bootstrapProvider.cachedBootstrap

        val pregameChannelName = getFormattedProgramId(bootstrap?.livelike?.pregame?.programId)
        val liveChannelName = getFormattedProgramId(bootstrap?.livelike?.live?.programId)
        val halfTimeChannelName = getFormattedProgramId(bootstrap?.livelike?.halftime?.programId)
        // All three channels are joined at once, whatever the phase; the phase only affects queue
        // loading.
        val channelNames = listOf(pregameChannelName, liveChannelName, halfTimeChannelName)
        if (sdkConfiguration != null && currentUserStream != null) {
            LogUtils.dLiveLike("$objectHashCode Subscribing to widget")
            liveLikeWidgetMessagingService.subscribeWidgetChannels(
                channelNames,
                sdkConfiguration,
                currentUserStream,
                { event ->
                    LogUtils.dLiveLike("$objectHashCode LiveLike event received: id: ${event.payload.id} || textPredictionId: ${event.payload.textPredictionId} || event: $event")
                    // Events before the first status update are logged and dropped.
                    if (eventStatus != null) {
                        // subscribeOn the main thread makes the runnable, and with it every
                        // callback below, run on the main thread.
                        val disposable = Completable.fromRunnable {
                            val prediction = event.payload
                            when (prediction.kind) {
                                EventKind.TEXT_PREDICTION -> {
                                    prediction.options?.let {
                                        // Only two-option predictions are shown, matching the
                                        // two-answer logic in vote and the percentage views.
                                        if (it.size == 2) {
                                            currentPNPayload = prediction
                                            currentConfirmationMessage = prediction.confirmationMessage
                                            callbacks.showPredictionGameView(prediction, false)
                                            startPredictionTimer(prediction.timeout)
                                        }
                                    }
                                }
                                EventKind.TEXT_PREDICTION_FOLLOW_UP -> checkRightWrongAnswer(prediction)
                                EventKind.ALERT -> handleAlertEvent(prediction)
                                else -> {}
                            }
                        }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, { Timber.e(it) })
                        addDisposable(disposable)
                    } else {
                        LogUtils.dLiveLike("$objectHashCode LiveLike event received but not handled: id: ${event.payload.id} || textPredictionId: ${event.payload.textPredictionId} || eventStatus:$eventStatus")
                    }
                },
                { connectionStatus ->
                    isLiveLikeConnected = when (connectionStatus) {
                        // Only CONNECTED and DISCONNECTED exist, so the when covers every value
                        // and sets the flag for both.
                        ConnectionStatus.CONNECTED -> {
                            LogUtils.dLiveLike("$objectHashCode LiveLike connected")
                            true
                        }
                        ConnectionStatus.DISCONNECTED -> {
                            LogUtils.dLiveLike("$objectHashCode LiveLike disconnected")
                            false
                        }
                    }
                }
            )
        } else {
            LogUtils.dLiveLike("$objectHashCode  Can't start LiveLike: channelNames: $pregameChannelName, $liveChannelName, $halfTimeChannelName|| sdkConfiguration: $sdkConfiguration || currentUserStream: $currentUserStream")
        }
    }

    /**
     * Alerts are routed by their "container" attribute, compared without case: PREDICTION and
     * INFORMATION each use their own view, and a missing or other value shows nothing.
     */
    private fun handleAlertEvent(payload: PNPayload) {
        payload.widgetAttributes?.find { attribute -> attribute.key == "container" }?.value?.let { container ->
            if (container.equals("PREDICTION", ignoreCase = true)) {
                callbacks.showPredictionAlert(payload.title, payload.text, payload.imageUrl, payload.linkUrl)
            } else if (container.equals("INFORMATION", ignoreCase = true)) {
                callbacks.showInformationAlert(payload.title, payload.text, payload.imageUrl, payload.linkUrl)
            }
        }
    }

    /**
     * Handles a follow-up event: it looks up the user's stored vote, resolves it, shows a right or
     * wrong popup, claims any reward and starts the popup timer. With no stored vote the lookup
     * fails, which is only logged, so no popup appears.
     */
    private fun checkRightWrongAnswer(prediction: PNPayload) {
        prediction.textPredictionId?.let {
            val disposable =
                gamificationDbRepository.getGamificationInteraction(it)
                    .subscribe(
                        { interaction ->

                            val didMyAnswerWin = interaction.votedAnswerId == prediction.correctOptionId
                            // Resolution runs as a separate subscription, so the popup below does
                            // not wait for the save or the badge check.
                            updateInteractionToResolvedInteraction(
                                interaction.textPredictionId,
                                prediction.correctOptionId,
                                prediction
                            )

                            val rightWrongAnswer =
                                RightWrongAnswer(
                                    didMyAnswerWin,
                                    prediction.question,
                                    interaction?.votedAnswerText,
                                    interaction.votedAnswerRewardAmount
                                )
                            callbacks.showAnswerPopUp(rightWrongAnswer)

                            // A reward is claimed only when the vote returned a claim token and
                            // the follow-up carries a claim URL.
                            interaction.claimToken?.let { claimToken ->
                                prediction.claimUrl?.let { claimUrl ->
                                    claimReward(claimUrl, claimToken)
                                }
                            }
                            // The follow-up's timeout sets how long the answer popup stays up.
                            startRightWrongAnswerTimer(prediction.timeout)
                            LogUtils.dLiveLike("$objectHashCode LiveLike question found: ${prediction.textPredictionId} and isCorrect: $didMyAnswerWin")
                        },
                        { LogUtils.dLiveLike("Error getting interaction from DB when checking answer: ${it.message}") }
                    )
            addDisposable(disposable)
        }
    }

    /**
     * Keeps the answer popup up for the parsed timeout, or swaps it for a badge once the badge
     * check has returned badges.
     */
    private fun startRightWrongAnswerTimer(payloadTimeout: String?) {
        val duration = Duration.parse(payloadTimeout)
        val durationMillis = duration.toMillis()
        rightWrongAnswerDisposable.dispose()
        // interval emits 0, 1, 2 and so on, one per millisecond, so the value counts elapsed
        // milliseconds; with "PT10S" the chain ends at 10000 and hides the popup.
        rightWrongAnswerDisposable = Observable.interval(1, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { remainingTimeTillEnd ->
                if (remainingTimeTillEnd > 3000 && badges?.isNotEmpty() == true) {
                    // After more than 3000 ticks, if badges have arrived, the popup is replaced by
                    // the first badge and this timer stops, so the hide in doOnComplete does not
                    // run; a timeout of 3000 ms or less never shows a badge.
                    callbacks.hideAnswerView()
                    rightWrongAnswerDisposable.dispose()
                    showBadgeView()
                    setupAndStartBadgeViewTimer(durationMillis)
                }
            }
            .takeUntil { it == durationMillis }
            .doOnComplete {
                // Reached only when no badge took over, by the tick equal to the timeout.
                callbacks.hideAnswerView()
            }
            .subscribe()
        addDisposable(rightWrongAnswerDisposable)
    }

    /**
     * Parses an ISO-8601 timeout, starts the on-screen countdown and arms the answer countdown; a
     * parse failure, null included, is logged and no timer starts.
     */
    private fun startPredictionTimer(payloadTimeout: String?) {
        try {
            // Example: "PT20S" gives 20000 ms, so the view shows 20 and livelikeTimerSeconds
            // becomes 20.
            val duration = Duration.parse(payloadTimeout)
            val timeInSecs = (duration.toMillis() / 1000).toInt()
            callbacks.setupCountdownTimer(timeInSecs)
            livelikeTimerSeconds = timeInSecs
            answeringCountdownTimer?.cancel()
            answeringCountdownTimer =
                object : CountDownTimer(duration.toMillis(), 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        callbacks.updateCountdownTimer((millisUntilFinished / 1000).toInt())
                    }

                    // Fires when time runs out or when onAnswerSelected calls it early; a picked
                    // option is voted as a live prediction, otherwise the no-answer hook runs.
                    override fun onFinish() {
                        answerTimerDisposable.dispose()
                        isAnswerSelectionTimerRunning = false
                        val voteUrl = callbacks.voteUrlSelected
                        if (voteUrl.isNotEmpty()) {
                            vote(voteUrl, false)
                        } else {
                            onQuestionTimerExpiredWithNoAnswer()
                        }
                    }
                }
            answeringCountdownTimer?.start()
        } catch (e: Exception) {
            LogUtils.dLiveLike("Error parsing duration")
        }
    }

    /**
     * Puts the voted and non-voted answers back in their display order using votedAnswerOrder.
     * Example: voted second "No" at 40 and other "Yes" at 60 give first "Yes" "60", second "No"
     * "40", and isFirstAnswerRight false.
     */
    private fun toTextPredictionPercentages(gamificationInteractionEntity: GamificationInteractionEntity): TextPredictionPercentages {
        // isFirstAnswerRight receives this value, so it is true exactly when the user voted for
        // the first option.
        val isVoted = gamificationInteractionEntity.votedAnswerOrder == AnswerOrder.FIRST

        val indexZeroString = if (isVoted) {
            gamificationInteractionEntity.votedAnswerText
        } else {
            gamificationInteractionEntity.nonVotedAnswerText
        }
        val indexZeroPercentage = if (isVoted) {
            gamificationInteractionEntity.votedAnswerPercentage.toString()
        } else {
            gamificationInteractionEntity.nonVotedAnswerPercentage.toString()
        }
        val indexOneString = if (isVoted) {
            gamificationInteractionEntity.nonVotedAnswerText
        } else {
            gamificationInteractionEntity.votedAnswerText
        }
        val indexOnePercentage = if (isVoted) {
            gamificationInteractionEntity.nonVotedAnswerPercentage.toString()
        } else {
            gamificationInteractionEntity.votedAnswerPercentage.toString()
        }
        return TextPredictionPercentages(
            question = gamificationInteractionEntity.question,
            firstAnswer = indexZeroString,
            firstAnswerPercentage = indexZeroPercentage,
            secondAnswer = indexOneString,
            secondAnswerPercentage = indexOnePercentage,
            isFirstAnswerRight = isVoted
        )
    }

    /**
     * Builds percentages from the payload's own vote counts for a prediction with no stored vote;
     * isFirstAnswerRight stays null since there is no vote to compare.
     */
    private fun PNPayload.toTextPredictionPercentages(): TextPredictionPercentages {
        var indexZeroPercentage = "0"
        var indexOnePercentage = "0"
        val engagementCount = getEngagementCount(this)
        val indexZero = options?.getOrNull(0)
        val indexOne = options?.getOrNull(1)
        // With no votes at all, both percentages stay "0"; counts of 3 and 1 give "75" and "25".
        if (engagementCount != 0) {
            indexZeroPercentage = calculatePercentageByVoteId(this, indexZero?.id, engagementCount).toString()
            indexOnePercentage = calculatePercentageByVoteId(this, indexOne?.id, engagementCount).toString()
        }
        return TextPredictionPercentages(
            question = this.question,
            firstAnswer = indexZero?.description,
            firstAnswerPercentage = indexZeroPercentage,
            secondAnswer = indexOne?.description,
            secondAnswerPercentage = indexOnePercentage,
            isFirstAnswerRight = null
        )
    }

    /**
     * Shows only the first badge, then clears the list so the same badge is not shown again.
     */
    private fun showBadgeView() {
        badges?.let { badgesList ->
            badgesList.firstOrNull()?.let {
                callbacks.showBadgePopUp(it)
                // Clearing here also stops the answer timer's check from passing again until a new
                // badge check returns badges.
                badges = null
            }
        }
    }

    /**
     * Sends the current category stats to the badge service; newly earned badges are kept for the
     * answer timer, and any result refreshes the badge count.
     */
    private fun checkEarnedBadges() {
        LogUtils.dLiveLike("checkEarnedBadges called")
        liveLikeUserId?.let { userId ->
            val categories = categoryMap.toList().map { it.second }
            LogUtils.dLiveLike("checkEarnedBadges, categories: $categories")
            val disposable =
                liveLikeVzRepository.checkEarnedBadges(userId, categories)
                    .subscribe(
                        {
                            // An empty result also overwrites the list, so an older unshown badge
                            // is dropped.
                            badges = it
                            if (it.isNotEmpty()) {
                                fetchEarnedBadgesForCurrentUser()
                            }
                        },
                        { LogUtils.dLiveLike("Checking earned badges error ${it.message}") }
                    )
            addDisposable(disposable)
        }
    }

    /**
     * Only in queue mode, when a queue list exists, hides the question and shows the confirmation
     * message for the timer's length.
     */
    private fun handleQueueAction() {
        queuePredictions?.let {
            callbacks.hideGamePredictionView()
            callbacks.showConfirmationMessageView(true)
            confirmationMessageCountDownTimer = setupConfirmationMessageCountdownTimer()
            confirmationMessageCountDownTimer?.start()
        }
    }

    /**
     * Hides the badge view after timeInMs; ticks do nothing.
     */
    private fun setupAndStartBadgeViewTimer(timeInMs: Long) {
        imageBadgeCountdownTimer = object : CountDownTimer(timeInMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                callbacks.hideBadgeView()
            }
        }
        imageBadgeCountdownTimer?.start()
    }

    /**
     * Builds a channel name from a program id: "abc" gives "program.abc"; a null id gives
     * "program.null" through the string template.
     */
    private fun getFormattedProgramId(programId: String?): String {
        return "program.${programId}"
    }

    /**
     * Loads the queue for a program by combining its timeline widgets with its alert widgets; a
     * null program id loads nothing.
     */
    private fun fetchQueueQuestions(programId: String?) {
        programId?.let {
            val disposable = Single.zip(
                liveLikeRepository.fetchTimelineWidgets(it),
                liveLikeRepository.fetchTimelineAlertWidgets(it),
                BiFunction<WidgetTimeline, WidgetTimeline, List<PNPayload>> { widgets, alertWidget ->
                    val payloads = arrayListOf<PNPayload>()
                    // Only the first alert is kept and placed at index 0, so the downward walk
                    // shows it after every other item.
                    alertWidget.results.firstOrNull()?.let { payloads.add(it) }
                    payloads.addAll(widgets.results)
                    payloads
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Starting at lastIndex shows the last item first; an empty result gives
                        // -1, so showQueuePrediction finishes at once.
                        queuePredictions = it
                        queuePredictionIndex = it.lastIndex
                        showQueuePrediction()
                    },
                    { LogUtils.dLiveLike("showPredictionData: error getting active or resolved predictions from DB: ${it.message}") }
                )
            addDisposable(disposable)
        }
    }
}
