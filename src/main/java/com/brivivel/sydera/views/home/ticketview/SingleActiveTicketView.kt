/*
 * Shows one active purchased ticket as a swipeable card: a front side with title, price, QR code,
 * clock and countdown, and a terms side built lazily from a ViewStub. onFinishInflate must run
 * first, either through XML inflation or through create(), to look up the child views. setData
 * then stores the stamp, order item and listener and fills the front side. While the view is
 * attached, a one-second Rx interval drives updateTimes and an orientation listener tilts the word
 * banner; detaching stops both. When the countdown runs out while the view is shown, the listener
 * is told once and then dropped.
 */
package com.brivivel.sydera.views.home.ticketview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import com.airbnb.lottie.LottieAnimationView
import com.brivivel.sydera.R
import com.brivivel.core.model.database.word.Word
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.exception.SensorsUnavailableException
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.dpToPx
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.TicketUtils
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView

import java.util.Date
import java.util.concurrent.TimeUnit

import com.brivivel.core.utils.qrcode.QrCodeGenerator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

@SuppressLint("ViewConstructor")
class SingleActiveTicketView : FrameLayout {
    /**
     * Taken from the stamp in setData; updateTimes does nothing while it is null.
     */
    private var orderItem: OrderItem? = null
    private var stamp: PurchasedTicketStamp? = null
    /**
     * Set in setData and cleared by updateTimes after it reports expiry, so expiry is reported at
     * most once per setData call; setBackWithAlpha also does nothing once it is null.
     */
    private var listener: SingleActiveTicketOnClickListener? = null
    /**
     * When null, setData passes null to setImageBitmap, so no QR code is shown.
     */
    private var qrGenerator: QrCodeGenerator? = null
    /**
     * Stays null when OrientationListener construction throws SensorsUnavailableException; the
     * banner then does not tilt.
     */
    private var orientationListener: OrientationListener? = null
    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null
    private var arrowClickListener: ActiveTicketAdapter.OnArrowClickListener? = null
    /**
     * Guards onFinishInflate, which can be reached both from create() and from the framework.
     */
    private var inflated = false

    var title: SCTextView? = null
    private var passengerClassText: SCTextView? = null
    var price: SCTextView? = null
    private var activationText: SCTextView? = null
    private var orderNumberText: SCTextView? = null
    private var countdownText: SCTextView? = null
    private var wordText: SCTextView? = null
    private var timeText: SCTextView? = null
    private var nameText: SCTextView? = null
    private var validityText: SCTextView? = null
    private var zoneMapView: SCTextView? = null
    private var infoButton:SCTextView? = null
    private var termsText:SCTextView? = null
    private var expiryText:SCTextView? = null
    private var validUntilText: SCTextView? = null
    private var startDateText:SCTextView? = null
    private var termView: FrameLayout? = null
    var cardScrollContainer: CardView? = null
    var termsAndConditions: SCButton? = null
    private var leftArrow: ImageView? = null
    private var rightArrow: ImageView? = null
    private var cardView: CoordinatorLayout? = null
    private var roundedCard: CardView? = null
    private var leftMarkImage: ImageView? = null
    private var qrImage: ImageView? = null
    private var lottieView: LottieAnimationView? = null
    private var wordLayout: FrameLayout? = null
    private var termsStub : ViewStub? = null
    /**
     * Holds the current once-per-second refresh; it is replaced on each attach and disposed on
     * detach.
     */
    private var refreshDisposable: Disposable? = null

    var isBack: Boolean = false
    private var termsScrollView: NestedScrollView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Does not inflate anything itself; create() calls onFinishInflate right after this
     * constructor.
     */
    constructor(
        context: Context,
        listener: ActiveTicketAdapter.OnArrowClickListener?,
        qrGenerator: QrCodeGenerator?
    ) : super(context) {
        arrowClickListener = listener
        this.qrGenerator = qrGenerator
    }

    fun getCardView(): View? = cardView

    fun getTermView(): View? = termView

    /**
     * Forwards only when the ticket has a non-empty zone map, passing that value's toString().
     */
    private fun onZoneMapClick() {
        orderItem?.let {
            if(!it.ticket?.ticketZoneMap.isNullOrEmpty()){
                listener?.onActiveTicketIdClicked(orderItem?.ticket?.ticketZoneMap?.toString())
            }
        }
    }

