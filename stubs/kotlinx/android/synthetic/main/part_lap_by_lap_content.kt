/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/part_lap_by_lap_content.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("Part_lap_by_lap_contentKt")

package kotlinx.android.synthetic.main.part_lap_by_lap_content

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.ix.vzmve.R

val Activity.lap_by_lap_recycler_view: RecyclerView
    get() = findViewById(R.id.lap_by_lap_recycler_view)

val Fragment.lap_by_lap_recycler_view: RecyclerView
    get() = requireView().findViewById(R.id.lap_by_lap_recycler_view)

val View.lap_by_lap_recycler_view: RecyclerView
    get() = findViewById(R.id.lap_by_lap_recycler_view)

val Activity.lap_by_lap_no_data_msg: TextView
    get() = findViewById(R.id.lap_by_lap_no_data_msg)

val Fragment.lap_by_lap_no_data_msg: TextView
    get() = requireView().findViewById(R.id.lap_by_lap_no_data_msg)

val View.lap_by_lap_no_data_msg: TextView
    get() = findViewById(R.id.lap_by_lap_no_data_msg)

val Activity.lap_by_lap_progress_bar: ProgressBar
    get() = findViewById(R.id.lap_by_lap_progress_bar)

val Fragment.lap_by_lap_progress_bar: ProgressBar
    get() = requireView().findViewById(R.id.lap_by_lap_progress_bar)

val View.lap_by_lap_progress_bar: ProgressBar
    get() = findViewById(R.id.lap_by_lap_progress_bar)
