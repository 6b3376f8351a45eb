/*
 * Declares the LiveLike REST calls as Retrofit methods, each returning an RxJava Single that emits
 * the decoded response once or fails. Methods with a path template resolve against the Retrofit
 * base URL. Methods taking @Url instead use whatever endpoint string the caller builds. Calls that
 * need a user pass the Authorization header value explicitly on each call.
 */
package co.ix.vzmve.api

import co.ix.vzmve.model.livelike.LiveLikeConfiguration
import co.ix.vzmve.model.livelike.LiveLikeUser
import co.ix.vzmve.model.livelike.ProgramDetail
import co.ix.vzmve.realtimemessaging.model.BadgeAvailableResponse
import co.ix.vzmve.realtimemessaging.model.BadgeResponse
import co.ix.vzmve.realtimemessaging.model.ClaimRewardBody
import co.ix.vzmve.realtimemessaging.model.LeaderboardDetail
import co.ix.vzmve.realtimemessaging.model.LeaderboardResponse
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.realtimemessaging.model.RewardResponse
import co.ix.vzmve.realtimemessaging.model.VoteResponse
import co.ix.vzmve.realtimemessaging.model.WidgetInteraction
import co.ix.vzmve.realtimemessaging.model.WidgetTimeline
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveLikeRestAPI {

    /**
     * The prediction id fills the path segment, so one call returns the details of one text
     * prediction.
     */
    @GET("text-predictions/{textPredictionId}/")
    fun fetchTextPredictionDetails(
        @Path(value = "textPredictionId") textPredictionId: String
    ): Single<PNPayload>

    @GET("profiles/{userId}/badges/")
    fun fetchEarnedBadges(@Path(value = "userId") userId: String): Single<BadgeResponse>

    @GET("applications/{clientId}/badges/")
    fun fetchAvailableBadges(@Path(value = "clientId") clientId: String): Single<BadgeAvailableResponse>

    @GET("programs/{programId}")
    fun fetchProgramDetail(@Path(value = "programId") programId: String?): Single<ProgramDetail>

    /**
     * Like the program call, a null client id fails while the request is being built rather than
     * at the server.
     */
    @GET("applications/{clientId}")
    fun fetchLiveLikeConfig(@Path(value = "clientId") clientId: String?): Single<LiveLikeConfiguration>

    @GET("leaderboards/{leaderboardId}/entries/")
    fun fetchLeaderboard(@Path(value = "leaderboardId") leaderboardId: String): Single<LeaderboardResponse>

    @GET("leaderboards/{leaderboardId}/entries/{userId}/")
    fun fetchLeaderboardDetail(
        @Path(value = "leaderboardId") leaderboardId: String,
        @Path(value = "userId") userId: String?
    ): Single<LeaderboardDetail>

    @POST
    fun createUser(@Url endPoint: String): Single<LiveLikeUser>

    /**
     * The token is sent verbatim as the Authorization header, so any scheme prefix must already be
     * part of the string.
     */
    @GET
    fun fetchUser(
        @Header("Authorization") accessToken: String,
        @Url endPoint: String
    ): Single<LiveLikeUser>

    /**
     * The vote is carried entirely by the caller-built URL, and no request body is sent.
     */
    @POST
    fun vote(
        @Header("Authorization") accessToken: String,
        @Url voteBodyFull: String
    ): Single<VoteResponse>

    /**
     * The query string is fixed in the annotation, so only the first page of recent, published
     * text-prediction widgets is returned.
     */
    @GET("programs/{programId}/widgets/?ordering=recent&status=published&page=1&kind=text-prediction")
    fun fetchTimelineWidgets(@Path(value = "programId") programId: String): Single<WidgetTimeline>

    /**
     * Retrofit appends the text_prediction_id query to the path, and the profile id selects whose
     * interactions are read.
     */
    @GET("profiles/{profileId}/widget-interactions/")
    fun fetchWidgetInteractions(
        @Header("Authorization") accessToken: String,
        @Path(value = "profileId") profileId: String,
        @Query("text_prediction_id") textPredictionId: String
    ): Single<WidgetInteraction>

    /**
     * This matches the text-prediction timeline call except for kind=alert, and is likewise
     * limited to page 1.
     */
    @GET("programs/{programId}/widgets/?ordering=recent&status=published&page=1&kind=alert")
    fun fetchTimelineAlertWidgets(@Path(value = "programId") programId: String): Single<WidgetTimeline>

    /**
     * The reward body is serialized by the configured converter and posted to the caller-supplied
     * endpoint with the user's token.
     */
    @POST
    fun claimReward(@Url endPoint: String, @Header("Authorization") accessToken: String, @Body claimRewardBody: ClaimRewardBody):
            Single<RewardResponse>
}
