/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/view_badge_claim_pop_up.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("View_badge_claim_pop_upViewKt")

package kotlinx.android.synthetic.main.view_badge_claim_pop_up.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.ix.vzmve.R

val View.badgeClaimContainer: ConstraintLayout
    get() = findViewById(R.id.badgeClaimContainer)

val View.badgeImage: ImageView
    get() = findViewById(R.id.badgeImage)

val View.badgeTitle: TextView
    get() = findViewById(R.id.badgeTitle)

val View.badgeDescription: TextView
    get() = findViewById(R.id.badgeDescription)

val View.close: ImageView
    get() = findViewById(R.id.close)

val View.badgeClaim: Button
    get() = findViewById(R.id.badgeClaim)
