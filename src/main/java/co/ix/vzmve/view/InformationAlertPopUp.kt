/*
 * Alert pop-up with an optional image, a title, a message and an optional learn-more link, sliding
 * in and out with animations. show refills the content on every call but plays slide-up only when
 * alertGroup is hidden or a hide is still running. hide plays slide-down and sets alertGroup to
 * GONE when that animation ends. The hiding flag links the two methods: show clears it, so the end
 * callback of an interrupted hide does not hide the newly shown alert.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import co.ix.vzmve.R
import co.ix.vzmve.util.LinkUtils
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso

class InformationAlertPopUp(context: Context, attributeSet: AttributeSet? = null): ConstraintLayout(context, attributeSet) {


    init {
        inflate(context, R.layout.view_information_alert_pop_up, this)
    }

    /**
     * True from the start of hide's slide-down until its end callback runs or show clears it.
     */
    private var hiding = false



    fun show(title: String?, message: String?, image: String?, link: String?) {
        // A non-null image string is given to Picasso, which loads it into the image view; a null
        // image removes the view from the layout.
        if (image != null) {
            this.findViewById<ShapeableImageView>(R.id.alertImage).visibility = View.VISIBLE
            Picasso.with(this.context).load(image).into(this.findViewById<ShapeableImageView>(R.id.alertImage))
        } else {

            this.findViewById<ShapeableImageView>(R.id.alertImage).visibility = View.GONE
        }

        this.findViewById<TextView>(R.id.alertTitle).text = title
        this.findViewById<TextView>(R.id.alertMessage).text = message

        // The click listener is set on every call, replacing the previous link. A null link hides
        // the whole learn-more group.
        if(link !=null){
            this.findViewById<Group>(R.id.learnMoreGroup).visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.learnMore).setOnClickListener {
                LinkUtils.openURL(link, context)
            }
        } else {
            this.findViewById<Group>(R.id.learnMoreGroup).visibility = View.GONE
        }

        // If the alert is already visible and not being hidden, the new content is updated in
        // place with no animation. If a hide is running, slide-up restarts, and because hiding was
        // cleared, the pending end callback leaves the alert visible.
        val wasHiding = hiding
        hiding = false
        if (this.findViewById<ConstraintLayout>(R.id.alertGroup).visibility == View.VISIBLE && !wasHiding)
            return
        val animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_up)
        this.findViewById<ConstraintLayout>(R.id.alertGroup).visibility = View.VISIBLE
        this.findViewById<ConstraintLayout>(R.id.alertGroup).startAnimation(animation)
    }


    fun hide() {
        // Acts only while alertGroup is visible. Visibility stays VISIBLE during slide-down, so a
        // second hide call restarts the animation.
        if (findViewById<ConstraintLayout>(R.id.alertGroup).visibility == View.VISIBLE){
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            hiding = true

            animation.setAnimationListener(object: Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Skips hiding when show ran after this animation started and cleared the
                    // flag.
                    if (hiding) {
                        hiding = false
                        findViewById<ConstraintLayout>(R.id.alertGroup).visibility = View.GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            findViewById<ConstraintLayout>(R.id.alertGroup).startAnimation(animation)
        }
    }

}
