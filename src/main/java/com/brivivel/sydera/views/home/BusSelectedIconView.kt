/*
 * Draws the selected bus marker as a Bitmap and shows a status icon when lastUpdatedStatusModel is
 * present. The Status passed to the constructor picks the theme during base inflation.
 * renderSelectedIcon takes its own Status, which only affects the label colour and need not match
 * the constructor's.
 */
package com.brivivel.sydera.views.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.google.maps.android.ui.IconGenerator

import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.utils.visible

class BusSelectedIconView :
    BaseBusIconView {

    /**
     * Assigned only after the base constructor has inflated the layout. When it is null,
     * renderSelectedIcon leaves the status icon view untouched.
     */
    val lastUpdatedStatusModel: LastUpdatedStatusModel?

    constructor(
        context: Context,
        status: Status?,
        lastUpdatedStatusModel: LastUpdatedStatusModel?
    ) : super(context, status) {
        this.lastUpdatedStatusModel = lastUpdatedStatusModel
    }

    constructor(
        context: Context,
        status: Status?,
        lastUpdatedStatusModel: LastUpdatedStatusModel?,
        attrs: AttributeSet?
    ) :
            super(context, status, attrs) {
        this.lastUpdatedStatusModel = lastUpdatedStatusModel
    }

    override fun getViewLayout(): Int {
        return R.layout.custom_marker_bus_selected
    }

    fun renderSelectedIcon(label: String?, status: Status?): Bitmap {
        val tvLabel = findViewById(R.id.tv_label) as TextView
        val statusIcon = findViewById(R.id.last_updated_status_icon) as ImageView

        lastUpdatedStatusModel?.apply {
            // The icon is made visible and given iconResId only when a model exists.
            statusIcon.visible()
            statusIcon.setImageResource(this.iconResId)
        }

        if (!label.isNullOrEmpty()) {
            tvLabel.text = label
        }
        // Only MEDIUM changes the label colour. Nothing resets it, so a view rendered once with
        // MEDIUM keeps the yellow on later calls.
        if (status == Status.MEDIUM) {
            tvLabel.setTextColor(context.resources.getColor(R.color.brivivel_yellow))
        }
        // A new IconGenerator draws this view on a transparent background for each call.
        val iconGenerator = IconGenerator(context)
        iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))
        iconGenerator.setContentView(this)
        return iconGenerator.makeIcon()
    }

}
