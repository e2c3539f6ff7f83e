/*
 * Toolbar layout that inflates its child views once, wires their clicks to the listener
 * properties, and keeps a basket badge in step with the application event bus. It subscribes to
 * the bus while attached to a window and clears that subscription on detach. A
 * TicketCountUpdateEvent updates both the badge and the application-wide currentBasketCount, which
 * other screens read.
 */
package com.brivivel.sydera.views.toolbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.TicketCountUpdateEvent
import com.brivivel.sydera.utils.rotate
import com.brivivel.sydera.views.base.NavigationProvider
import com.brivivel.sydera.views.buy.MyBasketActivity
import com.brivivel.sydera.views.common.component.SCTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ToolbarWithBasketView : LinearLayout {

    var navigationProvider: NavigationProvider? = null
    var activity: Activity? = null
    /**
     * Holds the bus subscription. It is cleared rather than disposed so a later attach can add a
     * new one.
     */
    private val disposables = CompositeDisposable()
    var title: SCTextView? = null
    var basketCount: SCTextView? = null
    var imgLeft: ImageView? = null
    var basketIcon: AppCompatImageView? = null
    var chevronIcon: ImageView? = null
    var ticketHelpIcon: ImageView? = null
    var refreshIcon: ImageView? = null
    var progressBar: ProgressBar? = null
    /**
     * Remembered so updateBasketCount never reveals the count while the basket is hidden.
     */
    private var basketVisible = true

    fun setBasketVisibility(visible: Boolean) {
        basketVisible = visible
        val icon = basketIcon
        val count = basketCount
        // Before inflation only the flag is saved. Showing the icon leaves the count as it was
        // until the next updateBasketCount.
        if (icon != null && count != null) {
            if (visible) {
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.INVISIBLE
                count.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Guards against inflating the layout twice. The constructor and create both call
     * onFinishInflate.
     */
    private var inflated: Boolean = false

    constructor(context: Context) : super(context) {
        onFinishInflate()
    }

    companion object {

        fun create(context: Context): ToolbarWithBasketView {
            val toolbar = ToolbarWithBasketView(context)
            // A second call is harmless because of the inflated flag, and it still reaches
            // super.onFinishInflate.
            toolbar.onFinishInflate()
            return toolbar
        }
    }

    fun setChevronVisibility(visible: Boolean) {
        chevronIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRefreshVisibility(visible: Boolean) {
        refreshIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTicketHelpVisibility(visible: Boolean) {
        ticketHelpIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateLeftImage(showChevronIcon: Boolean) {
        if (showChevronIcon) {
            setImageLeft(R.drawable.ic_chevron_left)
        } else {
            imgLeft?.visibility = View.GONE
        }
    }

    fun rotateRefreshIcon() {
        // Stops any running rotation first so repeated refreshes do not stack animations.
        clearRefreshAnimation()
        refreshIcon?.let { rotate(refreshIcon!!, context) }
    }

    fun updateBasketCount(count: Int) {
        basketCount.apply {
            // This return leaves updateBasketCount entirely when the count view is missing.
            if (this == null) return
            // For example, 2 with the basket visible shows "2". A count of 0, or a hidden basket,
            // makes the badge invisible while the text is still set.
            if (count > 0 && basketVisible) visibility = View.VISIBLE else visibility = View.INVISIBLE
            text = count.toString()
            // Passes count both as the plural selector and as the format argument.
            basketIcon!!.contentDescription = this@ToolbarWithBasketView.context.resources.getQuantityString(R.plurals.basket_counter_description, count, count)
        }
    }

    fun setImageLeft(drawableId: Int) {
        imgLeft?.let {
            it.visibility = View.VISIBLE
            it.setImageResource(drawableId)
        }
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    fun openBasket() {
        context.startActivity(Intent(context, MyBasketActivity::class.java))
    }

    fun fireChevronOrTitleClick() {
        onChevronOrTitleClickListener?.onChevronOrTitleClick()
    }

    fun refreshAndNotify() {
        // The icon spins only when someone is listening for the refresh.
        if (onRefreshIconClickListener != null) {
            rotateRefreshIcon()
            onRefreshIconClickListener!!.onRefreshIconClick()
        }
    }

    fun onTicketHelpClicked() {
    }

    fun setTitle(newTitle: String?) {
        // A null title keeps the current text, but the progress bar is hidden either way.
        newTitle?.let { title?.text = newTitle }
        hideProgressBar()
    }

    fun clearRefreshAnimation() {
        // Expects refreshIcon to be set, which happens during onFinishInflate.
        refreshIcon!!.clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val bus = SCApplication.getInstance().bus
        disposables.add(bus.subscribe(EventBusConsumer()))
    }

    override fun onDetachedFromWindow() {
        // Clearing here keeps the bus from updating a toolbar that is no longer on screen.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    public override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            // Inflates into this view, then looks up each child and attaches its click handler.
            // The title and chevron share one handler.
            View.inflate(context, R.layout.tool_bar_and_basket, this)
            title = findViewById(R.id.title)
            title?.setOnClickListener { fireChevronOrTitleClick() }
            chevronIcon = findViewById(R.id.chevron_icon)
            chevronIcon?.setOnClickListener { fireChevronOrTitleClick() }
            basketCount = findViewById(R.id.text_view_basket)
            imgLeft = findViewById(R.id.img_left)
            basketIcon = findViewById(R.id.img_basket)
            basketIcon?.setOnClickListener { openBasket() }
            ticketHelpIcon = findViewById(R.id.image_ticket_help)
            ticketHelpIcon?.setOnClickListener { onTicketHelpClicked() }
            refreshIcon = findViewById(R.id.image_refresh)
            refreshIcon?.setOnClickListener { refreshAndNotify() }
            progressBar = findViewById(R.id.tool_bar_progress_bar)
        }
        super.onFinishInflate()
    }

    private inner class EventBusConsumer : Consumer<Any> {
        override fun accept(event: Any) {
            // Events of any other type are ignored.
            if (event is TicketCountUpdateEvent) {
                val basketCount = event.newCount
                updateBasketCount(basketCount)
                // Stores the new count so code outside this view, such as the tickets presenter,
                // reads the same value.
                SCApplication.getInstance().currentBasketCount = basketCount
            }
        }
    }

    var onChevronOrTitleClickListener: OnChevronOrTitleClickListener? = null

    interface OnChevronOrTitleClickListener {
        fun onChevronOrTitleClick()
    }

    interface OnRefreshIconClickListener {
        fun onRefreshIconClick()
    }

    var onRefreshIconClickListener: OnRefreshIconClickListener? = null
}
