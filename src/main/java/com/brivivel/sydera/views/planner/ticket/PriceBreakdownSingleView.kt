/*
 * A price row for one passenger class. setUp writes the formatted class label and the price. For
 * the group class, it also fills a nested layout with one GroupPassengerClassSingleTextView for
 * each entry in the filter's ticket counts, using each class's plural description.
 */
package com.brivivel.sydera.views.planner.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewPriceBreakdownSingleBinding
import com.brivivel.sydera.model.tickets.PassengerClassFilters

class PriceBreakdownSingleView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private val binding: ViewPriceBreakdownSingleBinding = ViewPriceBreakdownSingleBinding.inflate(LayoutInflater.from(context), this)

    fun setUp(passengerClass: String?, price: String?, passengerClassFilters: PassengerClassFilters?) {
        binding.labelText.text = String.format(context.getString(R.string.people_format), passengerClass)
        binding.priceText.text = price

        // The class name is matched ignoring case; for any other class, or when there are no
        // filters, the breakdown layout is left as it was.
        if (passengerClass.equals(PassengerClass.Code.Group.toString(), true) && passengerClassFilters != null) {
            val ticketsPerPassengerClass = passengerClassFilters.ticketsPerPassengerClass

            ticketsPerPassengerClass?.let { groupSizes ->
                binding.breakdownLayout.removeAllViews()

                for ((pass, size) in groupSizes) {
                    binding.breakdownLayout.addView(GroupPassengerClassSingleTextView(context)
                            .apply {
                                setDescription(PassengerClass.getPluralDescription(context, pass, size))
                            })
                }
            }
        }

    }

}
