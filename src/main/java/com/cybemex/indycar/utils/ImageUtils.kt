/*
 * Glide extension on Context that loads a drawable resource into an image view, with the Glide
 * request tied to that context.
 */
package com.cybemex.indycar.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Does nothing when imageView is null.
 */
fun Context.glideLoadImage(@DrawableRes resource: Int, imageView: ImageView?) {
    imageView?.let {
        Glide.with(this)
                .load(resource)
                .into(it)
    }
}
