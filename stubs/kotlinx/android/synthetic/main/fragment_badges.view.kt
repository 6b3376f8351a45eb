/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/fragment_badges.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("Fragment_badgesViewKt")

package kotlinx.android.synthetic.main.fragment_badges.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.ix.vzmve.R
import co.ix.vzmve.view.ScreenHeaderLayout

val View.badgesHeader: ScreenHeaderLayout
    get() = findViewById(R.id.badgesHeader)

val View.badges: RecyclerView
    get() = findViewById(R.id.badges)

val View.loading: ProgressBar
    get() = findViewById(R.id.loading)

val View.retry: TextView
    get() = findViewById(R.id.retry)
