/*
 * Drives the prediction list screen. On attach it reads active and resolved predictions from the
 * gamification DB. It fetches fresh vote stats from LiveLike for predictions that are queued or
 * missing percentages, and writes the recalculated percentages back. After a short wait it reads
 * the DB again and gives the view a flat list of titles, headers and prediction rows. The refresh
 * work goes through addDisposable, while the final list load is held in predictionDisposable so a
 * newer load replaces an older one; all view updates run on the main thread.
 */
package co.ix.vzmve.screen.prediction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import co.ix.vzmve.R
import co.ix.vzmve.realtimemessaging.database.GamificationInteractionEntity
import co.ix.vzmve.realtimemessaging.facade.BaseLiveLikeFacade
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.repository.GamificationDbRepository
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.screen.base.BasePresenter
import co.ix.vzmve.screen.prediction.adapter.model.PredictionHeaderItemModel
import co.ix.vzmve.screen.prediction.adapter.model.PredictionItem
import co.ix.vzmve.screen.prediction.adapter.model.PredictionItemModel
import co.ix.vzmve.screen.prediction.adapter.model.PredictionTitleItemModel
import co.ix.vzmve.shared.util.LogUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Wait before re-reading the DB when stats were fetched, because the stats stream does not wait
 * for the inserts that updateInteraction starts.
 */
private const val DELAY_TO_SHOW_PREDICTION_SEC = 2L

