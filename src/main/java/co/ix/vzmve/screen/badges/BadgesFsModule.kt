/*
 * Extends the base badges bindings with the delegates manager that the badges adapter needs to
 * draw each kind of list item.
 */
package co.ix.vzmve.screen.badges

import co.ix.vzmve.R
import co.ix.vzmve.delegate.SimpleAdapterDelegate
import co.ix.vzmve.delegate.StubDelegate
import co.ix.vzmve.screen.badges.adapter.BadgesAchievedDelegate
import co.ix.vzmve.screen.badges.adapter.BadgesAvailableDelegate
import co.ix.vzmve.screen.badges.adapter.BadgesHeaderDelegate
import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager
import com.jalnenix.common.data.adapter.delegate.DefaultDelegatesManager
import dagger.Module
import dagger.Provides

@Module
class BadgesFsModule : BadgesModule() {
    @BadgesScope
    @Provides
    fun provideAdapterDelegatesManager(): AdapterDelegatesManager {
        // One delegate is added per item kind the presenter builds: the title layout, section
        // headers, achieved badges and available badges, with StubDelegate added last.
        val delegatesManager = DefaultDelegatesManager()
        // This uses the same layout id that the presenter gives its title SimpleDelegateItem.
        delegatesManager.addDelegate(SimpleAdapterDelegate(R.layout.delegate_badges_title))
        delegatesManager.addDelegate(BadgesHeaderDelegate())
        delegatesManager.addDelegate(BadgesAchievedDelegate())
        delegatesManager.addDelegate(BadgesAvailableDelegate())
        delegatesManager.addDelegate(StubDelegate())
        return delegatesManager
    }
}
