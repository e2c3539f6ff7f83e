/*
 * A row showing one price breakdown line: a title and an amount built from a formatted string
 * resource.
 */
package com.brivivel.sydera.views.plannernew.tickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewJpPriceBreakdownSingleBinding

class JPPriceBreakdownSingleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewJpPriceBreakdownSingleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setUp(fare:String?, title:String?, passengers:Int) {
        binding.apply {
            // passengers is turned into text first. It and fare then fill the resource's
            // placeholders in that order.
            amount.text = String.format(context.getString(R.string.jp_journey_breakdown_passengers_amount), passengers.toString(), fare)
            this.title.text = title
        }
    }
}
