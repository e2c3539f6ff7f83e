/*
 * Renders a journey's legs as a wrapping row of small chips, one per leg, and gives the row a
 * spoken summary for accessibility. setData turns each Leg into a (mode, route short names, brand
 * flag) triple and builds the content description from the non-walk triples. It then turns each
 * triple into a VehicleTripBreakdownView and puts all chips in a ConstraintLayout whose Flow
 * helper wraps them onto extra rows. A chip holds an optional mode icon, an optional service label
 * and a trailing chevron, and the chevron of the last chip is hidden. Each non-null call replaces
 * the earlier content, while a null list leaves it in place.
 */
package com.brivivel.sydera.views.plannernew

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.brivivel.sydera.R
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.views.common.component.SCTextView

import kotlin.math.roundToInt

class JourneyServicesBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Converted once from 12dp with this view's density and applied as a raw pixel size to every
     * chip label.
     */
    private val textSizePx = 12.dpToPx().toFloat()
    private val endIconRes = R.drawable.ic_chevron_right_small
    /**
     * Kept as a Float and rounded when used as the label's side padding.
     */
    private val spacingPx = 4.dpToPx().toFloat()

    /**
     * Flow positions its siblings by id, so every chip gets a fresh generated id and constraint
     * params before the ids are collected.
     */
    private fun createFlowLayout(views: List<View>): ConstraintLayout {
        val ids = mutableListOf<Int>()

        // The chevron is always the last child a chip adds, so hiding the last child of the last
        // chip removes only the final separator; an empty list skips this.
        views.lastOrNull()?.let { view ->
            if (view is LinearLayout) {
                view.children.lastOrNull()?.gone()  // hide the trailing separator icon after the last item
            }
        }

        views.forEach { view ->
            view.id = View.generateViewId()
            view.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            ids.add(view.id)
        }

        // WRAP_CHAIN moves chips onto a new row when the width runs out, and the packed chain with
        // horizontal bias 0 keeps each row at the start; the 4 gaps are raw pixels.
        val flow = Flow(context).apply {
            id = View.generateViewId()
            referencedIds = ids.toIntArray()
            setWrapMode(Flow.WRAP_CHAIN)
            setHorizontalGap(4)
            setVerticalGap(4)
            setHorizontalBias(0f)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setOrientation(Flow.HORIZONTAL)
            // MATCH_CONSTRAINT between the parent's start and end makes the Flow as wide as the
            // container, which is the width it wraps against.
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        // Flow draws nothing itself; the chips are real children of this container and Flow only
        // lays them out.
        return ConstraintLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            id = View.generateViewId()
            views.forEach { addView(it) }
            addView(flow)
        }
    }

    private fun createIcon(iconRes: Int) = ImageView(context).apply { setImageResource(iconRes) }

    private fun createBreakdownView(triple: Triple<Mode?, List<String>, Boolean>) =
        VehicleTripBreakdownView(context).apply { setData(triple) }

    /**
     * Returns the list so it can act as a fold accumulator.
     */
    private fun addToList(list: MutableList<View>, view: View) = list.apply { add(view) }

    /**
     * Rounds to the nearest pixel, e.g. 12dp at density 2.625 gives 31.5 + 0.5 = 32.
     */
    private fun Int.dpToPx(): Int = (this * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Every leg adds exactly one triple; the names list holds the route short name when there is
     * one and is empty otherwise.
     */
    private fun addLegTriple(list: MutableList<Triple<Mode?, List<String>, Boolean>>, leg: Leg) =
        list.apply {
            val models = buildList { leg.route?.shortName?.let { add(it) } }
            add(Triple(leg.mode, models, leg.isBrivivelLeg))
        }

    /**
     * For three non-walk legs the text names the first service (empty if none) and adds the plural
     * phrase with count 2.
     */
    private fun setContentDescription(list: List<Triple<Mode?, List<String>, Boolean>>) {
        val filteredTrips = list.filterNot {  it.first == Mode.WALK}
        contentDescription = buildString {
            append(context.getString(R.string.room_for_more_stops_take_you_on_the_bus_to_your_destination, filteredTrips.firstOrNull()?.second?.firstOrNull() ?: ""))
            if (filteredTrips.size > 1)
                append(context.resources.getQuantityString(R.plurals.then_change_bus_, filteredTrips.size - 1, filteredTrips.size - 1))
        }
    }

    // Wraps the view horizontally with the given start margin and matching side padding
    private fun View.setSpacing(marginStart: Int, horizontalPadding: Int) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.marginStart = marginStart
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        layoutParams = params
    }

    fun setData(list: List<Leg>?) {
        if (list == null) return
        removeAllViews()

        // The fold keeps leg order and drops nothing; walk legs are filtered only for the
        // description.
        val filteredTrips = list.fold(mutableListOf<Triple<Mode?, List<String>, Boolean>>()) { acc, leg -> addLegTriple(acc, leg) }
        setContentDescription(filteredTrips)

        filteredTrips
            .map(::createBreakdownView)
            .fold(mutableListOf<View>(), ::addToList)
            .let(::createFlowLayout)
            .let(::addView)
    }

    /**
     * Inner so chips can use the outer text size, padding, chevron resource and helpers.
     */
    inner class VehicleTripBreakdownView(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        private fun Int.dpToPx(): Int = (this * resources.displayMetrics.density + 0.5f).toInt()

        /**
         * WALK and any other mode fall to the walk icon, but setData reaches this only for the
         * four icon modes.
         */
        private fun getVehicleIconRes(mode: Mode?, isBrivivel: Boolean): Int = when (mode) {
            Mode.BUS, Mode.COACH -> if (isBrivivel) R.drawable.ic_listing_bus_sc else R.drawable.ic_generic_bus
            Mode.TRAM -> R.drawable.ic_tram
            else -> R.drawable.ic_walk_no_fill
        }

        private fun isIconMode(mode: Mode?): Boolean =
            mode == Mode.COACH || mode == Mode.BUS || mode == Mode.TRAM || mode == Mode.WALK

        /**
         * Children are added in the order icon, label, chevron.
         */
        fun setData(transportModeAndServices: Triple<Mode?, List<String>, Boolean>) {
            val (mode, services, isBrivivel) = transportModeAndServices

            if (mode != null && isIconMode(mode)) {
                ImageView(context).apply {
                    setImageResource(getVehicleIconRes(mode, isBrivivel))
                    // Scaling shrinks only the drawn walk icon; its measured size is unchanged.
                    if (mode == Mode.WALK) {
                        scaleX = 0.8f
                        scaleY = 0.8f
                    }
                }.also {
                    it.setSpacing(4.dpToPx(), 0.dpToPx())
                    addView(it)
                }
            }

            // Several names are joined, e.g. ["M10", "M20"] becomes "M10 / M20"; colour and
            // background follow the brand flag.
            if (services.isNotEmpty()) {
                val textColor = context.getColor(if (isBrivivel) R.color.brivivelBlue else R.color.greyDark2)
                val background = ContextCompat.getDrawable(context, if (isBrivivel) R.drawable.bg_bus_label_pm else R.drawable.bg_bus_label)
                SCTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
                    setTextColor(textColor)
                    setTypeface(null, Typeface.BOLD)
                    this.background = background
                    text = services.joinToString(" / ")
                    gravity = Gravity.CENTER
                    setSpacing(4.dpToPx(), spacingPx.roundToInt())
                    addView(this)
                }
            }

            createIcon(endIconRes).apply { setSpacing(4.dpToPx(), 0.dpToPx()) }.also { addView(it) }
        }
    }
}
