/*
 * The contract for a screen header: a title, plus tap callbacks for the left and right buttons.
 */
package co.ix.vzmve.view

interface ScreenHeaderView {
    fun enableRightButton(onTapClose: () -> Unit)
    fun enableLeftButton(onTap: () -> Unit)
    fun disableLeftButton()
    fun setHeader(header: String)
}
