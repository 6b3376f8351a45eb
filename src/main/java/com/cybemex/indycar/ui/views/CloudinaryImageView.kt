/*
 * An image view that loads URLs through Coil. For URLs that CloudinaryHelper recognises, it first
 * rewrites the URL for the view's pixel size and crop mode. setImageURI and the public setImageUrl
 * both pass through the private setImageUrl, which skips a load when the URL is unchanged, unless
 * forced. If the view has not been measured yet, the URL waits in originUrl until onSizeChanged
 * replays it with the new width and height. The XML scaleType is read in the constructor because
 * getCropType turns the scale type into FILL or FIT. Load events are forwarded to the listener set
 * through setControllerListener.
 */
package com.cybemex.indycar.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.cybemex.indycar.thirdparties.cloudinary.CloudinaryHelper
import com.cybemex.indycar.thirdparties.cloudinary.CropType

open class CloudinaryImageView : AppCompatImageView {
    /**
     * The last URL requested before any rewrite. It is compared with each new request to avoid
     * reloading the same image.
     */
    private var image: String? = null
    private var imageListener: CloudinaryImageListener? = null
    /**
     * A Cloudinary URL waiting for the view to have a measured size. It is reset on every new
     * request, so a stale URL is never replayed.
     */
    private var originUrl: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        convertScaleType(attrs)
    }

    /**
     * Reads the raw android:scaleType value and parses it as a number that is matched against
     * ScaleType ordinals. An absent value keeps the superclass scale type, and so does a value
     * that does not match.
     */
    private fun convertScaleType(attrs: AttributeSet?) {
        attrs?.let {
            val scaleType = it.getAttributeValue(ANDROID_NAMESPACE, ATTRIBUTE_SCALE_TYPE)
            if (scaleType != null) {
                fromStringScaleType(scaleType)?.let { type ->
                    setScaleType(type)
                }
            }
        }
    }

    override fun setImageURI(uri: Uri?) {
        // A null URI clears the drawable without starting a load and without changing image or
        // originUrl.
        if (uri == null) {
            setImageDrawable(null)
            return
        }
        setImageUrl(uri.toString())
    }

    fun setImageUrl(imageUrl: String?) {
        setImageUrl(imageUrl, 0, 0, false)
    }

    /**
     * Example: a Cloudinary URL is set while the view is 0x0 and unmeasured. The URL is stored in
     * originUrl and the method returns. A later onSizeChanged(300, 200) calls back in with 300,
     * 200 and force, so the URL is generated for 300x200 and then loaded.
     */
    private fun setImageUrl(imageUrl: String?, viewWidth: Int = 0, viewHeight: Int = 0, force: Boolean = false) {
        if (image != imageUrl || force) {
            image = imageUrl
            originUrl = null
            var mImageUrl = imageUrl
            mImageUrl?.let {
                if (CloudinaryHelper.isCloudinaryUrl(it)) {
                    var intViewWidth = viewWidth
                    var intViewHeight = viewHeight
                    // If either given dimension is 0, the measured size is used instead. The load
                    // is deferred only when that size is also incomplete.
                    if (viewWidth == 0 || viewHeight == 0) {
                        // Size not known yet; load once the view has been measured
                        if (measuredWidth == 0 || measuredHeight == 0) {
                            originUrl = it
                            return
                        }
                        intViewWidth = measuredWidth
                        intViewHeight = measuredHeight
                    }
                    mImageUrl = CloudinaryHelper.generateCloudinaryUrl(
                        context,
                        it,
                        intViewWidth, intViewHeight, getCropType()
                    )
                }
            }
            // Non-Cloudinary URLs and null are passed to Coil unchanged.
            loadWithCoil(mImageUrl)
        }
    }

    private fun loadWithCoil(url: String?) {
        // Each callback puts the drawable into the view and then notifies the listener with the
        // URL actually requested, which is the rewritten one for Cloudinary images.
        val loader = ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                    imageListener?.onSubmit(url)
                }

                override fun onError(error: Drawable?) {
                    setImageDrawable(error)
                    // The error target receives no throwable here, so a generic Exception is
                    // passed to the listener.
                    imageListener?.onFailure(url, Exception("Load failed"))
                }

                override fun onSuccess(result: Drawable) {
                    setImageDrawable(result)
                    imageListener?.onFinalImageSet(url, result)
                }
            })
            .build()
        Coil.imageLoader(context).enqueue(loader)
    }


    /**
     * Fill-style scale types map to FILL, fit-style ones map to FIT, and anything else, such as
     * MATRIX, falls back to FILL.
     */
    private fun getCropType(): CropType {
        return when (scaleType) {
            ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER -> CropType.FILL
            ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> CropType.FIT
            else -> CropType.FILL
        }
    }

    fun setControllerListener(imageLoadListener: CloudinaryImageListener?) {
        imageListener = imageLoadListener
    }

    /**
     * Returns null for text that is not a number and for an index that matches no ScaleType
     * ordinal.
     */
    private fun fromStringScaleType(scaleTypeId: String): ImageView.ScaleType? {
        try {
            val scaleTypeIndex = scaleTypeId.toInt()
            for (scaleType in ImageView.ScaleType.values()) {
                if (scaleType.ordinal == scaleTypeIndex) {
                    return scaleType
                }
            }
        } catch (e: NumberFormatException) {
            return null
        }
        return null
    }

    companion object {
        private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
        private const val ATTRIBUTE_SCALE_TYPE = "scaleType"
    }

    /**
     * force is needed because image already equals originUrl, so the equality check would
     * otherwise skip the deferred load.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (originUrl != null) {
            setImageUrl(originUrl, w, h, true)
            originUrl = null
        }
    }
}
