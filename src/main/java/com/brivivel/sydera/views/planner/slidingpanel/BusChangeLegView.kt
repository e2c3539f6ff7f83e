/*
 * Custom frame layout for a bus change leg in the trip panel, which inflates its layout into
 * itself and formats the service number into the title.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTripLegBusChangeBinding

class BusChangeLegView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated layout directly as a child of this frame.
     */
    private val binding = ViewTripLegBusChangeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The value is inserted into a format string, so "42" shows as that resource's text with 42 in
     * place.
     */
    fun setServiceNumber(value: String) {
        binding.title.text = context.getString(R.string.planner_bus_change_service_number, value)
    }
}
