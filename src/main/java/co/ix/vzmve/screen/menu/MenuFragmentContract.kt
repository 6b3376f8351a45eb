/*
 * Menu screen contracts that add nothing to the base ones.
 */
package co.ix.vzmve.screen.menu

interface MenuFragmentContract {

    interface View : BaseMenuFragmentContract.BaseView

    interface Presenter : BaseMenuFragmentContract.BasePresenter
}
