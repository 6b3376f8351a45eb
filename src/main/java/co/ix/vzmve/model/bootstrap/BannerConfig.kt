/*
 * Parcelable config holding an optional, nullable list of banner images.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcelable
import co.ix.vzmve.model.BeImage
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerConfig(val image: List<BeImage>? = null,
) : Parcelable
