/*
 * Shows a journey's legs as a horizontally scrolling row of per-leg chips, with arrow buttons at
 * either end. setData turns each Leg into a LegInfo holding its mode, route short name, Brivivel
 * flag and rounded walk minutes, and builds the accessibility description from the non-walking
 * entries. It then creates one VehicleTripBreakdownView per LegInfo and wraps them in a
 * HorizontalScrollView inside a ConstraintLayout. The arrows are shown only while the first or
 * last leg view is not fully visible. That check runs on every scroll change in the view tree and
 * once after a post.
 */
package com.brivivel.sydera.views.plannernew.details.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isVisible

import com.brivivel.sydera.R
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.utils.dpToPx as dimenDpToPx
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.isFullyVisible
import com.brivivel.sydera.views.common.component.SCTextView

import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

import java.util.concurrent.TimeUnit

class JourneyServicesHorizontalBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Despite its name this already holds pixels, and it is applied with COMPLEX_UNIT_PX, so it
     * must not be scaled again.
     */
    private val labelTextSizeDp = 14.dpToPx().toFloat()
    private val trailingIconRes = R.drawable.ic_chevron_right

    /**
     * Also in pixels; it is rounded back to an Int where it is used as badge padding.
     */
    private val spacingDp = 4.dpToPx().toFloat()

    /**
     * An inner class so it can reach the outer view's label size, chevron drawable,
     * createImageView and applySpacing. Each instance lays out one leg: an optional mode icon,
     * walk minutes, a service badge and a trailing chevron.
     */
    inner class VehicleTripBreakdownView(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : LinearLayout(context, attrs, defStyle) {

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        // Rounds half up; at density 1.5, 11 becomes 16.5 + 0.5 = 17 px.
        private fun Int.dpToPx(): Int =
            (this * resources.displayMetrics.density + 0.5f).toInt()

        // The Brivivel flag only changes the bus and coach icon, and any mode not listed falls
        // through to the tram drawable.
        private fun Mode.iconRes(isBrivivel: Boolean): Int = when (this) {
            Mode.COACH, Mode.BUS -> if (isBrivivel) R.drawable.ic_brivivel_bus_icon_green  else R.drawable.ic_bus_gray_small
            Mode.SUBWAY -> R.drawable.ic_subway_small
            Mode.WALK -> R.drawable.ic_walk_no_fill
            else -> R.drawable.ic_tram
        }

        // Only these four modes get a leading icon; a null or other mode starts directly with the
        // badge or chevron.
        private fun Mode.hasVehicleIcon(): Boolean =
            this == Mode.COACH || this == Mode.BUS || this == Mode.TRAM || this == Mode.WALK

        // Appends children without clearing, so it is meant for a fresh instance, as createLegView
        // provides.
        fun setData(legInfo: LegInfo){

            val (mode, serviceNames, isBrivivel, walkTime) = legInfo

            if (mode != null && mode.hasVehicleIcon()) {
                addView(ImageView(context).apply {
                    setImageResource(mode.iconRes(isBrivivel))

                }.apply { applySpacing(4.dpToPx(), 0.dpToPx()) })
            }
            // Walking duration in minutes
            if (mode == Mode.WALK && walkTime != null) {
                // walkTime is non-null only for walk legs whose start and end times are both
                // present; see formatWalkDuration.
                addView(SCTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.dpToPx().toFloat())
                    setTextColor(context.getColor(R.color.grey400))
                    setTypeface(null, Typeface.BOLD)
                    text = walkTime
                    gravity = Gravity.BOTTOM
                }.apply { applySpacing(0.dpToPx(), 0.dpToPx()) })
            }

            // Empty when the leg has no route or short name, in which case no badge is drawn and
            // the leg shows only its icon and chevron.
            if (serviceNames.isNotEmpty()) {
                val textColor = if (isBrivivel)
                    context.getColor(R.color.brivivelGreen)
                else
                    context.getColor(R.color.grey400)
                val textBackground = ContextCompat.getDrawable(context,if (isBrivivel)
                    R.drawable.bg_new_sc_bus_number_green
                else
                    R.drawable.bg_new_sc_bus_number_grey)

                addView(SCTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSizeDp)
                    setTextColor(textColor)
                    setTypeface(null, Typeface.BOLD)
                    background = textBackground
                    text = serviceNames.joinToString(" / ")
                    gravity = Gravity.CENTER
                }.apply { applySpacing(6.dpToPx(), spacingDp.roundToInt()) })
            }

            // Every leg ends with a chevron; buildScrollableRow hides the last leg's.
            addView(createImageView(trailingIconRes).apply {
                applySpacing(4.dpToPx(), 0.dpToPx())
            })
        }
    }

    private fun createImageView(iconRes: Int): ImageView {
        return ImageView(context).apply {
            setImageResource(iconRes)
        }
    }

    /**
     * Adds gone left and right arrows around a scroll view that is already a child of this layout.
     * Each ConstraintSet clones the layout's current children, so each arrow must be added before
     * the clone that connects it.
     */
    private fun ConstraintLayout.addScrollArrows(
        scrollView: HorizontalScrollView,
        firstViewId: Int,
        lastViewId: Int
    ) {
        // Left Arrow
        val leftArrow = ImageView(this.context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_back)
            gone()
            setOnClickListener { scrollLeft(scrollView,it) }
            setPadding(0,0,3.dimenDpToPx(),0)
        }
        this.addView(leftArrow)

        ConstraintSet().apply {
            clone(this@addScrollArrows)
            connect(leftArrow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(leftArrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(leftArrow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(this@addScrollArrows)
        }

        // Right Arrow
        val rightArrow = ImageView(this.context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_forward)
            gone()
            setOnClickListener { scrollRight(scrollView,it) }
            setPadding(3.dimenDpToPx(),0,0,0)
        }
        this.addView(rightArrow)

        ConstraintSet().apply {
            clone(this@addScrollArrows)
            connect(rightArrow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(rightArrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(rightArrow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(this@addScrollArrows)
        }

        // Keep the ScrollView inside constraints with arrows around it
        ConstraintSet().apply {
            clone(this@addScrollArrows)

            // Scroll view constrained between arrows
            connect(scrollView.id, ConstraintSet.START, leftArrow.id, ConstraintSet.END)
            connect(scrollView.id, ConstraintSet.END, rightArrow.id, ConstraintSet.START)
            connect(scrollView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            applyTo(this@addScrollArrows)
        }

        // Set up visibility logic
        viewTreeObserver.addOnScrollChangedListener {
            updateArrowVisibility(
                container = this,
                leftArrow = leftArrow,
                rightArrow = rightArrow,
                firstViewId = firstViewId,
                lastViewId = lastViewId
            )
        }

        // Deferred so the starting arrow state is computed after the row has been laid out, not
        // while it is still being built.
        post {
            updateArrowVisibility(
                container = this,
                leftArrow = leftArrow,
                rightArrow = rightArrow,
                firstViewId = firstViewId,
                lastViewId = lastViewId
            )
        }
    }

    private fun scrollLeft(scrollView: HorizontalScrollView, view: View) {
        // A fixed 200 px step per tap, not scaled by density.
        scrollView.smoothScrollBy(-200, 0)
    }

    private fun scrollRight(scrollView: HorizontalScrollView, view: View) {
        scrollView.smoothScrollBy(200, 0)
    }

    /**
     * The ids are the first and last leg views; findViewById searches down through the scroll view
     * to reach them inside the inner row.
     */
    private fun updateArrowVisibility(
        container: ConstraintLayout,
        leftArrow: View,
        rightArrow: View,
        firstViewId: Int,
        lastViewId: Int
    ) {
        leftArrow.isVisible = !container.findViewById<View>(firstViewId).isFullyVisible()
        rightArrow.isVisible = !container.findViewById<View>(lastViewId).isFullyVisible()
    }

    /**
     * The list must not be empty: last() and first() throw NoSuchElementException on an empty
     * list.
     */
    private fun List<View>.buildScrollableRow(): ConstraintLayout {
        // Hide the last child (the trailing chevron) of the last leg view
        (this.last() as? LinearLayout)?.children?.lastOrNull()?.gone()

        val scrollView = HorizontalScrollView(context).apply {
            id = View.generateViewId()
            // Width 0 means match constraints, which addScrollArrows resolves between the two
            // arrows.
            layoutParams = ConstraintLayout.LayoutParams(
                0, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            isHorizontalScrollBarEnabled = false
        }

        // Ids are assigned so addScrollArrows and updateArrowVisibility can find the first and
        // last leg views again.
        forEach { it.id = View.generateViewId() }

        val innerLayout = LinearLayout(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER_VERTICAL
            this@buildScrollableRow.forEach { addView(it) }
        }

        scrollView.addView(innerLayout)

        return ConstraintLayout(context).apply {
            id = View.generateViewId()
           layoutParams = ViewGroup.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            addView(scrollView)
            // Must run after addView(scrollView), because the arrow constraint sets connect to the
            // scroll view's id.
            addScrollArrows(scrollView,this@buildScrollableRow.first().id, this@buildScrollableRow.last().id)
        }
    }

    private fun LegInfo.createLegView(): VehicleTripBreakdownView {

        return VehicleTripBreakdownView(context).apply {
           setData(this@createLegView)
        }
    }

    /**
     * A null list leaves the current row untouched. A non-null list clears all children and
     * rebuilds the row, keeping the legs in their given order.
     */
    fun setData(content: List<Leg>?){
        content?.let { legs->
            removeAllViews()
            // Produces exactly one LegInfo per Leg, in order.
            val views = legs
                .fold(mutableListOf<LegInfo>()) { acc, item ->
                    acc.addLegInfo(item)
                    acc
                }

            setContentDescription(views)

            val legListViews = views.map { it.createLegView() }
            // Only copies the leg views into a MutableList<View>, then adds the single scrollable
            // row as this view's only child.
            legListViews.fold(mutableListOf()){ list: MutableList<View>, view: View ->
                list.add(view)
                list
            }.also { addView(it.buildScrollableRow()) }
        }
    }

    /**
     * Example: walk, bus "X1", walk, bus "T2" filters to two entries. The description takes "X1"
     * as the first service and appends the plural string with count 1. If the first non-walking
     * leg has no service, an empty string is used.
     */
    private fun setContentDescription(data: List<LegInfo>){
        val brivivelTripBreakdown = StringBuilder()

        val data = data.filter { it.transportMode != Mode.WALK }

        val firstService = data.firstOrNull { it.transportMode != Mode.WALK }?.services?.firstOrNull()
        brivivelTripBreakdown.append(context.getString(R.string.services_breakdown_content_description, firstService ?: ""))
        if (data.size > 1) {
            brivivelTripBreakdown.append(context.resources.getQuantityString(R.plurals.journey_services_other_split_line, data.size - 1, data.size - 1))
        }
        this@JourneyServicesHorizontalBarView.setContentDescription(
            brivivelTripBreakdown.toString()
        )
    }



    /**
     * Same half-up rounding as the inner class's helper, used for this view's own field sizes.
     */
    private fun Int.dpToPx(): Int =
        (this * resources.displayMetrics.density + 0.5f).toInt()


    /**
     * Holds at most one name, the route's short name; it is empty when the route or its short name
     * is null.
     */
    private fun MutableList<LegInfo>.addLegInfo(leg: Leg): MutableList<LegInfo> {

        val array : MutableList<String> = mutableListOf()
        leg.route?.shortName?.let { array.add(it) }
        add(
            LegInfo(
                transportMode = leg.mode,
                services = array,
                brivivel = leg.isBrivivelLeg,
                walkTime = leg.formatWalkDuration()
            )
        )
        return this
    }

    /**
     * Example: 10:00:00 to 10:04:40 gives 280 s plus 30 s, 310 s, which is 5 minutes. 10:00:00 to
     * 10:00:20 gives 50 s, which truncates to 0 and so returns "1". An end before the start also
     * yields "1".
     */
    private fun Leg.formatWalkDuration(): String? {
        if (mode != Mode.WALK) return null

        val startTime = start?.scheduledTime
        val endTime = end?.scheduledTime
        if (startTime == null || endTime == null) return null

        // Rounded to the nearest minute, at least one minute
        val diffMillis = stringToDate(endTime).time - stringToDate(startTime).time + TimeUnit.SECONDS.toMillis(30)
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis)
        return if (totalMinutes > 0) {
            totalMinutes.toString()
        } else {
            "1"
        }
    }

    private fun View.applySpacing(
        marginHorizontal: Int,
        paddingHorizontal: Int = 0
    ) {
        // Replaces any existing layout params: the width wraps, the height fills the row, and only
        // a start margin is set.
        layoutParams = LinearLayout.LayoutParams(
           ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = marginHorizontal
        }

        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
    }

}
