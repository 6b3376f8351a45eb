/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/view_badge_claim_pop_up.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("View_badge_claim_pop_upKt")

package kotlinx.android.synthetic.main.view_badge_claim_pop_up

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import co.ix.vzmve.R

/**
 * Each access calls findViewById again; the plugin kept Activity lookups in a per-activity cache.
 */
val Activity.badgeClaimContainer: ConstraintLayout
    get() = findViewById(R.id.badgeClaimContainer)

/**
 * Throws IllegalStateException before the fragment's view exists or after it is destroyed; the
 * plugin's Fragment accessor returns null then.
 */
val Fragment.badgeClaimContainer: ConstraintLayout
    get() = requireView().findViewById(R.id.badgeClaimContainer)

val View.badgeClaimContainer: ConstraintLayout
    get() = findViewById(R.id.badgeClaimContainer)

val Activity.badgeImage: ImageView
    get() = findViewById(R.id.badgeImage)

val Fragment.badgeImage: ImageView
    get() = requireView().findViewById(R.id.badgeImage)

val View.badgeImage: ImageView
    get() = findViewById(R.id.badgeImage)

val Activity.badgeTitle: TextView
    get() = findViewById(R.id.badgeTitle)

val Fragment.badgeTitle: TextView
    get() = requireView().findViewById(R.id.badgeTitle)

val View.badgeTitle: TextView
    get() = findViewById(R.id.badgeTitle)

val Activity.badgeDescription: TextView
    get() = findViewById(R.id.badgeDescription)

val Fragment.badgeDescription: TextView
    get() = requireView().findViewById(R.id.badgeDescription)

val View.badgeDescription: TextView
    get() = findViewById(R.id.badgeDescription)

val Activity.close: ImageView
    get() = findViewById(R.id.close)

val Fragment.close: ImageView
    get() = requireView().findViewById(R.id.close)

val View.close: ImageView
    get() = findViewById(R.id.close)

val Activity.badgeClaim: Button
    get() = findViewById(R.id.badgeClaim)

val Fragment.badgeClaim: Button
    get() = requireView().findViewById(R.id.badgeClaim)

val View.badgeClaim: Button
    get() = findViewById(R.id.badgeClaim)
