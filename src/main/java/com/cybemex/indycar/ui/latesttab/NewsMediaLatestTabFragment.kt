/*
 * Shows a vertical list of news items for one chosen category, with a shimmer placeholder until
 * the first list is shown. When loadFragment runs with no categories held, it requests the
 * category list. That callback selects the first category and requests its news. The news callback
 * fills newsProvider, which onDataAvailable hands to the adapter on the UI thread. A bottom sheet
 * offers the other category names; picking one sets selectedCategory and calls reload. A stored
 * series value of 56 swaps the category and news-by-category requests for their IndyNext classes.
 */
package com.cybemex.indycar.ui.latesttab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.media.CategoriesRequest
import com.cybemex.indycar.api.requests.feeds.media.IndyNextNewsByCategoryRequest
import com.cybemex.indycar.api.requests.feeds.media.IndyNextNewsCategoriesRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsByCategoryRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsByTeamRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsCategoriesRequest
import com.cybemex.indycar.databinding.DialogStandingsBinding
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.newadapters.LatestMediaCategoryAdapter
import com.cybemex.indycar.utils.SharedPreferencesUtils
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/*
 * Shows the latest news for the selected category. Categories come from the categories request,
 * the news of each category from the news-by-category request.
 */
class NewsMediaLatestTabFragment : IndyLoadingFragment(), NewsListLatestTabRecyclerAdapter.OnItemClickListener {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance for every
     * fragment in that activity; onNewsClick stores the tapped feed's article list in it.
     */
    private var userFavoriteViewModel: UserFavoriteViewModel? = null
    /**
     * Holds the latest value emitted by the view model's favorites LiveData and stays null until
     * the first emission; it is passed as is to the bottom sheet adapter.
     */
    private var FavoritesList: List<UserFavorite>? = null
    private var newsRecyclerView: RecyclerView? = null
    private var newsListRecyclerAdapter: NewsListLatestTabRecyclerAdapter? = null
    private val params = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * Source of the rows on screen; each news callback replaces its items before calling
     * onDataAvailable, which gives this provider to the adapter.
     */
    internal val newsProvider = ListProvider<MediaFeedModel.MediaItem>()
    /**
     * Full category objects from the last categories response, in feed order; while it is empty,
     * loadFragment requests the categories again.
     */
    internal var categories = ArrayList<CategoryFeedModel.Category>()
    private val categoryListIndyNext = ArrayList<String>()
    private var categoriesIndyNext: ArrayList<CategoryFeedModel.Category> = ArrayList()
    /**
     * Null until the categories callback or the bottom sheet sets it; onNewsClick reads its name
     * with !!, so a tap needs a category to be selected already.
     */
    internal var selectedCategory: CategoryFeedModel.Category? = null
    /**
     * Replaced from shared preferences in onViewCreated; 56 selects the IndyNext request classes,
     * and any other value selects the regular ones.
     */
    private var selectedIndyCarSeries = 55
    /**
     * Set true only in getNewsVideos' success callback and returned by isLoaded.
     */
    private var isDataLoaded = false
    var driver: DriverModel.Driver? = null
    var team: TeamFeedModel.Team? = null

    /**
     * When non-null, getNewsByDriverID follows the driver request with a team request for this
     * favorite's id.
     */
    private var teamFav: UserFavorite? = null
    private var driverFav: UserFavorite? = null
    /**
     * Placeholder animation shown until onDataAvailable first finds it visible and hides it.
     */
    private var shimmerFrameLayout: ShimmerFrameLayout? = null

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.latest_tab_news_card, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and resume for a
        // new view.
        userFavoriteViewModel?.userFavoriteList?.observe(viewLifecycleOwner, Observer { favoriteList ->
            FavoritesList = favoriteList
        })

        // Read each time the view is created, so a changed preference takes effect on the next
        // view creation.
        selectedIndyCarSeries = SharedPreferencesUtils.getSelectedIndyCarSeries(
            requireContext(),
            "selectedIndyCarSeries"
        )

        shimmerFrameLayout = view.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
        shimmerFrameLayout?.startShimmer()

        newsRecyclerView = view.findViewById<View>(R.id.home_media_card_items) as RecyclerView
        newsRecyclerView!!.layoutManager = LinearLayoutManager(context)

