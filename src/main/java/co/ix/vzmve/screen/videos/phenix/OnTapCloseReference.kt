/*
 * Function object bound to a presenter; invoking it calls that presenter's onTapClose.
 */
package co.ix.vzmve.screen.videos.phenix

import kotlin.jvm.internal.FunctionReferenceImpl

class OnTapCloseReference(presenter: Any) : FunctionReferenceImpl(0, presenter, VideosFragmentContract.Presenter::class.java, "onTapClose", "onTapClose()V", 0), () -> Any? {
    override fun invoke() = (receiver as VideosFragmentContract.Presenter).onTapClose()
}
