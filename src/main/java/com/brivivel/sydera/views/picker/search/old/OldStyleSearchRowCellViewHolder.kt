/*
 * Shows one location row, either as a single-line name or as a name above an address. The holder
 * stores the last bound descriptor and a weak reference to the listener. The click handler is set
 * once in init, so it reports whichever row is bound at the moment of the click.
 */
package com.brivivel.sydera.views.picker.search.old

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

import java.lang.ref.WeakReference

class OldStyleSearchRowCellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val twoLineLayout: LinearLayout = itemView.findViewById(R.id.two_line_layout)
    private val singleLineNameView: SCTextView = itemView.findViewById(R.id.name)
    private val iconView: ImageView = itemView.findViewById(com.appsflyer.R.id.icon)
    private val nameView: SCTextView = itemView.findViewById(R.id.name_top)
    private val addressView: SCTextView = itemView.findViewById(R.id.address)
    private var descriptor: SearchRowDescriptor? = null
    /**
     * Held weakly, so this holder does not keep the listener alive; once the listener is
     * collected, clicks do nothing.
     */
    private var listenerRef: WeakReference<OnClickItemListener<SearchRowDescriptor>?>? = null

    init {
        itemView.setOnClickListener {
            // No callback fires when no descriptor is bound.
            listenerRef?.get()?.onClickItem(descriptor ?: return@setOnClickListener)
        }
    }

    fun bind(
        descriptor: SearchRowDescriptor?, listener: OnClickItemListener<SearchRowDescriptor>?
    ) {
        this.descriptor = descriptor
        // The icon changes only for a non-null descriptor, so a null bind leaves the icon from the
        // previous binding.
        if (descriptor != null) {
            iconView.setImageResource(descriptor.iconResId)
        }
        // TextUtils.isEmpty is true for both null and "", so an address of "" gives the
        // single-line layout.
        if (TextUtils.isEmpty(descriptor?.address)) {
            twoLineLayout.visibility = View.GONE
            singleLineNameView.visibility = View.VISIBLE
            singleLineNameView.text = descriptor?.name
        } else {
            twoLineLayout.visibility = View.VISIBLE
            singleLineNameView.visibility = View.GONE
            nameView.text = descriptor?.name
            addressView.text = descriptor?.address
        }
        // A new reference is made on every bind, replacing the one from the holder's previous row.
        listenerRef = WeakReference(listener)
    }

}
