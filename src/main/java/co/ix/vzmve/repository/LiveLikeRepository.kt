/*
 * Wraps a REST service with its own OkHttp client and Retrofit instance rather than the shared
 * BaseRepository setup, and exposes each endpoint as an RxJava Single. Every public method runs
 * its request on the io scheduler and delivers on the Android main thread. Calls made on behalf of
 * a user take a bare token and send it as "Bearer <token>". The leaderboard list is the only
 * response reshaped here, being cut to at most ten entries.
 */
package co.ix.vzmve.repository

import co.ix.vzmve.api.LiveLikeRestAPI
import co.ix.vzmve.model.livelike.LiveLikeConfiguration
import co.ix.vzmve.model.livelike.LiveLikeUser
import co.ix.vzmve.model.livelike.ProgramDetail
import co.ix.vzmve.realtimemessaging.model.BadgeAvailableResponse
import co.ix.vzmve.realtimemessaging.model.BadgeResponse
import co.ix.vzmve.realtimemessaging.model.ClaimRewardBody
import co.ix.vzmve.realtimemessaging.model.LeaderboardDetail
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.realtimemessaging.model.RewardResponse
import co.ix.vzmve.realtimemessaging.model.VoteResponse
import co.ix.vzmve.realtimemessaging.model.WidgetInteraction
import co.ix.vzmve.realtimemessaging.model.WidgetTimeline
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * This fixed URL is used instead of an injected base URL, since the class does not extend
 * BaseRepository. For runs the system property vzmve.liveLikeBaseUrl replaces it.
 */
private const val LIVE_LIKE_BASE_URL = "https://cf-blast.livelikecdn.com/api/v1/"
/**
 * Used for both the connect and read timeouts, in seconds; a request that stalls past 25 seconds
 * in either phase fails its Single with an error.
 */
private const val OKHTTP_TIMEOUT_SEC = 25L
/**
 * Cap on the number of entries fetchLeaderboard returns.
 */
private const val LEADERBOARD_ITEMS_COUNT = 10

/**
 * Builds its network stack per instance, so each LiveLikeRepository creates its own OkHttp client
 * and Retrofit service.
 */
class LiveLikeRepository {
    /**
     * At Level.NONE the interceptor logs nothing; raising the level here turns on request and
     * response logging for every call.
     */
    private val httpLoggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    /**
     * Kept as a builder and built only when retrofit below is initialized, so any timeout or
     * interceptor must be set here, before that point.
     */
    private val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(OKHTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
        .readTimeout(OKHTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
        .addInterceptor(httpLoggingInterceptor)

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("vzmve.liveLikeBaseUrl") ?: LIVE_LIKE_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(httpClient.build())
        .build()

    private val service = retrofit.create<LiveLikeRestAPI>(LiveLikeRestAPI::class.java)

    fun fetchLiveLikeConfig(clientId: String): Single<LiveLikeConfiguration> {
        return service.fetchLiveLikeConfig(clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun createLiveLikeUser(profileUrl: String): Single<LiveLikeUser> {
        return service.createUser(profileUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchLiveLikeUser(token: String, profileUrl: String): Single<LiveLikeUser> {
        // The prefix is added here, so passing a token that already carries it would send the
        // prefix twice.
        return service.fetchUser("Bearer $token", profileUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchProgramDetail(programId: String): Single<ProgramDetail> {
        return service.fetchProgramDetail(programId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun vote(token: String, url: String): Single<VoteResponse> {
        return service.vote("Bearer $token", url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchWidgetInteractions(
        token: String,
        profileId: String,
        textPredictionId: String
    ): Single<WidgetInteraction> {
        return service.fetchWidgetInteractions("Bearer $token", profileId, textPredictionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchTextPredictionDetails(textPredictionId: String): Single<PNPayload> {
        return service.fetchTextPredictionDetails(textPredictionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun claimReward(
        url: String,
        token: String,
        claimToken: String
    ): Single<RewardResponse> {
        // The claim token travels in a ClaimRewardBody, while the user token goes in bearer form.
        return service.claimReward(url, "Bearer $token", ClaimRewardBody(claimToken))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchLeaderboard(leaderboardId: String): Single<List<LeaderboardDetail>> {
        return service.fetchLeaderboard(leaderboardId)
            .map { leaderboardResponse ->
                val leaderboard = leaderboardResponse.leaderboard
                // A null or empty leaderboard becomes an empty list rather than an error.
                if (leaderboard != null && !leaderboard.isEmpty()) {
                    if (leaderboard.size <= LEADERBOARD_ITEMS_COUNT) {
                        leaderboard
                    } else {
                        // For example, 25 entries come back as indices 0 to 9; subList returns a
                        // view backed by the response list, not a copy.
                        leaderboard.subList(0, LEADERBOARD_ITEMS_COUNT)
                    }
                } else {
                    emptyList()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchLeaderboardDetail(
        leaderboardId: String,
        userId: String
    ): Single<LeaderboardDetail> {
        return service.fetchLeaderboardDetail(leaderboardId, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchTimelineWidgets(programId: String): Single<WidgetTimeline> {
        return service.fetchTimelineWidgets(programId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchTimelineAlertWidgets(programId: String): Single<WidgetTimeline> {
        // Same shape as fetchTimelineWidgets but calls the alert timeline endpoint.
        return service.fetchTimelineAlertWidgets(programId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchEarnedBadges(profileId: String): Single<BadgeResponse> {
        return service.fetchEarnedBadges(profileId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchAvailableBadges(clientId: String): Single<BadgeAvailableResponse> {
        return service.fetchAvailableBadges(clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
