/*
 * Lists Indy 101 entries in a checkable list where category headers and articles share one row
 * layout and differ only in indentation and whether they take clicks.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cybemex.indycar.R
import com.cybemex.indycar.model.Indy101Item
import com.cybemex.indycar.ui.adapters.base.CheckableProviderAdapter
import org.zuzuk.providers.ListProvider

class Indy101ListAdapter : CheckableProviderAdapter<Indy101Item, ListProvider<Indy101Item>>() {

  override fun newView(viewType: Int, layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
    return layoutInflater.inflate(R.layout.indy_101_item, viewGroup, false)
  }

  override fun bindView(view: View, indy101Article: Indy101Item, position: Int) {
    super.bindView(view, indy101Article, position)
    (findViewById(view, R.id.indy_101_item_title) as TextView).text = indy101Article.title
    val margin = view.resources.getDimension(R.dimen.common_item_horizontal_margin).toInt()
    // Categories get the margin on both sides, articles double it on the left, so with a margin of
    // 16 px an article starts at 32 px, indented under its category.
    if (indy101Article.isCategory) {
      (findViewById(view, R.id.indy_101_item_title) as TextView).setPadding(margin, 0, margin, 0)
    } else {
      (findViewById(view, R.id.indy_101_item_title) as TextView).setPadding(margin * 2, 0, margin, 0)
    }
  }

  /**
   * Only categories with entries are disabled: isCategory true and isEmptyCategory false give
   * false, while empty categories and articles stay clickable.
   */
  override fun isEnabled(position: Int): Boolean {
    return !(provider.getItem(position).isCategory && !provider.getItem(position).isEmptyCategory)
  }
}
