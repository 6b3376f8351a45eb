/*
 * Sends three kinds of QoS analytics events to a REST service made from the base repository's
 * Retrofit instance. Each method passes the current time in milliseconds and a request body to the
 * service. It runs the call on the IO scheduler and delivers the response on the Android main
 * thread. Nothing is sent until the caller subscribes to the returned Single. The click and link
 * requests share the same device fields: the game key and device id fall back to empty strings,
 * and the carrier falls back to a localized unknown string when the operator name is null.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri
import co.ix.vzmve.R
import co.ix.vzmve.analytics.AnalyticsEventName
import co.ix.vzmve.api.QosRestAPI
import co.ix.vzmve.model.GeneralResponse
import co.ix.vzmve.model.qos.QosCtaClicksRequest
import co.ix.vzmve.model.qos.QosCtaLinkRequest
import co.ix.vzmve.model.qos.QosReplayRequest
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.extension.getNetworkOperatorName
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QosRepository(
    val context: Context,
    val appSettings: AppSettings,
    baseUrl: Uri
) : BaseRepository(context, appSettings, baseUrl) {

    /**
     * Created once per repository and shared by all three send methods.
     */
    private val service: QosRestAPI = retrofit.create(QosRestAPI::class.java)

    fun sendQosReplayAnalytics(qosReplayRequest: QosReplayRequest): Single<GeneralResponse> = service
        .sendQosReplayAnalytics(System.currentTimeMillis(), qosReplayRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())!!


    /**
     * When eventParameter is non-null, event.value serves as a format pattern with that parameter
     * as its single argument, so a pattern "tab_%s" with "scores" yields section "tab_scores".
     * When it is null, the raw event value is sent unchanged.
     */
    fun sendQosCtaClicksAnalytics(
        event: AnalyticsEventName,
        eventParameter: String? = null
    ): Single<GeneralResponse> = service
        .sendQosCtaClicksAnalytics(
            System.currentTimeMillis(), QosCtaClicksRequest(
                section = eventParameter?.let { String.format(event.value, it) } ?: event.value,
                gameId = appSettings.gameKey ?: "",
                league = "IC",
                deviceId = appSettings.getDeviceId() ?: "",
                carrier = context.getNetworkOperatorName() ?: context.getString(R.string.analytics_unknown_string_value)
            )
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())!!

    /**
     * Builds the same device fields as the click request, but puts the event value into action
     * with no formatting.
     */
    fun sendQosCtaLinkRequest(event: AnalyticsEventName): Single<GeneralResponse> = service
        .sendQosCtaLinkAnalytics(
            System.currentTimeMillis(), QosCtaLinkRequest(
                action = event.value,
                gameId = appSettings.gameKey ?: "",
                league = "IC",
                deviceId = appSettings.getDeviceId() ?: "",
                carrier = context.getNetworkOperatorName() ?: context.getString(R.string.analytics_unknown_string_value)
            )
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())!!

}
