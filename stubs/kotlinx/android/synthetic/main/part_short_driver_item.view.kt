/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/part_short_driver_item.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("Part_short_driver_itemViewKt")

package kotlinx.android.synthetic.main.part_short_driver_item.view

import android.view.View
import android.widget.TextView
import co.ix.vzmve.R
import com.jalnenix.common.image.FrescoLoadingImageView

val View.short_driver_item_position: TextView
    get() = findViewById(R.id.short_driver_item_position)

val View.short_driver_item_flag: FrescoLoadingImageView
    get() = findViewById(R.id.short_driver_item_flag)

val View.short_driver_item_name: TextView
    get() = findViewById(R.id.short_driver_item_name)

val View.short_driver_item_number: TextView
    get() = findViewById(R.id.short_driver_item_number)

val View.short_driver_item_team_logo: FrescoLoadingImageView
    get() = findViewById(R.id.short_driver_item_team_logo)
