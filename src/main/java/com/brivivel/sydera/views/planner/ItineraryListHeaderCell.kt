/*
 * A "more results" cell offering earlier or later itineraries, with a hint label and a progress
 * bar that replaces the button while loading. Child views are inflated once in onFinishInflate,
 * which create calls itself when the cell is built in code. setType then switches the observed
 * loading property, stores the type and runs setup. The cell observes an
 * ObservableProperty<Boolean>, whose changes reach update and toggle button and spinner, and it
 * stops observing when detached.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView

class ItineraryListHeaderCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ObservableProperty.Observer<Boolean> {
    /**
     * Guards against inflating the layout twice when onFinishInflate is called both by create and
     * again later.
     */
    private var inflated = false
    private var moreButton: SCButton? = null
    private var hintLabel: SCTextView? = null
    var progressBar: ProgressBar? = null

    private var type: ItineraryQuery.MoreItinerariesType? = null

    private var loadingProperty: ObservableProperty<Boolean>? = null

    companion object {
        fun create(context: Context): ItineraryListHeaderCell {
            val cell = ItineraryListHeaderCell(context)
            // A view built in code does not get onFinishInflate from the framework, so it is
            // called here to inflate the children before setType reads them.
            cell.onFinishInflate()
            return cell
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Both views use INVISIBLE rather than GONE, so they keep their layout space and the cell
        // does not resize while loading.
        moreButton?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            inflate(context, R.layout.cell_footer_view, this).apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            progressBar = findViewById(R.id.loadingView)
            moreButton = findViewById(R.id.moreButton)
            hintLabel = findViewById(R.id.hintLabel)

            // A type set before inflation is applied here once the child views exist.
            if (type != null) {
                setup()
            }
        }
        super.onFinishInflate()
    }

    fun setType(type: ItineraryQuery.MoreItinerariesType?, showLoadingProp: ObservableProperty<Boolean>) {
        // Detaches from the previous property, so its later changes no longer drive this cell.
        loadingProperty?.deleteObserver(this)

        loadingProperty = showLoadingProp
        // Syncs with the current value first, because observers only hear about later changes.
        setLoading(showLoadingProp.get())
        showLoadingProp.addObserver(this)

        this.type = type
        setup()
    }

    fun setup() {
        moreButton?.paintFlags = (moreButton?.paintFlags ?: 0) or Paint.UNDERLINE_TEXT_FLAG
        val layoutParams = moreButton?.layoutParams as RelativeLayout.LayoutParams
        // Only Before left-aligns the button and shows the hint. Any other type, null included,
        // centres the button and hides the hint.
        if (type === ItineraryQuery.MoreItinerariesType.Before) {
            moreButton?.setText(resources.getText(R.string.more_results_before))
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
            hintLabel?.visibility = View.VISIBLE
        } else {
            moreButton?.setText(resources.getText(R.string.more_results_after))
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            moreButton?.layoutParams = layoutParams
            hintLabel?.visibility = View.GONE
        }
        moreButton?.layoutParams = layoutParams
        // The hint text is picked from whether daylight saving applies now, and it is set even
        // when the hint is hidden.
        if (DateUtils().isDaylightSavingsNow()) {
            hintLabel?.setText(resources.getText(R.string.results_before_hint_bst))
        } else {
            hintLabel?.setText(resources.getText(R.string.results_before_hint_gmt))
        }
    }

    override fun update(property: ObservableProperty<Boolean>?, value: Boolean?, previousValue: Boolean?) {
        // A null value counts as not loading.
        if (value == true) {
            setLoading(true)
        } else {
            setLoading(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After detaching, the observer is re-added only by a new setType call, not by reattaching
        // the view.
        loadingProperty?.deleteObserver(this)
    }
}
