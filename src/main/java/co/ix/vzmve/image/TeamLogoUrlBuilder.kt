/*
 * Fills the size placeholder of a string logo URL template with PNG format, width, height and
 * automatic quality; non-string models yield an empty string.
 */
package co.ix.vzmve.image

import com.jalnenix.common.image.ImageUrlBuilder

class TeamLogoUrlBuilder : ImageUrlBuilder{
    override fun buildUrl(imageModel: Any, width: Int, height: Int): String {
        if(imageModel is String) {
            val formatInstruction = "f_png,w_$width,h_$height,q_auto"
            return imageModel.replace("{formatInstructions}",
                                      formatInstruction,
                                      false)
        }
        return ""
    }

    override fun isSizeNecessary(imageModel: Any): Boolean {
        return true
    }
}
