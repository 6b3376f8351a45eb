package co.ix.vzmve.extension

import android.content.Context
import android.icu.text.MessageFormat
import java.util.Locale

/**
 * Formats integer number. Returns a string separated with comma after each 3 digits.
 */
fun Int.toFormattedString(): String {
    // The English locale is fixed, so the separator is always a comma, e.g. 1234567 gives
    // "1,234,567".
    return String.format(bigNumberLocale, bigNumberFormat, this)
}

/**
 * Formats the number as an ordinal string in the default locale.
 */
fun Int.formatAsOrdinalString(context: Context): String {
    return run {
        // Uses ICU ordinal rules of the device locale, e.g. 3 gives "3rd" in English.
        val formatter = MessageFormat("{0,ordinal}", Locale.getDefault())
        formatter.format(arrayOf(this))
    }
}

private val bigNumberLocale = Locale.ENGLISH

private const val bigNumberFormat = "%,d"
