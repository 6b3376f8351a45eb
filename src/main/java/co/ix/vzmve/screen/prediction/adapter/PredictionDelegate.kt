/*
 * Binds one prediction row: the question, the voted answer, an optional percentage summary, a
 * checkmark, a coin icon, an answer colour and the coin amount. The icon and the colour are picked
 * by the three-state isCorrect flag. Each bind sets the visibility of both optional views and
 * picks an icon and a colour in every branch, so a recycled row keeps nothing from the item it
 * showed before.
 */
package co.ix.vzmve.screen.prediction.adapter

import android.view.View
import androidx.core.content.ContextCompat
import co.ix.vzmve.R
import co.ix.vzmve.screen.prediction.adapter.model.PredictionItemModel
import com.jalnenix.common.data.adapter.delegate.SmartDelegate
import kotlinx.android.synthetic.main.delegate_prediction_fs.view.*

class PredictionDelegate : SmartDelegate<PredictionItemModel>(R.layout.delegate_prediction_fs) {

    override fun onBindViewHolder(holder: ViewHolder, data: PredictionItemModel) {
        holder.itemView.apply {
            prediction_fs_question.text = data.question
            prediction_fs_answer.text = data.votedAnswerText
            // Only the voted percentage is checked here; the four values fill the
            // answer_percentage format in this order.
            if (data.votedAnswerPercentage != null) {
                prediction_fs_answer_percentage.text = resources.getString(
                    R.string.answer_percentage,
                    data.votedAnswerPercentage,
                    data.votedAnswerText,
                    data.nonVotedAnswerPercentage,
                    data.nonVotedAnswerText
                )
                prediction_fs_answer_percentage.visibility = View.VISIBLE
            } else {
                prediction_fs_answer_percentage.visibility = View.GONE
            }

            prediction_fs_answer_checkmark.visibility =
                if (data.isCorrect == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // True and null both show the full-colour coin icon and differ only in text colour;
            // only false greys the icon.
            when (data.isCorrect) {
                true -> {
                    coins_fs_icon.setImageResource(R.drawable.ic_coins)
                    prediction_fs_answer.setTextColor(
                        ContextCompat.getColor(context, R.color.fs_green_correct)
                    )
                }
                false -> {
                    coins_fs_icon.setImageResource(R.drawable.ic_coins_grey)
                    prediction_fs_answer.setTextColor(
                        ContextCompat.getColor(context, R.color.fs_red_wrong)
                    )
                }
                null -> {
                    coins_fs_icon.setImageResource(R.drawable.ic_coins)
                    prediction_fs_answer.setTextColor(
                        ContextCompat.getColor(context, R.color.fs_neutral)
                    )
                }
            }

            // Shown as a plain integer, so 1500 appears as "1500", with no grouping.
            prediction_fs_coins_amount.text = data.coinsAmount.toString()
        }
    }
}
