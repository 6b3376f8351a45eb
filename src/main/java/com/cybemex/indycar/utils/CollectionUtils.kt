/*
 * Emptiness checks that accept null and treat it as empty, so isNotEmpty(null) returns false.
 */
package com.cybemex.indycar.utils

object CollectionUtils {

    fun <T> isEmpty(
        collection: Collection<T>?
    ): Boolean {
        return collection == null || collection.isEmpty()
    }

    fun <T> isNotEmpty(
        collection: MutableCollection<out T>?
    ): Boolean {
        return !isEmpty(collection)
    }
}
