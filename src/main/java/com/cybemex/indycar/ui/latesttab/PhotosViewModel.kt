/*
 * Keeps photo screen state in a ViewModel so it outlives configuration changes: providers for
 * categories and favorite photos, the chosen category, and click and selection positions.
 */
package com.cybemex.indycar.ui.latesttab

import androidx.lifecycle.ViewModel

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel

import org.zuzuk.providers.ListProvider

class PhotosViewModel: ViewModel() {
    var categoriesProvider: ListProvider<CategoryFeedModel.Category> = ListProvider()
    val favoritesPhotosProvider: ListProvider<MediaFeedModel.MediaItem> = ListProvider()
    var isItemClicked = false
    var selectItemPosition = 0
    var pagerItemPosition = 0
    var selectedCategory: CategoryFeedModel.Category? = null
}
