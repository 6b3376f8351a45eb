/*
 * Formats text for display: capitalisation, splitting a name onto two lines, spans that give each
 * line its own colour and font, m:ss times, and extracting a video id from a YouTube link.
 */
package com.cybemex.indycar.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.cybemex.indycar.ui.views.CustomTypefaceSpan
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object TextUtils {
    /**
     * Uppercases only the first character in the default locale and leaves the rest unchanged, so
     * "race" becomes "Race"; empty input gives "".
     */
    fun capFirstLetter(text: String): String {
        if (android.text.TextUtils.isEmpty(text)) return ""
        val word = text.substring(0, 1).uppercase(Locale.getDefault())
        return if (text.length == 1) {
            word
        } else word + text.substring(1)
    }

    /**
     * Splits at the last space. "Grand Prix Road" becomes "Grand Prix" on the first line and
     * "Road" on the second. Text without a space makes substring throw with index -1, which is
     * caught and gives "".
     */
    @JvmStatic
    fun multiLineString(str: String?): String? {
        if (str == null) {
            return null
        }
        val index = str.lastIndexOf(' ')
        try {
            val firstLine = str.substring(0, index).trim { it <= ' ' }
            val secondLine = str.substring(index).trim { it <= ' ' }
            return """
                $firstLine
                $secondLine
                """.trimIndent()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * When no split was possible, the whole name is used and breakIndex becomes its length, so the
     * primary colour and font cover everything. Otherwise the secondary spans start at the newline
     * itself.
     */
    fun multiFontAndColorText(
        ctx: Context,
        name: String?,
        colorPrimary: Int,
        colorSecondary: Int,
        fontPrimary: Int,
        fontSecondary: Int
    ): SpannableString {
        val text = multiLineString(name).let { if (it.isNullOrEmpty()) name else it }

        val ss = SpannableString(text)
        val breakIndex = text!!.indexOf('\n').let { if (it < 0) text.length else it }

        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, colorPrimary)),
            0,
            breakIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, colorSecondary)),
            breakIndex,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            CustomTypefaceSpan("", ResourcesCompat.getFont(ctx, fontPrimary)!!),
            0, breakIndex,
            0
        )
        ss.setSpan(
            CustomTypefaceSpan("", ResourcesCompat.getFont(ctx, fontSecondary)!!),
            breakIndex,
            text.length,
            0
        )
        return ss
    }

    /**
     * indexBreakPoint must lie between 0 and name.length; setSpan rejects ranges outside the text.
     */
    @JvmStatic
    fun doubleColorText(
        ctx: Context,
        name: String,
        indexBreakPoint: Int,
        colorPrimary: Int,
        colorSecondary: Int
    ): SpannableString {
        val ss = SpannableString(name)
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, colorPrimary)),
            0,
            indexBreakPoint,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, colorSecondary)),
            indexBreakPoint,
            name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * Minutes are not wrapped into hours. Example: 65000 ms gives minute 1 and second 5, which is
     * padded to "1:05".
     */
    fun millisecondsToTime(milliseconds: Long): String {
        val second = milliseconds / 1000 % 60
        val minute = milliseconds / 1000 / 60
        val secondText = if ("$second".length >= 2) "$second".substring(0, 2) else "0$second"
        return "$minute:$secondText"
    }

    /**
     * Group 1 takes the characters after the youtu.be, watch?v=, v/, embed/ or user/ path, up to
     * the first &, #, ? or newline. A non-matching URL gives "".
     */
    fun getVideoId(videoUrl: String): String {
        var videoId: String
        val regex =
            "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)"
        val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(videoUrl)
        if (matcher.find()) videoId = matcher.group(1) else videoId = ""
        Log.e("Video ID", "-$videoId")
        return videoId
    }
}
