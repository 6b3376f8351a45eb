package co.ix.vzmve.shared.util

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window

private const val VIEW_MARGINS = 0

object UiUtils {

    /**
     * Moves the header below a display cutout (notch): its top margin becomes the cutout's safe top
     * inset plus VIEW_MARGINS. Without a cutout, or before API 28, the margin stays as it is. The
     * insets are read after the header is attached, when the window has them.
     */
    fun adjustToolbarMarginForNotch(window: Window, header: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            header.post {
                val displayCutout = window.decorView.rootWindowInsets?.displayCutout ?: return@post
                (header.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = displayCutout.safeInsetTop + VIEW_MARGINS
                    header.layoutParams = params
                }
            }
        }
    }
}
