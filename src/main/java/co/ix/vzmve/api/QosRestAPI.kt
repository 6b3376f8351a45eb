/*
 * Sends quality-of-service analytics events, namely CTA clicks, CTA link actions and replays, as
 * Retrofit POSTs. Each call carries a caller-supplied timestamp query parameter alongside a JSON
 * body. Each call returns a Single of a GeneralResponse.
 */
package co.ix.vzmve.api

import co.ix.vzmve.model.GeneralResponse
import co.ix.vzmve.model.qos.QosCtaClicksRequest
import co.ix.vzmve.model.qos.QosCtaLinkRequest
import co.ix.vzmve.model.qos.QosReplayRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface QosRestAPI {

    /**
     * The timestamp travels as a query parameter, separate from the serialized request body.
     */
    @POST("verizon/v1/qos/cta-click")
    fun sendQosCtaClicksAnalytics(
            @Query("timestamp") timeStamp: Long,
            @Body qosCtaClicksRequest: QosCtaClicksRequest
    ): Single<GeneralResponse>

    @POST("verizon/v1/qos/action")
    fun sendQosCtaLinkAnalytics(
        @Query("timestamp") timeStamp: Long,
        @Body qosCtaLinkRequest: QosCtaLinkRequest
    ): Single<GeneralResponse>

    @POST("verizon/v1/qos/replay")
    fun sendQosReplayAnalytics(
            @Query("timestamp") timeStamp: Long,
            @Body qosReplayRequest: QosReplayRequest
    ): Single<GeneralResponse>
}
