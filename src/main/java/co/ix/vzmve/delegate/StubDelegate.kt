/*
 * Fallback delegate that accepts any item and shows its class name in a stub layout.
 */
package co.ix.vzmve.delegate

import android.view.ViewGroup
import android.widget.TextView
import co.ix.vzmve.R
import com.jalnenix.common.data.adapter.delegate.SmartDelegate

class StubDelegate : SmartDelegate<Any>(R.layout.delegate_stub) {

    override fun onCreateViewHolder(parent: ViewGroup): SmartDelegate.ViewHolder {
        val holder = super.onCreateViewHolder(parent)
        holder.itemView.layoutParams.width = 0
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, data: Any) {
        // The class name is fully qualified, e.g. a Kotlin String shows java.lang.String.
        holder.itemView.findViewById<TextView>(R.id.delegate_stub_text_view).text =
            data.javaClass.name
    }

    override fun suitFor(position: Int, data: Any): Boolean {
        return true
    }
}
