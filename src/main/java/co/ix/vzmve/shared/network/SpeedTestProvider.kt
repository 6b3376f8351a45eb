package co.ix.vzmve.shared.network

import co.ix.vzmve.shared.api.SpeedTestRestAPI
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

private const val BYTES_IN_KILOBYTE = 1024.0
private const val BUFFER_SIZE = 8192

/**
 * Measures download speed by fetching a test file.
 */
class SpeedTestProvider {

    /**
     * Downloads the whole file at speedTestUrl and emits its size in kilobytes and the time it took
     * in milliseconds, counted from the request to the last byte.
     */
    fun checkNetworkSpeed(speedTestUrl: String): Single<Pair<Number, Number>> =
        Single.defer {
            // The file URL is absolute; Retrofit still needs a base, so its host root is used.
            val service = Retrofit.Builder()
                .baseUrl(speedTestUrl.toHttpUrl().resolve("/")!!)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SpeedTestRestAPI::class.java)
            val startMillis = System.currentTimeMillis()
            service.downloadFile(speedTestUrl).map { body ->
                var totalBytes = 0L
                body.use {
                    val buffer = ByteArray(BUFFER_SIZE)
                    val stream = it.byteStream()
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) break
                        totalBytes += read
                    }
                }
                Pair<Number, Number>(totalBytes / BYTES_IN_KILOBYTE, System.currentTimeMillis() - startMillis)
            }
        }
}
