package co.ix.vzmve.screen.menu

import android.widget.TextView
import co.ix.vzmve.R

class MenuFragment : BaseMenuFragment<MenuFragmentContract.Presenter>(),
    MenuFragmentContract.View {

    override val contentLayout = R.layout.fragment_menu

    /**
     * Only the send logs button is listed, so it is position 0. Looked up in the current view on
     * each access, so the view must exist then, or view!! throws.
     */
    override val menuItemViews: List<TextView>
        get() = listOf(
            view!!.findViewById(R.id.menu_send_logs_btn)
        )
}