    /**
     * ViewStub.inflate replaces the stub with its layout, and the terms fields set in
     * onFinishInflate are then pointed at views from that layout. setTermsData calls this only
     * while termView is null.
     */
    private fun SingleActiveTicketView.inflateTermsViews() {
        val inflatedTermsView = termsStub?.inflate()
        termsText = inflatedTermsView?.findViewById(R.id.termsTitle)
        expiryText = inflatedTermsView?.findViewById(R.id.termsActiveDate)
        nameText = inflatedTermsView?.findViewById(R.id.textTermsName)
        termsScrollView = inflatedTermsView?.findViewById(R.id.termsScrollView)
        termView = inflatedTermsView?.findViewById(R.id.termsLayout)
        validUntilText = inflatedTermsView?.findViewById(R.id.validUntilText)
        startDateText = inflatedTermsView?.findViewById(R.id.startDateValidationText)

        infoButton = inflatedTermsView?.findViewById(R.id.info)
        // The info button and the terms-and-conditions button both report the same
        // onOrderItemSelected callback.
        infoButton?.setOnClickListener{
                listener?.onOrderItemSelected(orderItem)
        }

        zoneMapView = inflatedTermsView?.findViewById(R.id.zoneMapPlace)
        zoneMapView?.setOnClickListener { onZoneMapClick() }
    }

