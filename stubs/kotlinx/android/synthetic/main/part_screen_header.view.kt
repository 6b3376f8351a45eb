/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/part_screen_header.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("Part_screen_headerViewKt")

package kotlinx.android.synthetic.main.part_screen_header.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.ix.vzmve.R

val View.header_menu_btn: ImageView
    get() = findViewById(R.id.header_menu_btn)

val View.header_title: TextView
    get() = findViewById(R.id.header_title)

val View.header_close_btn: ImageView
    get() = findViewById(R.id.header_close_btn)
