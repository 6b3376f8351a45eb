/*
 * Display helpers: splitting a caption over two lines, formatting a millisecond duration as a
 * clock string, applying spans, and matching a highlight type case-insensitively.
 */
package co.ix.vzmve.extension

import android.text.Spannable
import android.text.SpannableStringBuilder
import co.ix.vzmve.screen.videos.highlight.HighlightType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// Breaks the text into two lines at the space closest to its middle.
fun String.toTwoLines() : String {
    // Existing breaks are flattened so only the new split remains.
    var text = this.replace("\n", " ", true)

    if (text.isBlank()) {
        return text
    }

    var prevRIndex = 0
    for (i in text.length / 2 downTo -1) {
        if (i < 0) {
            break
        }
        if (text[i] == ' ') {
            prevRIndex = i
            break
        }
    }
    var nextRIndex = 0
    for (i in text.length / 2 until text.length) {
        if (text[i] == ' ') {
            nextRIndex = i
            break
        }
    }
    // Prefers an existing next space unless the previous one is strictly closer to the middle; in
    // "ab cd ef" the middle is 4, spaces sit at 2 and 5, so it cuts at 5.
    val indexToCut = if (text.length / 2 - prevRIndex >= nextRIndex - text.length / 2 && nextRIndex != 0)
        nextRIndex
    else
        prevRIndex
    // A cut at 0 means no space was found, so the text stays on one line.
    if (indexToCut > 0 && indexToCut + 1 < text.length) {
        text = text.substring(0, indexToCut) + "\n" + text.substring(indexToCut + 1, text.length)
    }
    return text
}

fun Long.toTimestampString() : String {
    val outputFormat = if (this >= TimeUnit.HOURS.toMillis(1)) {
        SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    } else {
        SimpleDateFormat("mm:ss", Locale.getDefault())
    }

    // UTC formats the value as a plain duration: 3725000 ms gives 01:02:05.
    outputFormat.timeZone = TimeZone.getTimeZone("UTC")
    return outputFormat.format(Date(this))
}

fun SpannableStringBuilder.setSpanWholeText(span: Any) {
    this.setSpan(span, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setSpanSubstring(subString: String, span: Any) {
    // Spans only the first occurrence, which must be present.
    val start = this.indexOf(subString)
    this.setSpan(span, start, start + subString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun String.toHighlightType(): HighlightType? {
    HighlightType.values().forEach {
        if (this.equals(it.typeName, ignoreCase = true)) {
            return it
        }
    }
    return null
}
