/*
 * A pop-up that shows a prediction question, score and formatted answer, with colour, background
 * and icon chosen by whether the answer was correct, and that slides its container in and out.
 * isHiding marks a slide-down that is still running. hide sets it before starting the animation.
 * The end listener hides the container only if the flag is still set. show clears the flag and
 * cancels the animation, so a hide that is interrupted leaves the pop-up visible. show always
 * refreshes the content but animates only when the container is not already visible.
 */
package co.ix.vzmve.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import co.ix.vzmve.R

class PredictionAnswerPopUp constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {
    /**
     * True from the start of a slide-down until its end callback runs or show cancels it.
     */
    private var isHiding = false

    init {
        inflate(context, R.layout.view_prediction_answer_pop_up, this)
    }

    fun show(isCorrectAnswer: Boolean, question: String?, answer: String?, score: Int?) {
        findViewById<TextView>(R.id.predictionQuestion).text = question
        findViewById<TextView>(R.id.predictionAnswerScore).text = score?.toString()
        findViewById<TextView>(R.id.predictionAnswer).text = getFormattedAnswer(answer)
        findViewById<TextView>(R.id.predictionAnswer).setTextColor(getAnswerTextColor(isCorrectAnswer))
        showPredictionAnswerBackground(isCorrectAnswer)
        findViewById<ImageView>(R.id.predictionAnswerIcon).setImageDrawable(getAnswerIcon(isCorrectAnswer))
        // The flag is cleared before clearAnimation, so any end callback that runs afterwards sees
        // false and leaves the container visible.
        if (isHiding) {
            isHiding = false
            findViewById<ConstraintLayout>(R.id.predictionAnswerContainer).clearAnimation()
        }
        // The container stays VISIBLE during a slide-down, so a show that cancels a hide returns
        // here without sliding up again and only the content changes.
        if (findViewById<ConstraintLayout>(R.id.predictionAnswerContainer).visibility == View.VISIBLE) return
        val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        findViewById<ConstraintLayout>(R.id.predictionAnswerContainer).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.predictionAnswerContainer).startAnimation(slideUpAnimation)
    }

    fun hide() {
        // Does nothing when the container is not visible. A second hide during a slide-down starts
        // a new slide-down and sets the flag again.
        if (findViewById<ConstraintLayout>(R.id.predictionAnswerContainer).visibility == View.VISIBLE) {
            val slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // The flag check skips the GONE step when show ran during the slide.
                    if (isHiding) findViewById<ConstraintLayout>(R.id.predictionAnswerContainer).visibility = View.GONE
                    isHiding = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            isHiding = true
            findViewById<ConstraintLayout>(R.id.predictionAnswerContainer).startAnimation(slideDownAnimation)
        }
    }

    private fun showPredictionAnswerBackground(isCorrectAnswer: Boolean) {
        findViewById<ImageView>(R.id.predictionAnswerBackground).setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isCorrectAnswer) R.drawable.ic_prediction_answer_correct_background
                else R.drawable.ic_prediction_answer_incorrect_background
            )
        )
    }

    /**
     * The label is drawn regular and the answer bold, for example with label "Answer:" (7 chars)
     * and answer "Yes" the text is "Answer: Yes", regular over 0..7 and bold over 7..11, including
     * the space. A null answer leaves the label and a trailing space. If either font fails to
     * load, the result is an empty string.
     */
    private fun getFormattedAnswer(answer: String?): CharSequence {
        val fontRegular = ResourcesCompat.getFont(context, R.font.all_pro_sans_regular)
        val fontBold = ResourcesCompat.getFont(context, R.font.all_pro_sans_bold)
        if (fontRegular == null || fontBold == null) return ""
        // StyleSpan takes only the typeface's style flags, so these spans change weight and slant,
        // not the font family.
        val regularSpanStyle = StyleSpan(fontRegular.style)
        val boldSpanStyle = StyleSpan(fontBold.style)
        val predictionAnswerLabel = context.getString(R.string.prediction_answer_label)
        val textToSpan = "$predictionAnswerLabel ${answer.orEmpty()}"
        val spannableString = SpannableString(textToSpan)
        spannableString.setSpan(regularSpanStyle, 0, predictionAnswerLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(
            boldSpanStyle,
            predictionAnswerLabel.length,
            textToSpan.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    private fun getAnswerTextColor(isCorrectAnswer: Boolean): Int {
        return ContextCompat.getColor(
            context,
            if (isCorrectAnswer) R.color.prediction_answer_correct_color else R.color.prediction_answer_incorrect_color
        )
    }

    private fun getAnswerIcon(isCorrectAnswer: Boolean): Drawable? {
        return ContextCompat.getDrawable(
            context,
            if (isCorrectAnswer) R.drawable.ic_checkmark_green else R.drawable.ic_cross_red
        )
    }
}
