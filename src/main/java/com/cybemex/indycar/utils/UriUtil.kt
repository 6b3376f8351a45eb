package com.cybemex.indycar.utils

import android.net.Uri

/**
 * Helper methods for creating URI instances.
 */
object UriUtil {
    /**
     * Returns a `Uri` with the `res` scheme whose path is the given resource ID.
     *
     * @param resId the resource ID
     * @return URI to the resource
     */
    fun fromResId(resId: Int): Uri =
        Uri.Builder()
            .scheme("res")
            .path(java.lang.String.valueOf(resId))
            .build()
}
