/*
 * Plain LinearLayout that inflates the location-disabled layout into itself when constructed and
 * has no behaviour of its own.
 */
package com.brivivel.sydera.views.home.bottomMapViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.brivivel.sydera.R

class LocationDisabledView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.location_disabled_view, this, true)
    }
}
