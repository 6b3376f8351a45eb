package co.ix.vzmve.screen.base

import android.net.Uri

/**
 * A configuration that can be saved as the uri that leads to it.
 */
interface Navigable {
    val uri: Uri
}