        newsRecyclerView!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Disabling nested scrolling lets an enclosing scrolling parent move the list as one
        // piece.
        newsRecyclerView!!.isNestedScrollingEnabled = false
        // One adapter per view, with this fragment as its click listener, so taps on rows come
        // back to onNewsClick.
        newsListRecyclerAdapter = NewsListLatestTabRecyclerAdapter(activity!!)
        newsListRecyclerAdapter!!.setClickListener(this@NewsMediaLatestTabFragment)
        newsRecyclerView!!.adapter = newsListRecyclerAdapter


        // Tapping the category header opens the sheet built by showCategoryBottomSheet.
        view.findViewById<View>(R.id.category_layout).setOnClickListener {
            showCategoryBottomSheet()
        }


    }


    override fun onResume() {
        super.onResume()
        // Restores the header label: the chosen category's name, or "My Favorites" while no
        // category has been selected yet.
        if (selectedCategory != null) {
            (findViewById(R.id.news_type) as TextView).text =
                selectedCategory!!.name
        } else {
            (findViewById(R.id.news_type) as TextView).text = "My Favorites"
        }
    }

    companion object {
        const val SCEEEN_NAME = "SCREEN_NAME"
        const val DRIVER_BIO = "Driver bio"
        const val SCEEEN_NAME_HOME_PAGE = "HOME_PAGE"
        const val SCEEEN_NAME_RACE_HUB = "RACE_HUB"
        fun createArgs(screenName: String): Bundle = Bundle().apply { putString(SCEEEN_NAME, screenName) }
    }

    /**
     * Category names only, in the same order as categories; it is cleared and rebuilt on every
     * categories response and feeds the bottom sheet.
     */
    private val categoryList = ArrayList<String>()

    /**
     * On the first run categories is empty and selectedCategory null, so only the categories
     * request goes out and its callback loads the first category's news. On a later run after a
     * pick in the bottom sheet, categories is filled, so only the chosen category's news is
     * requested.
     */
    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        if (categories.isEmpty()) {
            loadCategories(executor)
        }

        // executor must be non-null whenever a category is already selected, because it is
        // unwrapped with !! here.
        selectedCategory?.let { loadCategoryContent(executor!!, it) }
    }

    fun loadCategories(executor: RequestAndTaskExecutor?) {

        // Both branches handle the response in the same way; only the request class differs.
        if (selectedIndyCarSeries == 56) {
            executor?.run {
                executeRequest(createIndyNextCategoriesRequest(),
                    object : SuccessListener<CategoryFeedModel.CategoryFeed>() {
                        override fun onRequestSuccess(categoryFeed: CategoryFeedModel.CategoryFeed?) {
                            categoryList.clear()
                            // A null feed or a null category array yields an empty list, so
                            // nothing is selected and the header keeps its previous text.
                            categories = categoryFeed?.categories?.let { ArrayList(it.toList()) } ?: arrayListOf()
                            // The default is set only when nothing is selected, so an earlier pick
                            // survives a refresh. Example: for categories A, B, C with none
                            // chosen, A is selected, the header shows A, A's news is requested,
                            // and categoryList becomes A, B, C.
                            if (selectedCategory == null && categories.isNotEmpty()) {
                                selectedCategory = categories[0] // Default show first category as selected.
                                (findViewById(R.id.news_type) as TextView).text =
                                    selectedCategory!!.name
                                loadCategoryContent(executor, selectedCategory!!)
                            }

                            // The name list is rebuilt after the content request is issued;
                            // showCategoryBottomSheet reads it.
                            for (category in categories) {
                                categoryList.add(category.name)
                            }

                        }
                    })
            }
        } else {
            executor?.run {
                executeRequest(createCategoriesRequest(),
                    object : SuccessListener<CategoryFeedModel.CategoryFeed>() {
                        override fun onRequestSuccess(categoryFeed: CategoryFeedModel.CategoryFeed?) {
                            categoryList.clear()
                            categories = categoryFeed?.categories?.let { ArrayList(it.toList()) } ?: arrayListOf()
                            if (selectedCategory == null && categories.isNotEmpty()) {
                                selectedCategory = categories[0] // Default show first category as selected.
                                (findViewById(R.id.news_type) as TextView).text =
                                    selectedCategory!!.name
                                loadCategoryContent(executor, selectedCategory!!)
                            }

                            for (category in categories) {
                                categoryList.add(category.name)
                            }

                        }
                    })
            }
        }

    }

    /**
     * With an article list, the list is stored in the view model and the tapped item opens with
     * the next article and a 1-based index: position 2 is passed as 3. Without a list, the article
     * opens by id only.
     */
    override fun onNewsClick(id: String?, nextArticle: MediaFeedModel.MediaItem?, articleList: List<MediaFeedModel.MediaItem>?, position: Int) {
        if (articleList != null) {
            userFavoriteViewModel?.setNewsArticleList(articleList)
            // position must be a valid index into articleList.
            val item = articleList[position]
            innerPickFragment(
                NewsArticleFragment::class.java, NewsArticleFragment.createArgs(
                    item, selectedCategory!!.name, nextArticle, position + 1
                )
            )
        } else {
            innerPickFragment(
                NewsArticleFragment::class.java, NewsArticleFragment.createArgs(
                    id, selectedCategory!!.name
                )
            )
        }
    }

    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean = isDataLoaded

    private fun createCategoriesRequest(): CategoriesRequest = NewsCategoriesRequest(activity)
    private fun createIndyNextCategoriesRequest(): CategoriesRequest = IndyNextNewsCategoriesRequest(activity)

    /**
     * The parameter shadows the property of the same name, so the category passed in is the one
     * loaded.
     */
    private fun loadCategoryContent(executor: RequestAndTaskExecutor, selectedCategory: CategoryFeedModel.Category) {

        if (selectedIndyCarSeries == 56) {
            getNewsVideos(executor, IndyNextNewsByCategoryRequest(activity, selectedCategory))
        } else {
            getNewsVideos(executor, NewsByCategoryRequest(activity, selectedCategory))
        }

    }

    /**
     * On success, the feed's items replace newsProvider's items, are shown, and isDataLoaded is
     * set; the callback expects a non-null feed with non-null items.
     */
    fun getNewsVideos(
        executor: RequestAndTaskExecutor,
        newsByCategoryRequest: IndyFeedRequest<MediaFeedModel.NewsFeed>?
    ) {
        executor.run {
            executeRequest(newsByCategoryRequest, object : SuccessListener<MediaFeedModel.NewsFeed>() {
                override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed?) {
                    newsProvider.items = newsFeed?.items!!.toList()
                    onDataAvailable(newsFeed?.items!!.toList(), "News")
                    isDataLoaded = true
                }
            })
        }
    }

    /**
     * If a team favorite is held, the driver feed is passed on to getNewsByTeamDriverId, so the
     * team request starts only after the driver request succeeds and both appear together.
     * Otherwise the driver feed is shown alone. Neither path sets isDataLoaded.
     */
    fun getNewsByDriverID(
        executor: RequestAndTaskExecutor,
        newsByCategoryRequest: IndyFeedRequest<MediaFeedModel.NewsFeed>?
    ) {
        executor.run {
            executeRequest(newsByCategoryRequest, object : SuccessListener<MediaFeedModel.NewsFeed>() {
                override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed?) {
                    if (teamFav != null) {
                        getNewsByTeamDriverId(
                            executor, NewsByTeamRequest(activity, teamFav!!.id),
                            newsFeed!!
                        )
                    } else {
                        newsProvider.items = newsFeed?.items!!.toList()
                        onDataAvailable(newsFeed?.items!!.toList(), "News")
                    }
                }
            })
        }
    }

    /**
     * Same handling as getNewsVideos, except isDataLoaded is left unchanged.
     */
    fun getNewsByTeamId(
        executor: RequestAndTaskExecutor,
        newsByCategoryRequest: IndyFeedRequest<MediaFeedModel.NewsFeed>?
    ) {
        executor.run {
            executeRequest(newsByCategoryRequest, object : SuccessListener<MediaFeedModel.NewsFeed>() {
                override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed?) {
                    newsProvider.items = newsFeed?.items!!.toList()
                    onDataAvailable(newsFeed?.items!!.toList(), "News")
                }
            })
        }
    }

    /**
     * Returns the input list itself when it already fits, an empty list when maxValue is 0, and
     * otherwise a copy of the first maxValue items. Example: 8 items with maxValue 5 give a new
     * list of items 0 to 4. An empty input with maxValue 0 is returned as is by the first check.
     */
    protected fun <T> cutContentItems(contentItems: List<T>, maxValue: Int): List<T> {
        if (contentItems.size <= maxValue) {
            return contentItems
        }
        if (maxValue == 0) {
            return ArrayList<T>()
        }
        return ArrayList<T>(contentItems.subList(0, maxValue))
    }

    /**
     * Shows whatever newsProvider holds, so each caller assigns newsProvider.items first. The work
     * is posted through runOnUiThread because adapter and view changes must happen on the main
     * thread.
     */
    protected fun onDataAvailable(cutContentItems: List<MediaFeedModel.MediaItem>?, type: String?) {
        requireActivity().runOnUiThread(Runnable {
            newsListRecyclerAdapter!!.setData(newsProvider)
            // The shimmer is stopped and hidden only while it is still visible, so later loads
            // leave it gone.
            if (shimmerFrameLayout!!.isShimmerVisible) {

                shimmerFrameLayout!!.stopShimmer()
                shimmerFrameLayout!!.visibility = View.GONE
            }
        })
    }

    fun getNewsMaxCount(): Int {
        return 5
    }

    /**
     * Builds a new dialog on each tap, listing every held category name except the selected one; a
     * pick updates the header and selectedCategory, then reloads.
     */
    private fun showCategoryBottomSheet() {
        val dialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
        val bindingStandings = DialogStandingsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(bindingStandings.root)

        bindingStandings.close.setOnClickListener {
            dialog.dismiss()
        }

        // The title stays empty until a category is selected, which happens once the categories
        // callback has run.
        bindingStandings.title.text = selectedCategory?.name

        // Remove the currently selected category from the list
        val updatedCategoryList = ArrayList<String>(categoryList).apply {
            // remove drops the first entry with that name. Example: with names A, B, C and B
            // selected, the sheet lists A, C, and position 1 maps to C.
            selectedCategory?.let { remove(it.name) } // Remove selected category
        }

        val linearLayoutManager = LinearLayoutManager(context)
        (dialog.findViewById<View>(R.id.recyclerview_standings) as RecyclerView).layoutManager = linearLayoutManager
        val latestMediaCategoryAdapter = LatestMediaCategoryAdapter(updatedCategoryList, FavoritesList)
        latestMediaCategoryAdapter.setOnItemClickListener(object : LatestMediaCategoryAdapter.ClickListener {
            override fun onItemClick(position: Int) {
                // position indexes the filtered list rather than categories, which is why the
                // category is then found by name.
                val selectedCategoryName = updatedCategoryList[position]
                (findViewById(R.id.news_type) as TextView).text = selectedCategoryName

                // If names repeat, the last match wins; if none matches, selectedCategory stays as
                // it was although the header already shows the new name.
                for (i in categories.indices) {
                    if (selectedCategoryName == categories[i].name) {
                        selectedCategory = categories[i]
                    }
                }

                dialog.dismiss()
                // The dialog is dismissed before reload so the sheet is closed when loading
                // restarts.
                reload()
            }
        })
        (dialog.findViewById<View>(R.id.recyclerview_standings) as RecyclerView).adapter = latestMediaCategoryAdapter

        dialog.show()
    }


    /**
     * Driver items come first, then the team items, with no removal of duplicates. Example: 4
     * driver items and 3 team items give 7 rows, with the driver items at the top.
     */
    fun getNewsByTeamDriverId(
        executor: RequestAndTaskExecutor,
        newsByCategoryRequest: IndyFeedRequest<MediaFeedModel.NewsFeed>?,
        driverFeed: MediaFeedModel.NewsFeed
    ) {
        executor.run {
            executeRequest(newsByCategoryRequest, object : SuccessListener<MediaFeedModel.NewsFeed>() {
                override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed?) {
                    val listItems = mutableListOf<MediaFeedModel.MediaItem>()
                    listItems.addAll(driverFeed.items.toList())
                    listItems.addAll(newsFeed?.items!!.toList())
                    newsProvider.items = listItems
                    onDataAvailable(listItems, "News")
                }
            })
        }
    }
}
