/*
 * Loads a leaderboard for the attached view and turns it into display items that mark the current
 * user. On attach it reads the user id and the cached leaderboard id, then fetches the board and
 * looks for the user's entry in it. If the entry is missing, it asks for the user's detail, and on
 * a 404 it builds an unranked entry from the fetched user profile instead. The resulting pair goes
 * through getLeaderboardItems, which picks one of two layouts and converts percentile values into
 * "top N" strings. Loading and retry state are toggled on the view around the request, and the
 * subscription is passed to addDisposable.
 */
package co.ix.vzmve.screen.leaderboard

import co.ix.vzmve.realtimemessaging.model.LeaderboardDetail
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.base.BasePresenter
import co.ix.vzmve.settings.AppSettings
import io.reactivex.Single
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Sentinel rank for a user who is not on the board; the view holder shows it as "-".
 */
const val EMPTY_RANK_VALUE = -1

private const val ERROR_CODE_NOT_FOUND = 404

private const val PERCENTAGE_CONVERSION = 100

class LeaderboardPresenter @Inject constructor(
    private val bootstrapProvider: BootstrapProvider,
    private val appSettings: AppSettings,
    private val liveLikeRepository: LiveLikeRepository
) : BasePresenter<LeaderboardContract.View>(), LeaderboardContract.Presenter {

    /**
     * The fetch starts after super.attachView so that view is set when the loading, retry and
     * result callbacks run.
     */
    override fun attachView(view: LeaderboardContract.View) {
        super.attachView(view)
        getLeaderboard()
    }

    override fun getLeaderboard() {
        val userId = appSettings.getLiveLikeUserId()
        val leaderboardId = bootstrapProvider.cachedBootstrap?.livelike?.pregame?.leaderboardId

        // Without either id no request can be made, so only the retry control is shown.
        if (userId == null || leaderboardId == null) {
            view?.showRetry(true)
            return
        }

        val disposable = liveLikeRepository.fetchLeaderboard(leaderboardId)
            .flatMap { leaderboard ->
                val leaderboardDetailCurrentUser = leaderboard.find { it.profileId == userId }

                // If the user appears in the fetched list, that entry is reused and no extra
                // request is made.
                if (leaderboardDetailCurrentUser != null) {
                    Single.just(leaderboard to leaderboardDetailCurrentUser)
                } else {
                    liveLikeRepository.fetchLeaderboardDetail(leaderboardId, userId)
                        .map { leaderboard to it }
                        .onErrorResumeNext {
                            val token = appSettings.getLiveLikeUserToken()
                            val clientId = appSettings.getLiveLikeClientId()

                            // Only a 404 with both token and client id present falls back to the
                            // profile lookup; any other error is rethrown, reaches the error
                            // callback and shows retry.
                            if (it is HttpException && it.code() == ERROR_CODE_NOT_FOUND && token != null && clientId != null) {
                                // Fetch LiveLikeConfig, then use profileUrl to fetch LiveLikeUser
                                liveLikeRepository.fetchLiveLikeConfig(clientId)
                                    .flatMap { liveLikeRepository.fetchLiveLikeUser(token, it.profileUrl) }
                                    .map { user ->
                                        leaderboard to LeaderboardDetail(
                                            profileId = user.id,
                                            profileNickname = user.nickname,
                                            rank = EMPTY_RANK_VALUE, // User is out of leaderboard if we had to fetch the user profile
                                            score = 0
                                        )
                                    }
                            } else {
                                throw it
                            }
                        }
                }
            }.doOnSubscribe {
                // Retry is hidden whenever a new load starts, including one started from the retry
                // control.
                view?.showLoading(true)
                view?.showRetry(false)
            }.doFinally {
                // doFinally clears the loading state on success, error and disposal alike.
                view?.showLoading(false)
            }.subscribe({ (leaderboard, leaderboardDetailCurrentUser) ->
                val leaderboardItems = getLeaderboardItems(leaderboard, leaderboardDetailCurrentUser)
                view?.showLeaderboard(leaderboardItems)
            }, {
                view?.showRetry(true)
            })
        addDisposable(disposable)
    }

    private fun getLeaderboardItems(
        leaderboard: List<LeaderboardDetail>,
        leaderboardDetailCurrentUser: LeaderboardDetail
    ): List<LeaderboardItem> {
        val userRank = leaderboardDetailCurrentUser.rank
        // The rank alone is not enough: a separately fetched detail may carry a rank while its
        // profile is absent from the list.
        val isUserInLeaderboard = leaderboard.any { it.profileId == leaderboardDetailCurrentUser.profileId }

        // With an empty board the user's own entry is the only item and is marked as the current
        // user.
        if (leaderboard.isEmpty()) {
            // User is first by default
            return listOf(LeaderboardItem(leaderboardDetailCurrentUser, true))
        }

        return when {
            // The out-of-board layout is used when the rank is null, equals the sentinel, or the
            // profile is not in the list.
            userRank == null || userRank == EMPTY_RANK_VALUE || !isUserInLeaderboard -> getItemsWhenUserIsOutOfLeaderboard(
                leaderboard,
                leaderboardDetailCurrentUser
            )
            else -> getItemsWhenUserIsInLeaderboard(leaderboard, leaderboardDetailCurrentUser)
        }
    }

    private fun getItemsWhenUserIsInLeaderboard(
        leaderboard: List<LeaderboardDetail>,
        leaderboardDetailCurrentUser: LeaderboardDetail
    ): List<LeaderboardItem> {
        val userId = leaderboardDetailCurrentUser.profileId
        // When every score is 0, server ranks are replaced: the user goes first and the others
        // follow in list order. For example, [A, U, B] with user U becomes U=1, A=2, B=3.
        return if (leaderboard.all { it.score == 0 }) {
            (listOf(leaderboardDetailCurrentUser) + leaderboard.filter { it.profileId != userId }).mapIndexed { index, leaderboardDetail ->
                val leaderboardDetailWithRank = leaderboardDetail.copy(rank = index + 1)
                LeaderboardItem(leaderboardDetailWithRank, leaderboardDetailWithRank.profileId == userId)
            }
        } else {
            // Otherwise server ranks are kept, and each entry's percentile is converted to its
            // "top N" string.
            leaderboard.map { leaderboardDetail ->
                LeaderboardItem(
                    leaderboardDetail.copy(
                        rank = leaderboardDetail.rank,
                        percentileRank = getPercentileRank(leaderboardDetail)
                    ), leaderboardDetail.profileId == userId
                )
            }
        }
    }

    private fun getItemsWhenUserIsOutOfLeaderboard(
        leaderboard: List<LeaderboardDetail>,
        leaderboardDetailCurrentUser: LeaderboardDetail
    ): List<LeaderboardItem> {
        val userId = leaderboardDetailCurrentUser.profileId
        // The last row is replaced by the current user with a converted percentile, so the list
        // keeps its length. For example, 10 board entries give 9 board rows plus the user at the
        // bottom.
        return leaderboard.mapIndexed { index, leaderboardDetail ->
            val leaderboardDetailWithPercentileRank =
                if (index == leaderboard.size - 1) leaderboardDetailCurrentUser.copy(percentileRank = getPercentileRank(
                    leaderboardDetailCurrentUser
                )) else leaderboardDetail
            LeaderboardItem(leaderboardDetailWithPercentileRank, leaderboardDetailWithPercentileRank.profileId == userId)
        }
    }

    private fun getPercentileRank(leaderboardDetail: LeaderboardDetail): String? {
        return try {
            // Percentile rank example:
            // If value is 0.4, it means that 40% of people have a lesser score than me,
            // and I'm at top 60% of the leaderboard
            leaderboardDetail.percentileRank?.let {
                // Worked example: "0.4" gives 40, and 100 - 40 = 60; "0.123" gives 12, and 100 -
                // 12 = 88.
                val percentileBestRank = PERCENTAGE_CONVERSION - (it.toFloat() * PERCENTAGE_CONVERSION).roundToInt()
                "$percentileBestRank"
            }
        } catch (exception: NumberFormatException) {
            Timber.e(exception)
            null
        }
    }
}
