package co.ix.vzmve.api

import co.ix.vzmve.model.token.AuthenticationTokenResponse
import co.ix.vzmve.model.token.StreamingTokenResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PhenixTokenRestAPI {
    /**
     * Token that opens a streaming session for the event on the given platform.
     */
    @GET("v1/events/{eventId}/authentication-token")
    fun getAuthenticationToken(
            @Path("eventId") eventId: String,
            @Query("platform") platform: String
    ): Single<AuthenticationTokenResponse>

    /**
     * One stream token per channel of the event, for the session id of the open session.
     */
    @GET("v1/events/{eventId}/streaming-tokens")
    fun getStreamingToken(
            @Path("eventId") eventId: String,
            @Query("eventLocationMatch") eventLocationMatch: Boolean,
            @Query("sessionId") sessionId: String,
            @Query("platform") platform: String
    ): Single<List<StreamingTokenResponse>>
}
