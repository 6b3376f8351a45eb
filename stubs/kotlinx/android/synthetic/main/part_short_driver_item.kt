/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/part_short_driver_item.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("Part_short_driver_itemKt")

package kotlinx.android.synthetic.main.part_short_driver_item

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.ix.vzmve.R
import com.jalnenix.common.image.FrescoLoadingImageView

/**
 * Looks the view up again on every access, unlike the plugin's Activity accessor, which caches
 * found views per activity.
 */
val Activity.short_driver_item_position: TextView
    get() = findViewById(R.id.short_driver_item_position)

/**
 * requireView throws IllegalStateException while the fragment has no view, where the plugin's
 * Fragment accessor gives null.
 */
val Fragment.short_driver_item_position: TextView
    get() = requireView().findViewById(R.id.short_driver_item_position)

val View.short_driver_item_position: TextView
    get() = findViewById(R.id.short_driver_item_position)

val Activity.short_driver_item_flag: FrescoLoadingImageView
    get() = findViewById(R.id.short_driver_item_flag)

val Fragment.short_driver_item_flag: FrescoLoadingImageView
    get() = requireView().findViewById(R.id.short_driver_item_flag)

val View.short_driver_item_flag: FrescoLoadingImageView
    get() = findViewById(R.id.short_driver_item_flag)

val Activity.short_driver_item_name: TextView
    get() = findViewById(R.id.short_driver_item_name)

val Fragment.short_driver_item_name: TextView
    get() = requireView().findViewById(R.id.short_driver_item_name)

val View.short_driver_item_name: TextView
    get() = findViewById(R.id.short_driver_item_name)

val Activity.short_driver_item_number: TextView
    get() = findViewById(R.id.short_driver_item_number)

val Fragment.short_driver_item_number: TextView
    get() = requireView().findViewById(R.id.short_driver_item_number)

val View.short_driver_item_number: TextView
    get() = findViewById(R.id.short_driver_item_number)

val Activity.short_driver_item_team_logo: FrescoLoadingImageView
    get() = findViewById(R.id.short_driver_item_team_logo)

val Fragment.short_driver_item_team_logo: FrescoLoadingImageView
    get() = requireView().findViewById(R.id.short_driver_item_team_logo)

val View.short_driver_item_team_logo: FrescoLoadingImageView
    get() = findViewById(R.id.short_driver_item_team_logo)
