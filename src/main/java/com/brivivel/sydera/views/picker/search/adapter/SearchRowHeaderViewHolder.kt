/*
 * Shows a section header as the top card of a section, with a title and an optional extra button.
 * bind sets the title and shows the button only when the descriptor has an extraName. In that case
 * it keeps a weak reference to the descriptor's extraCallback, which the click listener set in
 * init calls when the button is tapped.
 */
package com.brivivel.sydera.views.picker.search.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import java.lang.ref.WeakReference
import androidx.core.content.res.ResourcesCompat

class SearchRowHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Weak, so once the callback has been collected a tap does nothing. It is replaced only when a
     * descriptor with an extraName is bound.
     */
    private var callbackRef: WeakReference<SearchRowCallback?>? = null

    private val context: Context = itemView.context
    private val cardView: CardView = itemView.findViewById(R.id.cv_parent)
    private val titleView: SCTextView = itemView.findViewById(R.id.tv_location_title)
    private val extraView: ImageView = itemView.findViewById(R.id.iv_location_extra)

    fun bind(descriptor: SearchRowDescriptor?) {
        descriptor?.let {
            titleView.text = it.name

            if (it.extraName != null) {
                extraView.visibility = View.VISIBLE
                this.callbackRef = WeakReference(it.extraCallback)
            } else {
                extraView.visibility = View.GONE
            }
            setMargins()
            setCornerRadius()
        }
    }

    init {
        extraView.setOnClickListener {
            onClickExtra(this@SearchRowHeaderViewHolder, it)
        }
    }

    private fun onClickExtra(holder: SearchRowHeaderViewHolder, view: View) {
        holder.invokeCallback()
    }

    private fun invokeCallback() {
        callbackRef?.get()?.onClick()
    }

    /**
     * The top-rounded shape, together with the missing bottom margin in setMargins, lets the
     * header join the cells below it into one card.
     */
    private fun setCornerRadius() {
        cardView.background = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.map_bg_location_row_top,
            null
        )
    }

    private fun setMargins() {
        val layoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
        val margin = context.resources.getDimensionPixelSize(R.dimen.small_margin)

        layoutParams.setMargins(
            margin,
            margin,
            margin,
            0
        )
    }

}
