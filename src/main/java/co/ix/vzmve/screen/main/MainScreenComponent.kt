package co.ix.vzmve.screen.main

import dagger.Subcomponent

/**
 * Per-screen graph under MultiViewSdkComponent; a new one is built for each main screen.
 */
@ScreenScope
@Subcomponent(modules = [MainScreenModule::class])
interface MainScreenComponent {
    fun inject(fragment: MainScreenFragment)
}
