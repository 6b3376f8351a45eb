package co.ix.vzmve.api

import co.ix.vzmve.model.DeviceDebugLogsResponse

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface DeviceDebugLogsRestAPI {
    /**
     * Multipart upload; each map key is the part's name and may carry a filename.
     */
    @Multipart
    @POST("v1/device-debug-logs")
    fun sendDeviceDebugLogs(
            @PartMap files: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<DeviceDebugLogsResponse>
}
