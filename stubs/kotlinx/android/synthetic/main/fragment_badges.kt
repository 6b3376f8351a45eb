/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/fragment_badges.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("Fragment_badgesKt")

package kotlinx.android.synthetic.main.fragment_badges

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.ix.vzmve.R
import co.ix.vzmve.view.ScreenHeaderLayout

val Activity.badgesHeader: ScreenHeaderLayout
    get() = findViewById(R.id.badgesHeader)

val Fragment.badgesHeader: ScreenHeaderLayout
    get() = requireView().findViewById(R.id.badgesHeader)

val View.badgesHeader: ScreenHeaderLayout
    get() = findViewById(R.id.badgesHeader)

val Activity.badges: RecyclerView
    get() = findViewById(R.id.badges)

val Fragment.badges: RecyclerView
    get() = requireView().findViewById(R.id.badges)

val View.badges: RecyclerView
    get() = findViewById(R.id.badges)

val Activity.loading: ProgressBar
    get() = findViewById(R.id.loading)

val Fragment.loading: ProgressBar
    get() = requireView().findViewById(R.id.loading)

val View.loading: ProgressBar
    get() = findViewById(R.id.loading)

val Activity.retry: TextView
    get() = findViewById(R.id.retry)

val Fragment.retry: TextView
    get() = requireView().findViewById(R.id.retry)

val View.retry: TextView
    get() = findViewById(R.id.retry)
