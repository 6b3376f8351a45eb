/*
 * Parcelable record of a device model and optional manufacturer.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AndroidDevice(val manufacturer: String? = null,
                         val model: String) : Parcelable