    // Runs once, whether called by the framework after XML inflation or by create()
    public override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            // Attaches the layout as children of this view, so the findViewById calls below search
            // this view's own subtree.
            inflate(context, R.layout.item_checked_in_ticket, this)
            title = findViewById<SCTextView>(R.id.title)
            passengerClassText = findViewById<SCTextView>(R.id.passengerClass)
            price = findViewById<SCTextView>(R.id.ticketPriceTxt)
            orderNumberText = findViewById<SCTextView>(R.id.orderNumberText)
            activationText = findViewById<SCTextView>(R.id.activationDateText)
            countdownText = findViewById<SCTextView>(R.id.countdownTxt)
            wordText = findViewById<SCTextView>(R.id.word_text)
            timeText = findViewById<SCTextView>(R.id.time_text)
            termsText = findViewById<SCTextView>(R.id.termsTitle)
            expiryText = findViewById<SCTextView>(R.id.termsActiveDate)
            zoneMapView = findViewById<SCTextView>(R.id.zoneMapPlace)
            nameText = findViewById<SCTextView>(R.id.textTermsName)
            termsStub = findViewById<ViewStub>(R.id.termsStub)
            termView = findViewById<FrameLayout>(R.id.termsLayout)
            cardView = findViewById<CoordinatorLayout>(R.id.cardView)
            roundedCard = findViewById<CardView>(R.id.roundedCard)
            leftMarkImage = findViewById<ImageView>(R.id.leftMark)
            qrImage = findViewById<ImageView>(R.id.qr_image)
            wordLayout = findViewById<FrameLayout>(R.id.word_layout)
            termsScrollView = findViewById<NestedScrollView>(R.id.termsScrollView)
            termsAndConditions = findViewById<SCButton>(R.id.TermsAndConditions)
            termsAndConditions?.setOnClickListener { notifyTicketSelected() }
            leftArrow = findViewById<ImageView>(R.id.left_arrow)
            rightArrow = findViewById<ImageView>(R.id.right_arrow)
            // The left arrow triggers onNextClick and the right arrow triggers onPreviousClick.
            leftArrow?.setOnClickListener { arrowClickListener?.onNextClick() }
            rightArrow?.setOnClickListener { arrowClickListener?.onPreviousClick() }
            // Makes the card fill its parent, whatever layout params it had before.
            setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.in_from_right)
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.out_from_left)
            lottieView = findViewById<LottieAnimationView>(R.id.lottie_animation)
            roundedCard?.setClipToOutline(false)
            try {
                // The context must be an Activity. Only SensorsUnavailableException is caught
                // here, and after it the view works without the tilt effect.
                orientationListener = OrientationListener(context as Activity)
            } catch (e: SensorsUnavailableException) {
                CrashlyticsLogger.logError("Show banner without rotation", e)
            }
        }
        super.onFinishInflate()
    }

    private fun notifyTicketSelected() {
        listener?.onOrderItemSelected(orderItem)
    }

    private fun applyTermsAlpha() {
        getCardView()?.alpha = 0f
        termView?.alpha = 1f
    }

    @SuppressLint("SetTextI18n")
    private fun updateTimes(stamp: PurchasedTicketStamp?) {
        activationText?.let {
            if(countdownText != null){
                if(orderItem == null){
                    return@let

                }
                val time = DateUtils().formatDate("HH:mm", Date())
                if (time != timeText?.text.toString()) {
                    timeText?.setText(time)
                }
                var activationDate: Date? = null
                var remainingMillis: Long = 0
                if (stamp != null) {
                    activationDate = stamp.activationTime
                    remainingMillis = (stamp.expirationTime?.time ?: 0L) - System.currentTimeMillis()
                }
                // If time remains but the activation date is null, neither branch runs and the
                // texts stay as they are.
                if (remainingMillis > 0 && activationDate != null) {
                    val dateText = DateUtils().formatDate("HH:mm, dd MMM yyyy", activationDate)
                    if (dateText != activationText?.text.toString()) {
                        activationText?.text = DateUtils().formatDate("HH:mm, dd MMM yyyy", activationDate)
                    }
                   countdownText?.text = resources.getString(R.string.active_ticket_countdown_2).format(DateUtils().formatElapsed(remainingMillis))
                } else if (remainingMillis <= 0 && isShown) {
                    if (listener != null) {
                        listener?.onPurchasedTicketClicked(stamp)
                        listener = null
                    }
                }
            }
        }

    }

    private fun scheduleTimeRefresh() {
        // With no order item the first tick waits one second; otherwise it fires at once.
        val timerInitialization = if(orderItem == null) 1L else 0L
        // Disposes any earlier interval so that only one refresh loop updates the view.
        if(refreshDisposable != null && !refreshDisposable!!.isDisposed) refreshDisposable?.dispose()
        // Observable.interval emits on RxJava's computation scheduler, so observeOn moves
        // updateTimes to the main thread, where views may be touched. After an error the stream
        // ends and the refresh stops until the next attach.
        refreshDisposable = Observable.interval(timerInitialization, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateTimes(stamp) }, { CrashlyticsLogger.logError("refreshTimesDisposable error", it) })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleTimeRefresh()
        orientationListener?.let {
            try {
                it.startListening(object : OrientationListener.Listener {
                    override fun onOrientationChanged(orientationX: Float, orientationY: Float) {
                        // orientationY is used directly as the banner's vertical offset in pixels.
                        var newAngle =
                            orientationY
                        // When orientationX is within 5 of ±90 (for example 87 gives 90 − 87 = 3 <
                        // 5), the offset is reset to 0.
                        if (90 - Math.abs(orientationX.toDouble()) < 5.0) {
                            newAngle = 0f
                        }
                        // Tilts the word-of-the-day banner with the device orientation
                        AdditiveAnimator.animate(getWordLayout(this@SingleActiveTicketView)).translationY(newAngle).setDuration(150L).start()
                    }
                })
            } catch (e: SensorsUnavailableException) {
                CrashlyticsLogger.logError("Show banner without rotation", e)
            }
        }
        // Starts both text animations and the Lottie animation each time the view is attached;
        // onDetachedFromWindow cancels them.
        timeText?.startAnimation(inAnimation)
        wordText?.startAnimation(outAnimation)
        lottieView?.playAnimation()
    }

    /**
     * Stops sensors, animations and the refresh interval; they start again only through the next
     * onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationListener?.stopListening()
        lottieView?.cancelAnimation()
        refreshDisposable?.dispose()
        inAnimation?.cancel()
        outAnimation?.cancel()
    }

    /**
     * 0 and 8 are the values of View.VISIBLE and View.GONE.
     */
    fun setArrowsVisibility(leftArrowVisibility: Boolean, rightArrowVisibility: Boolean) {
        leftArrow?.setVisibility(
            if (leftArrowVisibility) 0 else 8
        )
        rightArrow?.setVisibility(
            if (rightArrowVisibility) 0 else 8
        )
    }

    /**
     * The terms setup is deferred to the next pre-draw pass, by which point roundedCard has a
     * measured height for setHeightForTerms. The listener removes itself so it runs once.
     * Returning false cancels that frame so the next frame is drawn with the terms side shown.
     */
    fun setBackWithAlpha(value: Boolean) {
        isBack = value
        if (isBack && listener != null) {
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    setTermsData()
                    setHeightForTerms()
                    applyTermsAlpha()
                    return false
                }
            })
        }
    }

    private fun getWordLayout(view: SingleActiveTicketView): View? {
        return view.wordLayout
    }

    fun setClickableForTermsAndConditions(state: Boolean) {
        termsAndConditions?.isClickable = state
    }

    /**
     * The whole body is wrapped in a try, so any exception is only logged and the card may be left
     * partly filled. The QR bitmap is generated even when the stamp has no order item.
     */
    fun setData(purchasedTicketStamp: PurchasedTicketStamp, listener: SingleActiveTicketOnClickListener?) {
        try {
            stamp = purchasedTicketStamp
            orderItem = purchasedTicketStamp.orderItem
            this.listener = listener
            val context = getContext()
            orderItem?.let {
                if (it.ticket?.durationCategory != null) {
                    leftMarkImage?.let { leftMark ->
                        leftMark.setImageResource(
                            TicketUtils.getLeftMarkColor(context, it.ticket?.durationCategory)
                        )
                    }
                }
                title?.setText(it.ticket?.ticketName)
                orderNumberText?.setText(it.orderItemNumber)
                    // The per_passenger_class string is used as a format pattern filled with the
                    // passenger class text.
                    passengerClassText?.text =  String.format(context.getString(R.string.per_passenger_class), it.ticket?.passengerClassString)
                it.ticket?.let { ticket -> price?.text = ticket.ticketPrice.getPriceString(context) }

                // Fills the clock and countdown at once instead of waiting for the first interval
                // tick.
                updateTimes(purchasedTicketStamp)
            }

            // The QR code is rendered as a 100 dp square, converted to pixels for the current
            // display.
            qrImage?.setImageBitmap(
                qrGenerator?.generateQrBitmap(
                    purchasedTicketStamp.qrHash,
                    100f.dpToPx(context),
                    100f.dpToPx(context)
                )
            )
        } catch (e: Exception) {
            CrashlyticsLogger.logError("setData error", e)
        }
    }

    /**
     * Copies roundedCard's measured height into the terms scroll view's existing layout params;
     * before measurement this is 0. requestLayout applies the change.
     */
    fun setHeightForTerms() {
        val layoutParams = termsScrollView?.layoutParams
        layoutParams?.let {it.height = roundedCard?.measuredHeight ?: 0}
        requestLayout()
    }

    /**
     * Inflates the terms stub the first time it is needed, then fills the terms side from the
     * current order item's ticket. It does nothing more when there is no order item or no ticket.
     */
    fun setTermsData() {
        if (termView == null) {
            inflateTermsViews()
        }
        orderItem?.let {
            it.ticket?.let {
                val ticket = orderItem?.ticket
                termsText?.text = ticket?.ticketName
                expiryText?.text = ticket?.ticketValidityDescription
                // The zone map link is shown only when the ticket has a non-empty zone map, which
                // is the same condition onZoneMapClick checks.
                zoneMapView?.visibility = if (!ticket?.ticketZoneMap.isNullOrEmpty()) View.VISIBLE else View.GONE
                // If the terms are empty, the previous terms text is left in place. The flag 0
                // passed to Html.fromHtml is FROM_HTML_MODE_LEGACY.
                if (!ticket?.ticketTermsAndConditions.isNullOrEmpty()) {
                    nameText?.text = Html.fromHtml(ticket?.ticketTermsAndConditions, 0)
                }
                if(stamp != null){
                    // Student tickets show their expiry through the UTC formatter; all other
                    // tickets use formatDayDateTime.
                    if ( ticket!=null && ticket.isStudentTicket) {
                        validUntilText?.text = DateUtils().formatUtcDayDateTime(context, stamp?.expirationTime)
                    } else {
                        validUntilText?.text = DateUtils().formatDayDateTime(context, stamp?.expirationTime)
                    }
                }

                // The start-date text is written only when the ticket has a start date, so
                // otherwise any earlier text stays.
                if(ticket?.startDate != null)
                    startDateText?.text = DateUtils().getTicketValidityText(context, ticket, false)
            }
        }
    }


    companion object {

        /**
         * Views built in code skip XML inflation, so onFinishInflate is called by hand here; the
         * inflated flag keeps it from running twice.
         */
        fun create(
            context: Context,
            listener: ActiveTicketAdapter.OnArrowClickListener?,
            qrGenerator: QrCodeGenerator?
        ): SingleActiveTicketView {
            return SingleActiveTicketView(
                context,
                listener,
                qrGenerator
            ).apply { onFinishInflate() }
        }
    }

    /**
     * colour is used as a background resource id for the banner. A null stamp logs an exception
     * and leaves the banner as it was.
     */
    fun setWordStamp(wordStamp: Word.WordStamp?) {
        if (wordStamp != null) {
            Timber.d("Set word stamp to active ticket, day: %s, color: %s, word: %s",
                wordStamp.day,
                wordStamp.colour,
                wordStamp.word
            )
            wordLayout?.setBackgroundResource(wordStamp.colour)
            wordText?.text = wordStamp.word
            return
        }
        CrashlyticsLogger.logException(Exception("WOTD: Can't set word of the day, word of the day id null"))
    }
}
