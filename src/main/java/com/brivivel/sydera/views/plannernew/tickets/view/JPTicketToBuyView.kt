/*
 * A ConstraintLayout card that shows one ticket offer: its title, fare type, operator, subtitle,
 * validity, price and an optional per-passenger price breakdown that can be expanded. It also
 * shows an optional bundle-discount row, a corporate logo and a row of service-number labels.
 * setupView resets and fills the text fields and empties the breakdown container, so
 * addPriceBreakdown must be called after it. Each tap on the breakdown header expands or collapses
 * the container and then calls the item-changed listener. setupBusInfo records the views it adds
 * in busInfoViews so that a later call replaces them instead of stacking new ones.
 */
package com.brivivel.sydera.views.plannernew.tickets.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewJpTicketToBuyBinding
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.utils.collapse
import com.brivivel.sydera.utils.dpToPx
import com.brivivel.sydera.utils.expand
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.rotateFrom0ToMinus180
import com.brivivel.sydera.utils.rotateFromMinus180To0
import com.brivivel.sydera.utils.toDp
import com.brivivel.sydera.utils.toSp
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.planner.ticket.PriceBreakdownSingleView

/**
 * JvmOverloads gives the constructor overloads with one and two arguments, so the view can be
 * inflated from XML.
 */
class JPTicketToBuyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * view.
     */
    val binding: ViewJpTicketToBuyBinding =
        ViewJpTicketToBuyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set through setOnItemChangedListener and called after every breakdown toggle, in either
     * direction; while it is null, nobody is told.
     */
    private var itemChangedListener: (() -> Unit)? = null

    /**
     * Only holds views created in setupBusInfo, so the next call can remove exactly those from
     * servicesLayout and leave the layout's own children alone.
     */
    private val busInfoViews = mutableListOf<View>()

    /**
     * The container's current visibility picks the direction. A visible container collapses, the
     * chevron turns back to 0, and the expand string is announced as the next available action.
     * Otherwise the reverse happens, and focus is also sent to the header. The listener runs in
     * both cases.
     */
    private fun toggfePriceBreakdown() {
        if (binding.priceBreakdownContainer.visibility == View.VISIBLE) {
            binding.priceBreakdownContainer.collapse()
            binding.chevronImageView.rotateFromMinus180To0()
            announceForAccessibility(context.getString(R.string.ticket_expand_fare_breakdown))
        } else {
            binding.priceBreakdownContainer.expand()
            binding.chevronImageView.rotateFrom0ToMinus180()
            announceForAccessibility(context.getString(R.string.ticket_collapse_fare_breakdown))
            setAccessibility()
        }
        itemChangedListener?.invoke()
    }
    /**
     * Returns true for an empty list or one whose items are all equal: ["12","12"] has one
     * distinct value and gives true, while ["12","7"] gives false.
     */
    private fun isSingleService(services:List<String>):Boolean {
        return services.distinct().count() <= 1
    }

    private fun setAdultFareInfoVisible(isVisible: Boolean) {
        binding.adultFareInfoBanner.isVisible = isVisible
    }

    private fun setSubtitle(text: String?) {
        // A null subtitle hides the view, so a recycled view does not keep an older subtitle.
        binding.subtitleTextView.isVisible = false
        // trim only removes outer whitespace, so a blank string still makes the view visible, with
        // empty text.
        text?.let {
            with(binding.subtitleTextView) {
                setText(it.trim())
                isVisible = true
            }
        }
    }

    private fun setTitle(title: String?) {
        binding.titleTextView.text = title
    }

    private fun setPrice(title: String?) {
        binding.priceTextView.text = title
    }

    private fun setOperatorName(operatorName: String?) {
        binding.operatorNameTextView.text = operatorName
    }

    /**
     * Starts collapsed, with the container GONE and the chevron pointing down, so the first tap
     * takes the expand branch of the toggle. Calling this again replaces the click listener and
     * the accessibility delegate.
     */
    private fun showPriceBreakdown() {
        with(binding) {
            priceBreakdownContainer.visibility = View.GONE
            chevronImageView.setImageResource(R.drawable.ic_arrow_down)
            priceBreakdownLayout.visible()
            dotLineImageView.visible()
            secondDotLineImageView.visible()
            priceBreakdownLayout.setOnClickListener {
                toggfePriceBreakdown()
            }
            priceBreakdownLayout.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    // The description is worked out each time the node info is built, so it always
                    // names the action that a tap would do now.
                    info.contentDescription =
                        context.getString(
                            if (priceBreakdownContainer.visibility == View.VISIBLE) {
                                R.string.ticket_collapse_fare_breakdown
                            } else {
                                R.string.ticket_expand_fare_breakdown
                            }
                        )
                }
            }
        }
    }
    /**
     * Only null hides the text; an empty string keeps the view visible.
     */
    private fun setValidPeriod(text: String?){
        binding.validPeriodTextView.text=text
        binding.validPeriodTextView.isVisible = text != null
    }
    private fun setFareType(text: String?){
        binding.fareTypeTextView.text=text
    }




    private fun setAccessibility() {
        // Sends a focused event for the header row so that accessibility services move to it after
        // it expands.
        binding.priceBreakdownLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    /**
     * Replaces any layout params the view already had with LinearLayout params, adding a start
     * margin and the same padding on all four sides.
     */
    private fun setSpacing(textView: SCTextView, startSpace: Int, textPadding: Int) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = startSpace
        }
        textView.setPadding(textPadding, textPadding, textPadding, textPadding)
        textView.layoutParams = layoutParams
    }

    /**
     * Each call appends one row, and rows build up until setupView clears the container; this does
     * not make the breakdown header visible.
     */
    fun addPriceBreakdown(
        passengerType: String?,
        pricePerPerson: String?,
        passengerClassFilters: PassengerClassFilters?
    ) {
        val priceBreakdownView = PriceBreakdownSingleView(context)
        with(priceBreakdownView) {
            setUp(passengerType, pricePerPerson, passengerClassFilters)
        }
        binding.priceBreakdownContainer.addView(priceBreakdownView)
    }

    fun hideMultibuy() {
        binding.multibuyLayout.gone()
    }

    /**
     * The logo is shown only for a non-null url; if imageLoader is null the visibility is still
     * set but no image is loaded.
     */
    fun loadCorporateLogo(url: String?, imageLoader: RequestManager?) =
        with(binding) {
            corporateLogoImageView.isVisible = url != null
            imageLoader?.load(url)?.into(corporateLogoImageView)
        }

    fun setOnItemChangedListener(listener: () -> Unit) {
        this.itemChangedListener = listener
    }

    fun setProgressBarVisible(isVisible: Boolean) {
        binding.ticketProgressBar.isVisible = isVisible
    }

    fun setTermsAndConditionsClickListener(onTermsAndConditionsClick: () -> Unit) {
        binding.termsAndConditionsTextView.setOnClickListener {
            onTermsAndConditionsClick()
        }
    }

    /**
     * The divider and the card run the same action, and each shows the progress bar before calling
     * the callback.
     */
    fun setTicketClickListener(onTicketClickListener: () -> Unit) {
        binding.divider.setOnClickListener {
            setProgressBarVisible(true)
            onTicketClickListener()
        }
        binding.ticketCard.setOnClickListener {
            setProgressBarVisible(true)
            onTicketClickListener()
        }
    }

    /**
     * The ticket passed in here is captured and handed to the callback on each tap; a null
     * callback makes taps do nothing.
     */
    fun setupBundleDiscount(
        ticket: Ticket,
        onBundleDiscountClick: ((Ticket) -> Unit)?
    ) =
        with(binding) {
            multibuyLayout.visible()
            multibuyLayout.setOnClickListener {
               onBundleDiscountClick?.invoke(ticket)
            }
        }
    /**
     * Null service numbers become empty strings. Labels are built only for two or more services,
     * but old labels are removed on every call. For ["12","12"], two labels are built, yet the
     * subtitle reads "12".
     */
    fun setupBusInfo(services: List<Service>){
        val serviceNumbers = services.map{ it.serviceNumber ?: "" }
        busInfoViews.forEach { binding.servicesLayout.removeView(it) }
        busInfoViews.clear()
        // Only the count matters here: a single service gets no labels, just the subtitle text.
        if(serviceNumbers.isNotEmpty() && serviceNumbers.count() > 1){
            val viewList = mutableListOf<SCTextView>()
            val viewIdList = mutableListOf<Int>()
            serviceNumbers.forEach{ text ->
                val bidFlowTextView = SCTextView(context).apply {
                    id = View.generateViewId()
                }
                viewIdList.add(bidFlowTextView.id)
                bidFlowTextView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // The size is set in pixel units, so the value from toSp is applied as pixels.
                bidFlowTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, 14.toSp(bidFlowTextView.context).toFloat()
                )
                bidFlowTextView.setTextColor(bidFlowTextView.context.getColor(R.color.brand_sky))
                bidFlowTextView.setTypeface(null, Typeface.BOLD)

                bidFlowTextView.background = AppCompatResources.getDrawable(bidFlowTextView.context, R.drawable.sc_button_sky_gray_stroke)
                bidFlowTextView.text = text
                bidFlowTextView.gravity = Gravity.CENTER
                setSpacing(bidFlowTextView, 8.toDp(bidFlowTextView.context), 6.toDp(bidFlowTextView.context))

                viewList.add(bidFlowTextView)
            }

            // Lays the service number labels out in a wrapping row
            val flow = Flow(context).apply {
                id = View.generateViewId()
            }
            with(flow) {
                // Flow arranges only the views whose ids are listed here, and those views must
                // share its ConstraintLayout parent.
                referencedIds = viewIdList.toIntArray()
                setWrapMode(Flow.WRAP_CHAIN)
                setHorizontalGap(8.dpToPx())
                setVerticalGap(8.dpToPx())
                setHorizontalBias(0.0f)
                setHorizontalStyle(Flow.CHAIN_PACKED)
                setOrientation(Flow.HORIZONTAL)
            }
            // A width of 0 with start and end tied to the parent makes the Flow span the parent,
            // so WRAP_CHAIN can move labels onto new lines; a bias of 0 packs them at the start.
            val param = ConstraintLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            param.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            param.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            flow.layoutParams = param

            val container = binding.servicesLayout

            // Chips and Flow added by an earlier call were removed above, so calling this again
            // replaces them.
            viewList.forEach { mView ->
                container.addView(mView)
            }
            container.addView(flow)
            busInfoViews.addAll(viewList)
            busInfoViews.add(flow)
        }
        // For a list whose items are all the same, this shows that number; an empty list gives an
        // empty string, and mixed services give the generic string.
        binding.subtitleText.text=if(isSingleService(serviceNumbers)) serviceNumbers.firstOrNull() ?: "" else context.getString(R.string.tickets_selected_services)
        binding.busLabelCard.visible()
    }
    /**
     * Resets the breakdown area on every call: the header is gone, the dot lines are invisible but
     * keep their space, and rows from earlier calls are removed. It is shown again only when
     * isPriceBreakdownVisible is true.
     */
    fun setupView(
        title: String?,
        fareType: String?,
        operatorName:String?,
        subtitle: String?,
        validPeriod: String?,
        fullPrice: String?,
        isPriceBreakdownVisible: Boolean,
        adultFareInfoVisible: Boolean,
    ) {
        setTitle(title)
        setValidPeriod(validPeriod)
        setFareType(fareType)
        setOperatorName(operatorName)
        setSubtitle(subtitle)
        setPrice(fullPrice)
        binding.priceBreakdownLayout.gone()
        binding.dotLineImageView.invisible()
        binding.secondDotLineImageView.invisible()
        binding.priceBreakdownContainer.removeAllViews()
        setAdultFareInfoVisible(adultFareInfoVisible)
        if (isPriceBreakdownVisible) {
            showPriceBreakdown()
        }

    }


}
