/*
 * Builds a single horizontal row summarising a trip: segments are merged into one group per
 * vehicle, walk groups are dropped apart from an optional leading one, and each group becomes a
 * chip with separator icons between chips. Styling is read once from XML attributes in init and
 * shared by every chip through the inner VehicleTripBreakdownView. Each setData call clears
 * earlier children, sets an accessibility description naming the first vehicle service and the
 * number of changes, and can collapse groups past maxSegments into a "+N" chip.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.views.common.component.SCTextView
import kotlin.math.roundToInt

class HorizontalTripBreakdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Size in pixels, because getDimension converts it; the default is 12dp.
     */
    private val textSize: Float
    private val textColor: Int
    private val background: Drawable?
    private val showModeLabel: Boolean
    /**
     * A value of -1 means no limit, and setData checks exactly that value.
     */
    private val maxSegments: Int
    /**
     * Drawable resource id shown between chips.
     */
    private val separatorIcon: Int
    private val textPadding: Float

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.HorizontalTripBreakdownView, defStyleAttr, 0
        )
        try {
            textSize = array.getDimension(R.styleable.HorizontalTripBreakdownView_textSize, dpToPx(12).toFloat())
            textColor = array.getColor(R.styleable.HorizontalTripBreakdownView_textColor, Color.BLACK)
            background = array.getDrawable(R.styleable.HorizontalTripBreakdownView_background)
            showModeLabel = array.getBoolean(R.styleable.HorizontalTripBreakdownView_showModeLabel, false)
            maxSegments = array.getInteger(R.styleable.HorizontalTripBreakdownView_maxSegments, -1)
            separatorIcon = array.getResourceId(R.styleable.HorizontalTripBreakdownView_separatorIcon, com.brivivel.sydera.R.drawable.ic_itinerary_vehicles_arrow)
            textPadding = array.getDimension(R.styleable.HorizontalTripBreakdownView_textPadding, 0f)
        } finally {
            // The array is recycled in finally, so it is released even if reading an attribute
            // throws.
            array.recycle()
        }
    }

    fun setData(
        tripDescriptions: List<Itinerary.TripSegmentDescription>,
        hideWalkLegs: Boolean = false,
        showAllIcons: Boolean = true,
        smallIcons: Boolean = false
    ) {
        // Clearing first means repeated calls replace the row rather than adding another one.
        removeAllViews()

        // Group segments by mode and services
        var grouped = mutableListOf<Pair<ItineraryLeg.TransportMode?, MutableList<String>>>()
        for (segment in tripDescriptions) {
            // Last service recorded in the current group, compared below to avoid adding the same
            // number twice. For example, segments 370, 370 (same vehicle) and 371 (same vehicle)
            // give one group (Bus, [370, 371]).
            val service = grouped.lastOrNull()?.second?.lastOrNull()
            if (grouped.isEmpty() || !segment.sameVehicleAsPrevious) {
                grouped.add(Pair(segment.transportMode, mutableListOf<String>()
                    .apply {
                        if (segment.serviceNumber != null) {
                            add(segment.serviceNumber!!)
                        }
                    }))
            } else if (segment.serviceNumber != service) {
                // A null service number on a continuing segment adds nothing to the group.
                segment.serviceNumber?.let { grouped[grouped.lastIndex].second.add(it) }
            }
        }

        // Filter walk legs
        if (hideWalkLegs) {
            grouped.removeAll { it.first?.isWalk == true }
        } else {
            // With hideWalkLegs false, first() needs at least one group, so tripDescriptions must
            // not be empty.
            val inputStartsWalk = grouped.first().first?.isWalk == true
            // Keep only a leading walk leg if the list started with one, otherwise remove all walk legs
            if (inputStartsWalk) {
                // Keeps the leading walk and reinserts it after every walk is removed, so [Walk,
                // Bus, Walk, Tram] becomes [Walk, Bus, Tram].
                val firstLeg = grouped.first()
                grouped.removeAll { it.first?.isWalk == true }
                grouped.add(0, firstLeg)
            } else {
                grouped.removeAll { it.first?.isWalk == true }
            }
        }

        // Add additional content description
        contentDescription =
            grouped
                .filter { it.first?.isWalk != true }
                .let {
                    // Despite the name, this is every non-walk group, and its size drives the
                    // change count.
                    firstVehicleLeg ->
                        val firstVehicleLegServiceNumber = firstVehicleLeg
                            .firstOrNull { it.first?.isVehicle == true }?.second
                            ?.firstOrNull()
                        val builder = StringBuilder()
                        val context = context
                        // Add the first vehicle leg (i.e. bus number if a bus) to the text.
                        builder.append(
                            context.getString(
                                R.string.atm_alt_service_X,
                                firstVehicleLegServiceNumber ?: ""
                            )
                        )
                        // Add the number of transfers (all other vehicle legs) to the text.
                        if (firstVehicleLeg.size > 1) {
                            // Changes are the groups after the first, so [Bus 370, Tram] appends
                            // the plural for 1.
                            builder.append(
                                (
                                    context.resources.getQuantityString(
                                            R.plurals.number_of_changes,
                                            firstVehicleLeg.size - 1,
                                            firstVehicleLeg.size - 1
                                        )
                                    )
                            )
                        }
                        builder.toString()
                }

        // Truncate segments if maxSegments is set
        if (maxSegments != -1 && grouped.size - (if (grouped[0].first?.isWalk == true) 1 else 0) > maxSegments) {
            // The leading walk is left out of both the limit and the hidden count. With
            // maxSegments 3 and [Walk, A, B, C, D, E]: there are 5 non-walk groups, so
            // remainingCount is 6 - 1 - 2 = 3, take keeps [Walk, A, B], and "+3" is appended.
            val remainingCount = grouped.size - (if (grouped[0].first?.isWalk == true) 1 else 0) - (maxSegments - 1)
            // A null mode makes the chip show only its text, with no icon or label.
            val placeholderSegment = Pair(null, mutableListOf("+$remainingCount"))
            grouped = grouped.take(maxSegments - 1 + if (grouped[0].first?.isWalk == true) 1 else 0).toMutableList().apply { add(placeholderSegment) }
        }

        // The fold adds a separator after every chip, so three chips produce six views.
        val viewTree =
            grouped
                .mapIndexed { index, it ->
                    if (showAllIcons) {
                        // When showAllIcons is false, only the first chip (index 0) gets an icon.
                        createVehicleView(transportModeAndServices = it, true, smallIcons)
                    } else {
                        createVehicleView(transportModeAndServices = it, index == 0, smallIcons)
                    }
                }
                .fold(mutableListOf<View>()) { acc, vehicle ->
                    appendWithSpacer(acc, vehicle)
                }

        // Drop the trailing separator
        addView(createRow(viewTree.dropLast(1)))
    }

    private fun createVehicleView(
        transportModeAndServices: Pair<ItineraryLeg.TransportMode?, List<String>>,
        showIcon: Boolean = true,
        smallIcon: Boolean = false
    ) = VehicleTripBreakdownView(context).apply {
        this.setData(transportModeAndServices, showIcon, smallIcon)
    }

    private fun appendWithSpacer(acc: MutableList<View>, vehicle: View): MutableList<View> {
        acc.add(vehicle)
        // Add a separator icon
        acc.add(createIcon(separatorIcon).apply {
            setSpacing(this, dpToPx(4), dpToPx(0))
        })
        return acc
    }

    /**
     * The views are wrapped in a new row, so this layout holds exactly one child after setData.
     */
    private fun createRow(views: List<View>) = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        views.forEach { view -> addView(view) }
    }

    private fun createIcon(resId: Int) = ImageView(context).apply {
        setImageResource(resId)
    }

    /**
     * Replaces any existing layout params with wrap-content LinearLayout params and applies only
     * horizontal padding.
     */
    private fun setSpacing(view: View, marginStart: Int, padding: Int) {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            this.marginStart = marginStart
        }
        view.setPadding(padding, 0, padding, 0)
        view.layoutParams = params
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; 4dp at density 2.625 gives 10.5 +
     * 0.5, which becomes 11.
     */
    private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * One chip in the row: an optional mode icon, an optional mode label, and a text box with the
     * service numbers. It reads the outer view's styling and calls the outer setSpacing.
     */
    inner class VehicleTripBreakdownView(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        private fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density + 0.5f).toInt()

        fun setData(
            transportModeAndServices: Pair<ItineraryLeg.TransportMode?, List<String>>,
            showIcon: Boolean,
            smallIcon: Boolean
        ) {
            val (transportMode, services) = transportModeAndServices

            // A null mode skips both the icon and the label.
            transportMode?.let { mode ->
                if (showIcon) {
                    addView(ImageView(context).apply {
                        setImageResource(getIconRes(mode, smallIcon))
                        // Only the walk icon is shrunk, to 80%, around its centre.
                        if (mode == ItineraryLeg.TransportMode.Walk) {
                            scaleX = 0.8f
                            scaleY = 0.8f
                        }
                        setSpacing(this, dpToPx(4), dpToPx(0))
                    })
                }
                // Needs both the showModeLabel attribute and a vehicle mode, so walk chips never
                // get a label.
                if (showModeLabel && mode.isVehicle) {
                    addView(TextView(context).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, this@HorizontalTripBreakdownView.textSize)
                        setTextColor(this@HorizontalTripBreakdownView.textColor)
                        setText(getModeLabelRes(mode))
                        setSpacing(this, dpToPx(4), dpToPx(0))
                    })
                }
            }
            if (services.isNotEmpty()) {
                addView(SCTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@HorizontalTripBreakdownView.textSize)
                    setTextColor(this@HorizontalTripBreakdownView.textColor)
                    // Each chip is given the one Drawable instance read in init.
                    background = this@HorizontalTripBreakdownView.background
                    // Several services are joined as "370 / 371".
                    text = services.joinToString(" / ")
                    // The horizontal padding comes from the textPadding attribute, rounded to
                    // whole pixels.
                    setSpacing(this, dpToPx(4), this@HorizontalTripBreakdownView.textPadding.roundToInt())
                })
            }
        }

        // Coach reuses the bus icons. The small flag changes only the Bus and Coach icons.
        private fun getIconRes(mode: ItineraryLeg.TransportMode, small: Boolean) = when (mode) {
            ItineraryLeg.TransportMode.Coach -> if (small) com.brivivel.sydera.R.drawable.ic_planner_bus_small else com.brivivel.sydera.R.drawable.ic_planner_bus_on_bg
            ItineraryLeg.TransportMode.Bus -> if (small) com.brivivel.sydera.R.drawable.ic_planner_bus_small else com.brivivel.sydera.R.drawable.ic_planner_bus_on_bg
            ItineraryLeg.TransportMode.Tram -> com.brivivel.sydera.R.drawable.ic_planner_tram_on_bg
            ItineraryLeg.TransportMode.Walk -> com.brivivel.sydera.R.drawable.ic_direction_walk
        }

        // Only Bus maps to the bus label; every other mode passed here, including Coach, gets the
        // tram string.
        private fun getModeLabelRes(mode: ItineraryLeg.TransportMode) = when (mode) {
            ItineraryLeg.TransportMode.Bus -> com.brivivel.sydera.R.string.bus
            else -> com.brivivel.sydera.R.string.tram
        }
    }
}
