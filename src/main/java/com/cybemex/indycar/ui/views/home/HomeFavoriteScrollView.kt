/*
 * Shows the user's favorites as a horizontal carousel on the home screen, or an empty-state prompt
 * when there are none. Construction inflates the layout, wires the list to a placeholder adapter
 * with no items, and sets up navigation to the favorites screen. Callers then pass data through
 * setUpFavoriteData, which swaps between list and empty-state views, and may attach item click
 * handlers with setupCLickListeners. Both of those calls use the adapter created in init, so they
 * depend on one of the constructors having run first.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.ui.adapters.FavoriteScrollAdapter
import com.cybemex.indycar.ui.fragments.driversandteams.FavoritesFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import java.util.ArrayList

class HomeFavoriteScrollView : FrameLayout {
    private var recyclerView: RecyclerView? = null
    /**
     * Kept as a public field, but init replaces it on the RecyclerView with horizontalLayout right
     * after assigning it.
     */
    var recyclerViewLayoutManager: RecyclerView.LayoutManager? = null
    var horizontalLayout: LinearLayoutManager? = null
    var adapter: FavoriteScrollAdapter? = null
    private var view: View? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * Runs from every constructor, so recyclerView, view and adapter are non-null afterwards; the
     * later `!!` uses rely on this.
     */
    private fun init(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.home_favorites_carousel, this)

        recyclerView = this.findViewById<View>(R.id.rv_favorites) as RecyclerView
        recyclerViewLayoutManager = LinearLayoutManager(context.applicationContext)
        recyclerView!!.layoutManager = recyclerViewLayoutManager
        // Assigned after the vertical manager, so the horizontal one is what the list actually
        // uses.
        horizontalLayout = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView!!.layoutManager = horizontalLayout

        // Both handlers cast the host context to IndyBaseActivity, so tapping them fails with a
        // ClassCastException if this view is hosted by any other context.
        view?.findViewById<View>(R.id.tv_manage_label)?.setOnClickListener { v: View? ->
            (getContext() as IndyBaseActivity).setFragment(FavoritesFragment::class.java)
        }
        view?.findViewById<View>(R.id.btn_add_favorites)?.setOnClickListener { v: View? ->
            (getContext() as IndyBaseActivity).setFragment(FavoritesFragment::class.java)
        }
        // An empty list gives the RecyclerView an adapter from the start, before any favorites
        // arrive.
        val list: List<UserFavorite> = ArrayList()
        adapter = FavoriteScrollAdapter(list)
        recyclerView!!.adapter = adapter
    }

    fun setUpFavoriteData(
        userFavoriteList: List<UserFavorite>,
        availableIdArray: ArrayList<Int>?
    ) {
        // With no favorites the adapter is not touched, so items from an earlier call stay in it
        // but are hidden along with the list.
        if (userFavoriteList.isEmpty()) {
            recyclerView!!.visibility = GONE
            view!!.findViewById<View>(R.id.tv_manage_label).visibility = GONE
            view!!.findViewById<View>(R.id.tv_no_favorites_selected).visibility = VISIBLE
            view!!.findViewById<View>(R.id.btn_add_favorites).visibility = VISIBLE
        } else {
            recyclerView!!.visibility = VISIBLE
            view!!.findViewById<View>(R.id.tv_manage_label).visibility = VISIBLE
            view!!.findViewById<View>(R.id.tv_no_favorites_selected).visibility = GONE
            view!!.findViewById<View>(R.id.btn_add_favorites).visibility = GONE
            // availableIdArray is passed through unchanged and may be null.
            adapter!!.setFavoritesList(userFavoriteList, availableIdArray)
        }
    }

    fun setupCLickListeners(listeners: FavoriteScrollAdapter.FavoriteItemClickListeners?) {
        // Requires init to have created the adapter, which every constructor does.
        adapter!!.setupClickListeners(listeners)
    }
}
