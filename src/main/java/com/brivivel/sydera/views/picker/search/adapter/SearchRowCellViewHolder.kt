/*
 * Shows one location cell as a card whose shape, margins and bottom divider depend on its place in
 * a section. bind sets the icon and shows either a single name line or a title with an address. It
 * then stores the descriptor and listener that the click handler set in init reads. The position
 * flags decide the top and bottom margins, the background drawable and whether the divider shows.
 */
package com.brivivel.sydera.views.picker.search.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import java.lang.ref.WeakReference
import androidx.core.content.res.ResourcesCompat

class SearchRowCellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val context: Context = itemView.context
    private var descriptor: SearchRowDescriptor? = null
    private var listenerRef: WeakReference<OnClickItemListener<SearchRowDescriptor>?>? = null
    private val cardView: CardView = itemView.findViewById(R.id.cv_parent)
    /**
     * Kept so that a middle row can go back to the layout's own background after this holder was
     * last used for an edge row.
     */
    private val defaultCardBackground = cardView.background
    private val nameView: SCTextView = itemView.findViewById(R.id.tv_location_name)
    private val iconView: ImageView = itemView.findViewById(com.appsflyer.R.id.icon)
    private val titleView: SCTextView = itemView.findViewById(R.id.tv_title)
    private val addressView: SCTextView = itemView.findViewById(R.id.tv_address)
    private val addressContainer: LinearLayout = itemView.findViewById(R.id.ll_address_container)
    private val divider: View = itemView.findViewById(R.id.divider)

    private var isFirst: Boolean = false
    private var isLast: Boolean = false

    init {
        cardView.setOnClickListener { onItemClick(this@SearchRowCellViewHolder, it) }
    }

    fun bind(
        descriptor: SearchRowDescriptor?,
        isFirst: Boolean,
        isLast: Boolean,
        listener: OnClickItemListener<SearchRowDescriptor>?
    ) {
        this.descriptor = descriptor
        // A null descriptor leaves every view as it was, including the flags and listener from the
        // previous bind.
        descriptor?.let {
            iconView.setImageResource(it.iconResId)

            // TextUtils.isEmpty treats null and "" alike, so either one shows only the name line.
            if (TextUtils.isEmpty(it.address)) {
                addressContainer.visibility = View.GONE
                nameView.visibility = View.VISIBLE
                nameView.text = it.name
            } else {
                addressContainer.visibility = View.VISIBLE
                nameView.visibility = View.GONE

                titleView.text = it.name
                addressView.text = it.address
            }
            this.isFirst = isFirst
            this.isLast = isLast
            this.listenerRef = WeakReference(listener)
            setMargins()
            setCornerRadius()
            setDividerVisible(!isLast)
        }
    }

    private fun onItemClick(holder: SearchRowCellViewHolder, view: View) {
        @Suppress("TooGenericExceptionCaught")
        try {
            // A click before any bind, or after the listener has been collected, does nothing. An
            // exception thrown by the listener is logged instead of crashing.
            holder.listenerRef?.get()?.onClickItem(holder.descriptor ?: return)
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    private fun setCornerRadius() {
        // A middle row gets back the card's original background from the layout.
        when {
            // The single-row case must be tested before isFirst and isLast on their own, or a lone
            // row would get only the top shape.
            isFirst && isLast -> cardView.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.map_bg_location_row_single,
                null
            )
            isFirst -> cardView.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.map_bg_location_row_top,
                null
            )
            isLast -> cardView.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.map_bg_location_row_bottom,
                null
            )
            else -> cardView.background = defaultCardBackground
        }
    }

    private fun setMargins() {
        val layoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
        val margin = context.resources.getDimensionPixelSize(R.dimen.small_margin)
        // The first row gets top space and the last row gets bottom space, so a section reads as
        // one card. A middle row has horizontal margins only.
        layoutParams.setMargins(
            margin,
            if (isFirst) margin else 0,
            margin,
            if (isLast) margin else 0
        )
    }

    private fun setDividerVisible(visible: Boolean) {
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
