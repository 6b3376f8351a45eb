/*
 * Lets a request fall back to OkHttp's cache when the network call fails with an IOException.
 */
package co.ix.vzmve.network

import java.io.IOException

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

/**
 * If there's an error calling the network, then return the cached response.
 */
class OkhttpStaleIfErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        return try {
            chain.proceed(request.build())
        } catch (exception: IOException) {
            Timber.w(exception, "Error on network call. Fallback to cache if present.")
            // HTTP error statuses are not exceptions, so they pass through unchanged. With nothing
            // cached, FORCE_CACHE makes OkHttp return a 504 response.
            chain.proceed(request.cacheControl(CacheControl.FORCE_CACHE).build())
        }
    }

}
