/*
 * Dagger module that binds MenuFragmentPresenter as the menu presenter within MenuScope.
 */
package co.ix.vzmve.screen.menu

import dagger.Module
import dagger.Provides

@Module
class MenuFragmentModule {
    @MenuScope
    @Provides
    fun provideMenuPresenter(presenter: MenuFragmentPresenter): MenuFragmentContract.Presenter{
        return presenter
    }
}
