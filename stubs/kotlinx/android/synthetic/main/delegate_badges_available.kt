/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_badges_available.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("Delegate_badges_availableKt")

package kotlinx.android.synthetic.main.delegate_badges_available

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.ix.vzmve.R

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
