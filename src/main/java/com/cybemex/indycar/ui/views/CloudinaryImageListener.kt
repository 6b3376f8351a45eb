/*
 * Image-load callbacks with empty defaults, so implementers override only the events they need.
 */
package com.cybemex.indycar.ui.views

interface CloudinaryImageListener {
    fun onSubmit(id: String?) {}

    fun onFinalImageSet(id: String?, info: Any?) {}

    fun onFailure(id: String?, throwable: Throwable?) {}
}
