package co.ix.vzmve.extension

import android.content.res.TypedArray

/**
 * Gets enum type at [index]. Returns [default] if value is not defined.
 */
inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T) =
    getInt(index, -1).takeIf { it >= 0 }?.let { enumValues<T>()[it] } ?: default