class PredictionFragmentPresenter @Inject constructor(
    @param:Named("predictionFragment")
    private val lifecycle: Lifecycle,
    private val gamificationDbRepository: GamificationDbRepository,
    private val liveLikeRepository: LiveLikeRepository
) : BasePresenter<PredictionFragmentContract.View>(), PredictionFragmentContract.Presenter,
    LifecycleObserver {

    /**
     * Starts already disposed, so the first dispose in showPredictionData does nothing. It is kept
     * outside the addDisposable pool so each new list load cancels the previous one.
     */
    private var predictionDisposable: Disposable = Disposables.disposed()

    /**
     * Set inside fetchStatsForNeededPredictions (0 when nothing needed stats, otherwise
     * DELAY_TO_SHOW_PREDICTION_SEC) and read when the timer starts.
     */
    private var delayToShowPrediction = DELAY_TO_SHOW_PREDICTION_SEC

    override fun attachView(view: PredictionFragmentContract.View) {
        super.attachView(view)
        lifecycle.addObserver(this)
        view.showLoading(true)
        // Loading stays visible until showPredictionData succeeds or some step in the chain fails.
        fetchStatsForNeededPredictions()
    }

    private fun showPredictionData() {

        // Both DB reads must succeed before the list is built; if either fails, the error callback
        // runs.
        val predictionResponseSingle = Single.zip(
            gamificationDbRepository.getActivePredictions(),
            gamificationDbRepository.getResolvedPredictions()
        ) { activePredictions, pastPredictions ->

            val visiblePredictions = mutableListOf<PredictionItem>()

            // Example: 2 active and 1 past prediction give 7 entries: title, header, 2 rows,
            // title, header, 1 row. Each section's title and header appear even when that section
            // is empty.
            visiblePredictions.add(
                PredictionTitleItemModel(
                    R.drawable.ic_active_predictions,
                    R.string.active_predictions_title
                )
            )
            visiblePredictions.add(PredictionHeaderItemModel(R.string.prediction_coin_prize))
            visiblePredictions.addAll(activePredictions.toPredictionItems())

            visiblePredictions.add(
                PredictionTitleItemModel(
                    R.drawable.ic_past_predictions,
                    R.string.past_predictions_title
                )
            )
            visiblePredictions.add(PredictionHeaderItemModel(R.string.earned_coins_header))
            visiblePredictions.addAll(pastPredictions.toPredictionItems())

            return@zip visiblePredictions
        }

        val newDisposable = predictionResponseSingle.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { predictionResponse ->
                    view?.showPredictionList(predictionResponse)
                    view?.showLoading(false)
                },
                { error ->
                    view?.showLoading(false)
                    view?.showRetry(true)
                    LogUtils.dLiveLike(
                        "showPredictionData: error getting active or resolved predictions from DB: ${error.message}"
                    )
                }
            )
        // The earlier load is disposed only after the new one is subscribed, and then the new
        // handle is kept.
        predictionDisposable.dispose()
        predictionDisposable = newDisposable
    }

    override fun fetchStatsForNeededPredictions() {
        // Picks the predictions with stale stats and fetches each one from LiveLike, saving every
        // result as it arrives. Once all fetches complete, it starts the timer that shows the
        // list.
        addDisposable(Single.zip(
            gamificationDbRepository.getActivePredictions(),
            gamificationDbRepository.getResolvedPredictions()
        ) { activePredictions, pastPredictions ->
            // queued predictions and those without percentages need fresh stats
            val predictionsToFetchStats = activePredictions.filter {
                    // Only an explicit true counts as queued; a missing percentage on either side
                    // also forces a fetch.
                    it.isQueuePrediction == true || it.votedAnswerPercentage == null || it.nonVotedAnswerPercentage == null
            } +
                pastPredictions.filter {
                    it.isQueuePrediction == true || it.votedAnswerPercentage == null || it.nonVotedAnswerPercentage == null
                }

            delayToShowPrediction = if (predictionsToFetchStats.isEmpty()) {
                    0L
            } else {
                    DELAY_TO_SHOW_PREDICTION_SEC
            }

            // Each Single fetches one prediction's details, and merging emits results in arrival
            // order. An empty list completes at once, so the timer still starts.
            predictionsToFetchStats.map {
                liveLikeRepository.fetchTextPredictionDetails(it.textPredictionId)
            }
        }
            .flatMapPublisher { predictionsToFetchStats ->
                Single.merge(predictionsToFetchStats)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ interaction ->
                updateInteraction(interaction)
            }, { error ->
                view?.showLoading(false)
                // One failed fetch ends the whole stream, so onComplete never runs and the list is
                // not shown; the view offers retry instead.
                view?.showRetry(true)
                LogUtils.dLiveLike("fetchStatsForNeededPredictions: error fetching stats $error")
            }, {
                startTimerToShowPredictions()
            })
        )
    }

    private fun startTimerToShowPredictions() {
        val observer = Single.timer(delayToShowPrediction, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showPredictionData() },
                {
                    view?.showLoading(false)
                    view?.showRetry(true)
                    Timber.e(it)
                }
            )
        addDisposable(observer)
    }

    /**
     * Loads the stored entity for the payload's id, fills in the voted and non-voted percentages
     * from the payload, and saves the copy. A failed lookup is only logged and leaves the loading
     * state to the rest of the chain.
     */
    private fun updateInteraction(interaction: PNPayload) {
        addDisposable(gamificationDbRepository.getGamificationInteraction(interaction.id)
            .subscribe({ interactionEntity ->

                val totalVoteCount = BaseLiveLikeFacade.getEngagementCount(interaction)
                // With zero engagements, both percentages are stored as 0 without calculating, so
                // the prediction no longer counts as missing stats on the next check.
                val voteInteraction = if (totalVoteCount != 0) {
                    val votedPercentage = BaseLiveLikeFacade.calculatePercentageByVoteId(
                        interaction,
                        interactionEntity.votedAnswerId,
                        totalVoteCount
                    )
                    val nonVotedPercentage = BaseLiveLikeFacade.calculatePercentageByVoteId(
                        interaction,
                        interactionEntity.nonVotedAnswerId,
                        totalVoteCount
                    )

                    interactionEntity.copy(
                        votedAnswerPercentage = votedPercentage,
                        nonVotedAnswerPercentage = nonVotedPercentage
                    )
                } else {
                    interactionEntity.copy(
                        votedAnswerPercentage = 0,
                        nonVotedAnswerPercentage = 0
                    )
                }
                insertInteraction(voteInteraction)
            }, {
                LogUtils.dLiveLike("Error getting interaction from DB when updateInteraction: ${it.message}")
            }))
    }

    /**
     * Success is ignored; failures are only logged and never reach the view.
     */
    private fun insertInteraction(interactionEntity: GamificationInteractionEntity) {
        addDisposable(gamificationDbRepository.insertGamificationInteraction(interactionEntity)
            .subscribe({
            }, {
                LogUtils.dLiveLike("Error inserting interaction on DB: ${it.message}")
            }))
    }

    private fun List<GamificationInteractionEntity>.toPredictionItems(): List<PredictionItem> {
        return map {

            // A null reward amount is shown as 0, while null percentages pass through unchanged.
            PredictionItemModel(
                it.question,
                it.didAnswerCorrectly,
                it.votedAnswerRewardAmount ?: 0,
                it.votedAnswerText,
                it.votedAnswerPercentage,
                it.nonVotedAnswerText,
                it.nonVotedAnswerPercentage
            )
        }
    }

    override fun detachView(view: PredictionFragmentContract.View) {
        // predictionDisposable is not in the addDisposable pool, so it is disposed here to stop a
        // pending list load from reaching the detached view.
        predictionDisposable.dispose()
        super.detachView(view)
    }
}
