/*
 * Shows a badge pop-up with an image, a title and a description. It slides up into view and slides
 * down to hide. Its claim button runs the caller's callback and then hides the pop-up. The
 * isHiding flag ties show and hide together: hide sets it while the slide-down plays, and show
 * clears it to cancel a pending hide so the container stays visible.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import co.ix.vzmve.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.view_badge_claim_pop_up.view.*

/**
 * Represents a view for badge claims.
 */
class BadgeClaimPopUp(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    // True only while a slide-down started by hide is still running; the animation end listener
    // sets the container to GONE only if this is still true.
    private var isHiding = false

    init {
        inflate(context, R.layout.view_badge_claim_pop_up, this)
    }

    /**
     * Show view with given parameters.
     *
     * @param image image url
     * @param title title
     * @param description description
     * @param onClaim callback will be invoked on claim button click
     */
    fun show(image: String?, title: String?, description: String?, onClaim: () -> Unit) {
        Picasso.with(context).load(image).into(badgeImage)
        badgeTitle.text = title
        badgeDescription.text = description
        close.setOnClickListener { hide() }
        badgeClaim.setOnClickListener { onClaim();hide() }

        // The flag is cleared before clearAnimation, so if the cancelled slide-down still reports
        // its end, the listener leaves the container visible.
        if (isHiding) {
            isHiding = false
            badgeClaimContainer.clearAnimation()
        }
        // If the pop-up is already shown, the content and click handlers set above still take
        // effect, but slide_up is not played again.
        if (badgeClaimContainer.visibility == View.VISIBLE) {
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        badgeClaimContainer.visibility = View.VISIBLE
        badgeClaimContainer.startAnimation(animation)
    }

    /**
     * Hide view.
     */
    fun hide() {
        if (badgeClaimContainer.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (isHiding) badgeClaimContainer.visibility = View.GONE
                    isHiding = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            isHiding = true
            badgeClaimContainer.startAnimation(animation)
        }
    }

}
