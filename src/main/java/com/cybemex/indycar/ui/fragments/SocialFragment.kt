/*
 * Shows social posts from a curator feed in a paged list and shows a configured message when the
 * feed has no posts. The fragment owns a ListProvider that the load request fills, and the
 * TweetListAdapter built in onViewCreated reads from that same provider. isLoaded reports whether
 * the provider is initialized. The adapter's loaded page count is read back in onPause, saved in
 * the instance state and passed to the next adapter, so a recreated list starts with the same page
 * count.
 */
package com.cybemex.indycar.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.curator.CuratorFeed
import com.cybemex.indycar.api.requests.curator.CuratorRequest
import com.cybemex.indycar.api.requests.curator.PostsItem
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.TweetListAdapter
import com.cybemex.indycar.ui.fragments.base.IndyAbsListViewFragment

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

@ScreenName("Social")
class SocialFragment : IndyAbsListViewFragment() {

    /**
     * Created with the fragment rather than the view, so an adapter rebuilt for a new view
     * attaches to the same items.
     */
    private val tweetsProvider = ListProvider<PostsItem?>()
    /**
     * Page count carried across pause and recreation. It is 1 when there is no saved state.
     */
    private var adapterLoadedPagesForSave: Int = 0
    private var adapter: TweetListAdapter? = null

    override fun getAdapter(): TweetListAdapter? {
        return adapter
    }

    protected fun setAdapter(adapter: TweetListAdapter?) {
        this.adapter = adapter
    }

    override fun isLoaded(): Boolean {
        return tweetsProvider.isInitialized
    }

    override fun getTitle(): String {
        return getString(R.string.nav_social)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.social_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is always written by onSaveInstanceState, so a restored bundle carries the count
        // captured at the last onPause.
        adapterLoadedPagesForSave = savedInstanceState?.getInt(ADAPTER_LOADED_PAGES_EXTRA) ?: 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isTablet = Utils.isDeviceTablet(context)
        // The saved page count lets the adapter restore how many pages it had loaded. The fourth
        // argument is 1 on tablets and 0 otherwise.
        adapter = TweetListAdapter(activity!!.applicationContext,
                21,
                adapterLoadedPagesForSave,
                if (isTablet) 1 else 0,
                false)
        adapter!!.setProvider(tweetsProvider)

        var listView: AbsListView
        // Tablets look the list up by id and phones take the first ListView in the view. Either
        // way it is an AbsListView, so the same adapter and scroll wiring applies.
        if (Utils.isDeviceTablet(context)) {
            listView = findViewById(R.id.social_tweets)
        } else  {
            listView = findViewByType(ListView::class.java, view)
        }

        listView.adapter = adapter
        listView.setOnScrollListener(object: AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Each scroll passes the visible range and total count to the adapter.
                // Scroll-state changes are ignored.
                adapter!!.onScroll(firstVisibleItem, visibleItemCount, totalItemCount)
            }
        })


    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        // The empty-feed text is filled in before the request, so it is ready when onLoaded
        // decides whether to show it.
        val noSocialAvailable = Config.UiMessagesConfiguration.getUiMessageByTag(activity, UiMessageInfo.NoSocialAvailable)
        (findViewById<View>(R.id.social_no_tweets_message) as TextView).text = noSocialAvailable
        val request = CuratorRequest(context, CuratorFeed::class.java)
        executor!!.executeRequest(request, object : SuccessListener<CuratorFeed>() {
            override fun onRequestSuccess(result: CuratorFeed?) {
                // Handing the posts to the shared provider makes them available to whichever
                // adapter is attached to it.
                tweetsProvider.setItems(result!!.posts)
            }
        })
    }

    override fun onLoaded() {
        super.onLoaded()
        // The message is shown only when the provider holds no posts, and hidden otherwise.
        if (tweetsProvider.isEmpty) {
            findViewById<View>(R.id.social_no_tweets_message).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.social_no_tweets_message).visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ADAPTER_LOADED_PAGES_EXTRA, adapterLoadedPagesForSave)
    }

    override fun onPause() {
        super.onPause()
        // Captured before the adapter pauses so the value is available when onSaveInstanceState
        // runs.
        adapterLoadedPagesForSave = adapter!!.getLoadedPages()
        if (adapter != null) adapter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showToolbar()

        if (adapter != null) adapter!!.onResume(context!!)
    }

    companion object {
        private val ADAPTER_LOADED_PAGES_EXTRA = "ADAPTER_LOADED_PAGES_EXTRA"
    }
}
