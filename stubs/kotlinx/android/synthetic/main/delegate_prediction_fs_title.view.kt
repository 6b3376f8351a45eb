/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_prediction_fs_title.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("Delegate_prediction_fs_titleViewKt")

package kotlinx.android.synthetic.main.delegate_prediction_fs_title.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.ix.vzmve.R

val View.prediction_fs_image: ImageView
    get() = findViewById(R.id.prediction_fs_image)

val View.prediction_fs_title: TextView
    get() = findViewById(R.id.prediction_fs_title)
