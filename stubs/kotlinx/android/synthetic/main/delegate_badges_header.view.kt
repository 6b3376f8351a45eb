/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_badges_header.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("Delegate_badges_headerViewKt")

package kotlinx.android.synthetic.main.delegate_badges_header.view

import android.view.View
import android.widget.TextView
import co.ix.vzmve.R

val View.header: TextView
    get() = findViewById(R.id.header)
