/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/part_screen_header.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("Part_screen_headerKt")

package kotlinx.android.synthetic.main.part_screen_header

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.ix.vzmve.R

val Activity.header_menu_btn: ImageView
    get() = findViewById(R.id.header_menu_btn)

val Fragment.header_menu_btn: ImageView
    get() = requireView().findViewById(R.id.header_menu_btn)

val View.header_menu_btn: ImageView
    get() = findViewById(R.id.header_menu_btn)

val Activity.header_title: TextView
    get() = findViewById(R.id.header_title)

val Fragment.header_title: TextView
    get() = requireView().findViewById(R.id.header_title)

val View.header_title: TextView
    get() = findViewById(R.id.header_title)

val Activity.header_close_btn: ImageView
    get() = findViewById(R.id.header_close_btn)

val Fragment.header_close_btn: ImageView
    get() = requireView().findViewById(R.id.header_close_btn)

val View.header_close_btn: ImageView
    get() = findViewById(R.id.header_close_btn)
