/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_badges_available.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("Delegate_badges_availableViewKt")

package kotlinx.android.synthetic.main.delegate_badges_available.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.ix.vzmve.R

val View.badgeImage: ImageView
    get() = findViewById(R.id.badgeImage)

val View.badgeTitle: TextView
    get() = findViewById(R.id.badgeTitle)

val View.badgeDescription: TextView
    get() = findViewById(R.id.badgeDescription)
