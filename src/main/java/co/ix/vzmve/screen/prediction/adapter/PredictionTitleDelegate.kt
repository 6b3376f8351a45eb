/*
 * Binds the title row, an image and a text, both given as resource ids by
 * PredictionTitleItemModel.
 */
package co.ix.vzmve.screen.prediction.adapter

import co.ix.vzmve.R
import co.ix.vzmve.screen.prediction.adapter.model.PredictionTitleItemModel
import com.jalnenix.common.data.adapter.delegate.SmartDelegate
import kotlinx.android.synthetic.main.delegate_prediction_fs_title.view.*

class PredictionTitleDelegate : SmartDelegate<PredictionTitleItemModel>(R.layout.delegate_prediction_fs_title) {

    override fun onBindViewHolder(holder: ViewHolder, data: PredictionTitleItemModel) {
        holder.itemView.apply {
            // The icon must be a drawable resource id, not a Drawable object.
            prediction_fs_image.setImageResource(data.icon)
            prediction_fs_title.setText(data.title)
        }
    }
}
