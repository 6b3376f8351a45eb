/*
 * Retrofit GET to any caller-supplied URL; @Streaming leaves the response body unbuffered, so the
 * subscriber reads and closes it.
 */
package co.ix.vzmve.shared.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface SpeedTestRestAPI {

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Single<ResponseBody>
}
