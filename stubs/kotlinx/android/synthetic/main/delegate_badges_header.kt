/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_badges_header.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("Delegate_badges_headerKt")

package kotlinx.android.synthetic.main.delegate_badges_header

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.ix.vzmve.R

val Activity.header: TextView
    get() = findViewById(R.id.header)

val Fragment.header: TextView
    get() = requireView().findViewById(R.id.header)

val View.header: TextView
    get() = findViewById(R.id.header)
