/*
 * Uploads a debug log string to the backend as a text/plain multipart part through the Retrofit
 * service built from BaseRepository. The request runs on the IO scheduler and its result is
 * delivered on the Android main thread.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri

import co.ix.vzmve.api.DeviceDebugLogsRestAPI
import co.ix.vzmve.model.DeviceDebugLogsResponse
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.util.CryptoUtils
import co.ix.vzmve.util.DateUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceDebugLogsRepository(context: Context, appSettings: AppSettings, baseUrl: Uri) :
    BaseRepository(context, appSettings, baseUrl) {

    private val service = retrofit.create(DeviceDebugLogsRestAPI::class.java)

    /**
     * The single map key carries the part name "file" followed by a quoted filename clause, so
     * each upload gets the generated file name.
     */
    fun sendDeviceDebugLogs(logsString: String): Single<DeviceDebugLogsResponse> =
        service.sendDeviceDebugLogs(
            mapOf(
                "file\"; filename=\"${generateFileName()}\" " to logsString.toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Combines the current date, the epoch milliseconds and five random characters, so two uploads
     * within the same millisecond still get different names.
     */
    private fun generateFileName(): String {
        val randomString = CryptoUtils.getRandomString(5)
        return "${DateUtils.getYearMonthDay()}-${System.currentTimeMillis()}-$randomString"
    }
}
