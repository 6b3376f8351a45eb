/*
 * A compact driver row that inflates its part and fills in position, tricode, flag, team logo and
 * number from a Leader.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.ix.vzmve.R
import co.ix.vzmve.model.race.Leader
import kotlinx.android.synthetic.main.part_short_driver_item.view.*

class ShortDriverItemView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.part_short_driver_item, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.part_short_driver_item, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.part_short_driver_item, this, true)
    }

    // A null leader or a null field sets the text to null and passes null to loadImage. The number
    // is formatted with the driver_number_format string only when present, otherwise the number
    // text is null.
    fun fillItem(leader: Leader?) {
        short_driver_item_position.text = leader?.position?.toString()
        short_driver_item_name.text = leader?.driverTricode
        short_driver_item_flag.loadImage(leader?.countryFlag)
        short_driver_item_team_logo.loadImage(leader?.teamLogo)
        short_driver_item_number.text = leader?.number?.let { number ->
            String.format(resources.getString(R.string.driver_number_format), number)
        }
    }
}
