package com.cybemex.indycar.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import android.util.TypedValue

/**
 * Checks whether provided media feed item is a JWPlayer-based video
 * @return `true` if media feed item contains both JWPlayer Video ID and Player ID, `false` otherwise
 */
val MediaFeedModel.MediaItem.isJWPVideo: Boolean
    get() = !jwpVideoId.isNullOrEmpty() && !jwpPlayerId.isNullOrEmpty()

fun ImageView.loadImage(context: Context, @DrawableRes resource: Int, size: Float) {
    // Converts dp to px and truncates: 25 dp at density 2.625 gives 65.625, so 65 px.
    val sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.resources?.displayMetrics).toInt()

    // Decoded into a square sizePx box with aspect ratio kept; RGB_565 drops alpha and uses half
    // the memory of ARGB_8888.
    Glide.with(context)
            .load(resource)
            .override(sizePx)
            .fitCenter()
            .format(DecodeFormat.PREFER_RGB_565)
            .into(this)
}
