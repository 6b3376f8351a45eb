/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_prediction_fs_title.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("Delegate_prediction_fs_titleKt")

package kotlinx.android.synthetic.main.delegate_prediction_fs_title

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.ix.vzmve.R

val Activity.prediction_fs_image: ImageView
    get() = findViewById(R.id.prediction_fs_image)

val Fragment.prediction_fs_image: ImageView
    get() = requireView().findViewById(R.id.prediction_fs_image)

val View.prediction_fs_image: ImageView
    get() = findViewById(R.id.prediction_fs_image)

val Activity.prediction_fs_title: TextView
    get() = findViewById(R.id.prediction_fs_title)

val Fragment.prediction_fs_title: TextView
    get() = requireView().findViewById(R.id.prediction_fs_title)

val View.prediction_fs_title: TextView
    get() = findViewById(R.id.prediction_fs_title)
