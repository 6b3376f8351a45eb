/*
 * View visibility helpers built on ViewPropertyAnimator and RxJava timers. fadeOut ends with the
 * view GONE but its alpha reset to opaque, so a later plain VISIBLE shows it at once.
 * showAndAutoHide cancels any running animation, shows the view fully opaque and schedules a
 * fadeOut after a delay. It keeps one pending timer per view in a shared map, so a repeat call
 * restarts the countdown instead of stacking hides. waitForLayout runs a callback once after the
 * next global layout pass.
 */
package co.ix.vzmve.shared.extension

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

const val ALPHA_INVISIBLE = 0f
const val ALPHA_VISIBLE = 1f
const val ANIMATION_DURATION_FADE_IN = 200L
const val FADE_OUT_DURATION_MS = 500L
const val DEFAULT_AUTO_HIDE_VIEW_DELAY_MILLIS = 3000L

/**
 * Scheduled auto-hide subscriptions per view
 */
private val autoHideMap = mutableMapOf<View, Disposable>()

fun View.fadeIn() {
    animate()
        .setDuration(ANIMATION_DURATION_FADE_IN)
        .alpha(ALPHA_VISIBLE)
        .withLayer()
        .setInterpolator(AccelerateInterpolator())
        .withEndAction {
            alpha = ALPHA_VISIBLE
        }
        .start()
}

fun View.fadeOut() {
    animate()
        .setDuration(FADE_OUT_DURATION_MS)
        .alpha(ALPHA_INVISIBLE)
        .withLayer()
        .setInterpolator(AccelerateInterpolator())
        .withEndAction {
            visibility = View.GONE
            alpha = ALPHA_VISIBLE
        }
        .start()
}

fun View.showAndAutoHide(autoHideDelay: Long = DEFAULT_AUTO_HIDE_VIEW_DELAY_MILLIS) {
    // set visible
    visibility = View.VISIBLE

    // stop current animation
    animation?.cancel()
    clearAnimation()
    animate().cancel()
    alpha = ALPHA_VISIBLE

    // prevent hiding from another show call for this view
    autoHideMap[this]?.let {
        it.dispose()
        autoHideMap.remove(this)
    }

    // schedule to hide
    val subscription = Observable.timer(autoHideDelay, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The entry is removed before fading so the map holds only pending timers; this runs
            // on the main thread because observeOn switches there for the view work.
            autoHideMap.remove(this@showAndAutoHide)
            fadeOut()
        }, {
            Timber.e(it)
        })

    // save scheduler
    autoHideMap[this] = subscription
}

fun View.waitForLayout(callback: () -> Unit) {
    viewTreeObserver.apply {
        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed before the callback so the callback runs only once, even
                // if it triggers another layout.
                this@waitForLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        })
    }
}
