package co.ix.vzmve.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val YEAR_MONTH_DAY_PATTERN = "yyyy-MM-dd"

object DateUtils {

    /**
     * Today's date in the device time zone, e.g. "2024-05-31"; Locale.US keeps the digits ASCII.
     */
    fun getYearMonthDay(): String = SimpleDateFormat(YEAR_MONTH_DAY_PATTERN, Locale.US).format(Date())
}
