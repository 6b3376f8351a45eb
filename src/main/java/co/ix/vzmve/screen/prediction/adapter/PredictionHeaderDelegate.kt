/*
 * Binds the header row by setting its coins label from a string resource id held in the model.
 */
package co.ix.vzmve.screen.prediction.adapter

import co.ix.vzmve.R
import co.ix.vzmve.screen.prediction.adapter.model.PredictionHeaderItemModel
import com.jalnenix.common.data.adapter.delegate.SmartDelegate
import kotlinx.android.synthetic.main.delegate_prediction_fs_header.view.*

class PredictionHeaderDelegate : SmartDelegate<PredictionHeaderItemModel>(R.layout.delegate_prediction_fs_header) {

    override fun onBindViewHolder(holder: ViewHolder, data: PredictionHeaderItemModel) {
        holder.itemView.apply {
            // coinsLabel is a string resource id, so the resource overload of setText resolves it.
            prediction_fs_coins_label.setText(data.coinsLabel)
        }
    }
}
