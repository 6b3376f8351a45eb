/*
 * Adapts a list of race leaders to a spinner, showing each driver's number, position, tricode,
 * country flag and team logo. getView reuses recycled rows through a ViewHolder stored in the view
 * tag, and the row at the first position uses a separate leader number format.
 */
package co.ix.vzmve.screen.videos.driver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.ix.vzmve.R
import co.ix.vzmve.model.race.Leader
import com.jalnenix.common.image.FrescoLoadingImageView
import kotlin.math.pow

private const val BASE_TEN = 10.0
private const val FIRST_POSITION = 0

class DriverSpinnerAdapter(
        private val drivers: List<Leader>,
        private val context: Context
) : BaseAdapter() {

    override fun getCount() = drivers.size

    override fun getItem(position: Int): Leader? = drivers.getOrNull(position)

    /**
     * Builds an id from the tricode by multiplying each character's numeric value (digits 0-9,
     * letters 10-35, others -1) by ten to the power of its index and summing; for example ABC
     * gives 10 + 11*10 + 12*100 = 1320. A missing driver or tricode yields 0.
     */
    override fun getItemId(position: Int): Long {
        return drivers.getOrNull(position)?.driverTricode?.toCharArray()?.map {
            Character.getNumericValue(it)
        }?.foldIndexed(0L) { i, acc, c -> acc + c * BASE_TEN.pow(i).toLong() } ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val driver = getItem(position)

        val view: View
        val holder: ViewHolder

        // A recycled row already carries the ViewHolder set in its tag when it was inflated, so
        // findViewById runs only once per row.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.part_driver_spinner_item, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // Null text, when the driver or its number is missing, clears any value left over from a
        // reused row; the bindings below follow the same rule.
        holder.numberView.text = when {
            position == FIRST_POSITION && driver?.number != null -> String.format(context.resources.getString(R.string.driver_number_leader_format), driver.number)
            driver?.number != null -> String.format(context.resources.getString(R.string.driver_number_format), driver.number)
            else -> null
        }
        holder.positionView.text = driver?.position?.toString()
        holder.nameView.text = driver?.driverTricode
        holder.flagView.loadImage(driver?.countryFlag)
        holder.teamLogoView.loadImage(driver?.teamLogo)

        return view
    }

    class ViewHolder(
            view: View
    ) {
        val numberView = view.findViewById<TextView>(R.id.spinner_driver_item_number)
        val positionView = view.findViewById<TextView>(R.id.spinner_driver_item_position)
        val nameView = view.findViewById<TextView>(R.id.spinner_driver_item_name)
        val flagView = view.findViewById<FrescoLoadingImageView>(R.id.spinner_driver_item_flag)
        val teamLogoView = view.findViewById<FrescoLoadingImageView>(R.id.spinner_driver_item_team_logo)
    }

}
