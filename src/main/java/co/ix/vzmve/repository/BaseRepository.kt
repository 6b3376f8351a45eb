/*
 * Builds, once at construction, the Retrofit instance that subclasses use to create API services.
 * Every request first passes a header interceptor that adds an API key, a signed Authorization
 * value, a device id and a session id, all read from AppSettings at request time. It then passes a
 * logging interceptor. Responses are parsed with Gson, calls are adapted to RxJava2 types, and
 * HTTP responses are cached on disk in the app cache directory.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri
import co.ix.vzmve.BuildConfig
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.util.CryptoUtils
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

private const val OKHTTP_TIMEOUT_SEC = 25L
private const val OK_HTTP_CACHE_NAME = "okHttp-cache"
private const val CACHE_MULTIPLIER = 10

/**
 * 1024 * 1024 * 10 gives 10,485,760 bytes, which is 10 MiB.
 */
private const val CACHE_SIZE = 1024 * 1024 * CACHE_MULTIPLIER

open class BaseRepository(
    context: Context,
    private val appSettings: AppSettings,
    baseUrl: Uri
) {
    val retrofit: Retrofit

    init {
        // The logger discards every message and the level is NONE, so nothing is logged.
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
            }
        }).apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // The lambda runs for every call, so the signature timestamp and the device and session
        // ids are fresh each time. Missing values are sent as empty headers, not left out.
        val headerInterceptor = Interceptor {
            val request = it
                .request()
                .newBuilder()
                .addHeader("x-vzm-apikey", BuildConfig.CLIENT_ID_MAP[appSettings.contentApiBaseUrl] ?: "")
                .addHeader("Authorization", getAuthorizationToken())
                .addHeader("x-vzm-did", appSettings.getDeviceId() ?: "")
                .addHeader("x-vzm-sid", appSettings.getSessionId() ?: "")
                .build()

            it.proceed(request)
        }

        val client = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(logging)
            .connectTimeout(OKHTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(OKHTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
            .writeTimeout(OKHTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
            .cache(Cache(File(context.cacheDir, OK_HTTP_CACHE_NAME), CACHE_SIZE.toLong()))

        // Retrofit requires the base URL string to end with a slash.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl.toString())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client.build())
            .build()
    }

    /**
     * Builds the header value "VZM v1:<timestamp>:<signature>".
     */
    protected fun getAuthorizationToken() : String {
        val timeInMills = System.currentTimeMillis()
        // The client id and the millisecond time are joined with no separator. For example, id "k"
        // at 1234 signs "k1234". The same time is placed in the header so the signed string can be
        // rebuilt.
        val token = "${BuildConfig.CLIENT_ID_MAP[appSettings.contentApiBaseUrl] ?: ""}$timeInMills"
        val secret = BuildConfig.CLIENT_SCR_MAP[appSettings.contentApiBaseUrl] ?: ""
        val signature = CryptoUtils.createBase64HmacSha256(token, secret)

        return String.format("VZM v1:%s:%s", timeInMills, signature)
    }
}
