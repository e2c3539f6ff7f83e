/*
 * Draws an unselected bus marker. renderIcon turns the marker's two circles to match a heading,
 * sets an optional label, and draws the whole view into a Bitmap with IconGenerator. Each call
 * creates a new IconGenerator and reuses this view's current state.
 */
package com.brivivel.sydera.views.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.google.maps.android.ui.IconGenerator

import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Status

class BusIconView :
    BaseBusIconView {

    constructor(context: Context, status: Status?) : super(context, status)

    constructor(context: Context, status: Status?, attrs: AttributeSet?) : super(
        context,
        status,
        attrs
    )

    override fun getViewLayout(): Int {
        return R.layout.custom_marker_bus_num
    }

    fun renderIcon(bearing: Int, label: String?, scarletBearing: Float): Bitmap {
        val outerCircle = findViewById(R.id.bus_outer_spinner) as View;
        val innerCircle = findViewById(R.id.bus_inner_spinner) as View;

        val tvLabel = findViewById(R.id.tv_label) as TextView;
        // With bearing 120 and scarletBearing 40, rotation is 120 - 30 - 40 = 50 degrees.
        val rotation: Float = bearing - 30 - scarletBearing

        outerCircle.rotation = rotation
        // The inner circle turns the other way by the same amount, so it sits at -50 in that
        // example.
        innerCircle.rotation = -rotation
        // A null or empty label keeps whatever text the layout or an earlier call left.
        if (!label.isNullOrEmpty()) {
            tvLabel.text = label
        }

        val iconGenerator = IconGenerator(context)
        // A transparent background means only the marker's own drawing appears in the Bitmap.
        iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))
        iconGenerator.setContentView(this)
        return iconGenerator.makeIcon()
    }

}
