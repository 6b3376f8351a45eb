/*
 * Loads resolved predictions from the gamification database when a view attaches, keeps only
 * correctly answered ones, maps them to coin rows and hands them to the view. One disposable
 * tracks the subscription: each new subscribe replaces and disposes the previous one, and
 * detachView disposes it before the base class detaches the view. Errors are only logged, so the
 * list simply stays unchanged.
 */
package co.ix.vzmve.screen.coins

import androidx.lifecycle.LifecycleObserver

import co.ix.vzmve.realtimemessaging.database.GamificationInteractionEntity
import co.ix.vzmve.repository.GamificationDbRepository
import co.ix.vzmve.screen.base.BasePresenter
import co.ix.vzmve.screen.coins.adapter.model.CoinsItem
import co.ix.vzmve.screen.coins.adapter.model.CoinsItemModel
import co.ix.vzmve.shared.util.LogUtils

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class CoinsFragmentPresenter @Inject constructor(
    private val gamificationDbRepository: GamificationDbRepository
) : BasePresenter<CoinsFragmentContract.View>(),
    CoinsFragmentContract.Presenter, LifecycleObserver {
    /**
     * Starts out disposed, so the first dispose call in showPredictionData has nothing to cancel.
     */
    private var predictionDisposable: Disposable = Disposables.disposed()

    override fun attachView(view: CoinsFragmentContract.View) {
        super.attachView(view)
        showPredictionData()
    }

    private fun showPredictionData() {
        // Comparing with true drops both false and null answers.
        val newDisposable = gamificationDbRepository.getResolvedPredictions()
            .map { resolvedPredictions ->
                resolvedPredictions.filter { it.didAnswerCorrectly == true }.toCoinsItems()
            }
            .subscribe({ predictions ->
                view?.showCoinsList(predictions)
            }, { error ->
                LogUtils.dLiveLike("onCoinsDataRequest ${error.message}")
            })
        // The old subscription is disposed only after the new one exists, so at most one stays
        // active.
        predictionDisposable.dispose()
        predictionDisposable = newDisposable
    }

    private fun List<GamificationInteractionEntity>.toCoinsItems(): List<CoinsItem> {
        return map {
            // A missing reward becomes 0 coins; a null percentage is passed on and makes
            // CoinsDelegate hide that line.
            CoinsItemModel(
                it.question,
                it.votedAnswerText,
                it.votedAnswerRewardAmount ?: 0,
                it.votedAnswerPercentage
            )
        }
    }

    override fun detachView(view: CoinsFragmentContract.View) {
        predictionDisposable.dispose()
        super.detachView(view)
    }
}
