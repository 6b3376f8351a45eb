/*
 * Fetches authentication and streaming tokens through a Retrofit service created from
 * BaseRepository's retrofit, sending each Platform as its queryParamName string. Neither method
 * applies schedulers itself, so threading is left to the caller.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri
import co.ix.vzmve.api.PhenixTokenRestAPI
import co.ix.vzmve.model.Platform
import co.ix.vzmve.model.token.AuthenticationTokenResponse
import co.ix.vzmve.model.token.StreamingTokenResponse
import co.ix.vzmve.settings.AppSettings
import io.reactivex.Single

class PhenixTokenRepository(context: Context,
                            appSettings: AppSettings,
                            baseUrl: Uri) : BaseRepository(context, appSettings, baseUrl) {

    private val service = retrofit.create(PhenixTokenRestAPI::class.java)

    fun authenticationToken(eventId: String, platform: Platform): Single<AuthenticationTokenResponse> =
            service.getAuthenticationToken(eventId, platform.queryParamName)

    /**
     * The argument order differs from the service call: eventId goes first there and sessionId
     * third.
     */
    fun streamingToken(sessionId: String, eventId: String, eventLocationMatch: Boolean, platform: Platform): Single<List<StreamingTokenResponse>> =
            service.getStreamingToken(eventId, eventLocationMatch, sessionId, platform.queryParamName)

}
