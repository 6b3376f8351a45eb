/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_badges_achieved.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("Delegate_badges_achievedViewKt")

package kotlinx.android.synthetic.main.delegate_badges_achieved.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.ix.vzmve.R

val View.badgeImage: ImageView
    get() = findViewById(R.id.badgeImage)

val View.badgeTitle: TextView
    get() = findViewById(R.id.badgeTitle)

val View.badgeDescription: TextView
    get() = findViewById(R.id.badgeDescription)

val View.badgeClaim: Button
    get() = findViewById(R.id.badgeClaim)
