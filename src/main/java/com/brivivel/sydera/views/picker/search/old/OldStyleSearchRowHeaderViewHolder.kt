/*
 * Shows a section title and, when the descriptor has an extraName, a button that calls the
 * descriptor's extraCallback through a weak reference.
 */
package com.brivivel.sydera.views.picker.search.old

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

import java.lang.ref.WeakReference

class OldStyleSearchRowHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: SCTextView = itemView.findViewById(R.id.title)
    private val extraView: View = itemView.findViewById(R.id.extra_button)
    private var callbackRef: WeakReference<SearchRowCallback?>? = null

    init {
        extraView.setOnClickListener {
            invokeCallback()
        }
    }

    private fun invokeCallback() {
        // Does nothing if no callback has been bound or if the callback has been collected.
        callbackRef?.get()?.onClick()
    }

    fun bind(descriptor: SearchRowDescriptor?) {
        titleView.text = descriptor?.name
        // The button's visibility depends on extraName, while its action comes from extraCallback.
        // When the button is hidden, callbackRef keeps its earlier value, but a GONE view receives
        // no clicks.
        if (descriptor?.extraName != null) {
            extraView.visibility = View.VISIBLE
            callbackRef = WeakReference(descriptor.extraCallback)
        } else {
            extraView.visibility = View.GONE
        }
    }

}
