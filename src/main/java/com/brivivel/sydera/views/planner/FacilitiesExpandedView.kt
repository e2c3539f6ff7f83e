/*
 * Shows a card that lists facility icons with their descriptions, followed by a show-more button
 * whose clicks go to a FacilitiesDisplayer. The init block inflates the card layout and looks up
 * the container. setUpFacilities then stores the displayer, fills the container from the list and
 * appends the button. Each call adds views without clearing the container, so a second call places
 * its rows ahead of the earlier ones and adds another button.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Facility
import com.brivivel.sydera.utils.getColorIntByAttribute
import com.brivivel.sydera.views.common.component.SCTextView

class FacilitiesExpandedView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var displayer: FacilitiesDisplayer? = null
    var inflater: LayoutInflater?
    var container: LinearLayout? = null

    interface FacilitiesDisplayer {
        fun onShowMore(view: View)
        fun onFacilitiesSelected(facilityList: List<*>, start: Int, end: Int)
    }

    companion object {
        /**
         * This scales by the system display density and truncates the result. For example, 5 dp at
         * density 2.75 is 13.75, which is returned as 13 px.
         */
        fun dpToPx(dp: Int): Int {
            val displayMetrics = Resources.getSystem().displayMetrics
            return (dp * displayMetrics.density).toInt()
        }
    }

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater?.inflate(R.layout.expanded_facility_view, this, true)
        container = findViewById(com.appsflyer.R.id.container)
    }

    private fun addShowMoreButton() {
        val buttonView = SCTextView(ContextThemeWrapper(context, R.style.text_12_button))
        buttonView.text = resources.getString(R.string.modePlannerJourneyCard_showMore)
        buttonView.setTextColor(getColorIntByAttribute(context, R.attr.colorAccent))
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.planner_facility_icon_size))
        layoutParams.setMargins(dpToPx(5), dpToPx(4), 0, 0)
        buttonView.layoutParams = layoutParams
        buttonView.gravity = Gravity.CENTER
        buttonView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_primary, 0, 0, 0)
        buttonView.compoundDrawablePadding = dpToPx(8)
        buttonView.setOnClickListener(this::onShowMoreClick)

        container?.addView(buttonView)
    }

    private fun onShowMoreClick(view: View) {
        // This passes the card itself, not the clicked button. Nothing happens when no displayer
        // was given.
        displayer?.onShowMore(this)
    }

    fun setUpFacilities(facilityList: List<Facility>, displayer: FacilitiesDisplayer?) {
        this.displayer = displayer

        // Iterate backwards and insert at index 0 so the original order is kept
        var facilityIndex = facilityList.size - 1
        while (facilityIndex >= 0) {
            val facility = facilityList[facilityIndex]
            // The card is passed only to resolve layout parameters. The row is attached by the
            // container insert below.
            val facilityView = inflater?.inflate(R.layout.item_journey_facility_view, this, false)
            val icon: ImageView? = facilityView?.findViewById(R.id.icon)
            val text: SCTextView? = facilityView?.findViewById(R.id.text)
            icon?.setImageDrawable(resources.getDrawable(facility.iconResId))
            text?.text = resources.getText(facility.descResId)
            // For the list [A, B, C], C is inserted at 0, then B in front of it, then A, which
            // gives A, B, C. The button is added after them.
            container?.addView(facilityView, 0)
            facilityIndex--
        }

        addShowMoreButton()
    }
}
