/*
 * Base Dagger fragment whose presenter is injected through a method and attached to the fragment
 * once its views are bound, then detached when the view is destroyed.
 */
package co.ix.vzmve.screen.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment<PresenterType>(@LayoutRes contentLayoutId: Int) :
    DaggerFragment(contentLayoutId) {

    var presenter: PresenterType? = null

    @Inject
    fun injectDependencies(screenPresenter: PresenterType) {
        this.presenter = screenPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before attachView so the presenter can use them as soon as it has the
        // view.
        bindViews()
        (presenter as? MvpPresenter<Any>)?.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as? MvpPresenter<Any>)?.detachView(this)
    }

    protected open fun bindViews() {

    }
}
