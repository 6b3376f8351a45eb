/*
 * Binds a CoinsItemModel to the delegate_coins row layout: question, chosen answer, coin amount
 * and a fixed coins icon. The answer text is always tinted in the correct-answer green. The
 * percentage line is formatted from the percentage and the answer text when a percentage exists,
 * and hidden otherwise.
 */
package co.ix.vzmve.screen.coins.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import co.ix.vzmve.R
import co.ix.vzmve.screen.coins.adapter.model.CoinsItemModel

import com.jalnenix.common.data.adapter.delegate.SmartDelegate

class CoinsDelegate : SmartDelegate<CoinsItemModel>(R.layout.delegate_coins) {
    override fun onBindViewHolder(holder: ViewHolder, data: CoinsItemModel) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.coins_question).text = data.question
        holder.itemView.findViewById<AppCompatTextView>(R.id.coins_answer).text = data.answer
        // Both branches set visibility because a recycled row may still carry the previous item's
        // state.
        data.percentage?.let { percentage ->
            holder.itemView.findViewById<AppCompatTextView>(R.id.coins_answer_percentage).text =
                holder.itemView.resources.getString(
                    R.string.your_answer_percentage,
                    percentage,
                    data.answer
                )
            holder.itemView
                .findViewById<AppCompatTextView>(R.id.coins_answer_percentage).visibility =
                View.VISIBLE
        } ?: run {
            holder.itemView
                    .findViewById<AppCompatTextView>(R.id.coins_answer_percentage).visibility =
                View.GONE
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.coins_icon)
            .setImageResource(R.drawable.ic_coins)
        // Green always, since the presenter only passes correctly answered predictions.
        holder.itemView.findViewById<AppCompatTextView>(R.id.coins_answer).setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.fs_green_correct
            )
        )
        // Shows 0 when the presenter found no reward amount.
        holder.itemView.findViewById<AppCompatTextView>(R.id.coins_coins_amount).text =
            data.coinsAmount.toString()
    }
}
