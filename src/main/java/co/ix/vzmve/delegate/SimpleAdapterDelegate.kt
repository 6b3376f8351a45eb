/*
 * Adapter delegate for static layouts that need no binding. The layout resource id doubles as the
 * view type, so one instance handles exactly the items whose delegateViewType equals its
 * layoutRes.
 */
package co.ix.vzmve.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.common.data.adapter.delegate.RecyclerViewAdapterDelegate

class SimpleAdapterDelegate(private val layoutRes: Int) :
    RecyclerViewAdapterDelegate<SimpleDelegateItemInt, SimpleAdapterDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    layoutRes,
                    parent,
                    false
                )
        )

    /**
     * Two instances with different layouts can share an adapter because each accepts only its own
     * layout id.
     */
    override fun suitFor(position: Int, data: Any): Boolean =
        data is SimpleDelegateItemInt && data.delegateViewType == layoutRes

    override fun onBindViewHolder(holder: ViewHolder, data: SimpleDelegateItemInt) {
        //nothing to do
    }

    override fun onViewRecycled(holder: ViewHolder) {
        //nothing to do
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
