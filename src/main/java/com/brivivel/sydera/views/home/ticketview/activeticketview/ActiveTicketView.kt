/*
 * Shows one active ticket as a full-screen card: a live clock that alternates with a word stamp, a
 * QR code rebuilt on a timer, a validity countdown, and a terms card on the back. The owner builds
 * the view through create, which fills the lateinit dependencies, and then calls setData with a
 * ticket stamp. Attaching to the window starts the clock, the QR refresh, the panel animations and
 * tilt tracking, and detaching stops them. The QR payload is a comma-joined 15-field string whose
 * signature comes from two chained HMAC-SHA1 passes over stamp fields and the first client session
 * key. The terms side is filled and shown just before the next draw after setBackWithAlpha(true).
 */
package com.brivivel.sydera.views.home.ticketview.activeticketview

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.database.word.Word
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewQrActiveTicketBinding
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.exception.SensorsUnavailableException
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.PassengerClassToColorMapper
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.getCurrentTime
import com.brivivel.sydera.utils.dpToPx
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.views.home.ticketview.ActiveTicketAdapter
import com.brivivel.sydera.views.home.ticketview.OrientationListener
import com.brivivel.sydera.views.home.ticketview.QRTicketOnClickListener

import com.brivivel.core.utils.qrcode.QrCodeGenerator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

/**
 * Build instances with create so that every lateinit dependency is assigned before the view is
 * attached and its timers start reading them.
 */
class ActiveTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once in init and attached to this view, so every child lookup goes through it.
     */
    private val binding: ViewQrActiveTicketBinding

    /**
     * These five dependencies are assigned only in create.
     */
    private lateinit var secureUserInfoManager: SecureUserInfoManager
    private lateinit var mobileSecureApiManager: SecureApiServiceRepository
    private lateinit var tagManager: BrivivelTagManager
    private lateinit var qrCodeGenerator: QrCodeGenerator
    private lateinit var customerAccountManager: CustomerAccountManager

    /**
     * Receives taps on the two arrows, which are wired in onAttachedToWindow.
     */
    private var arrowClickListener: ActiveTicketAdapter.OnArrowClickListener? = null
    private var qrTicketClickListener: QRTicketOnClickListener? = null
    private var orientationListener: OrientationListener? = null

    /**
     * Mirrors ticketStamp.orderItem from setData. While it is null, bindTicketDetails,
     * updateTimeDisplay and setTermsData render nothing.
     */
    private var orderItem: OrderItem? = null

    private var ticketStamp: PurchasedTicketStamp? = null

    /**
     * Public flag holding the last value passed to setBackWithAlpha.
     */
    var isBack = false

    /**
     * The clock and QR subscriptions are disposed on detach. The fade subscription is disposed
     * through stopAnimating only on older SDKs.
     */
    private var clockDisposable: Disposable? = null
    private var qrRefreshDisposable: Disposable? = null
    private var fadeDisposable: Disposable? = null
    /**
     * Loaded by startSlideAnimations and cancelled in clearAnimations. They are used only when
     * isModernSdk is true.
     */
    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null


    /**
     * Clamp, in the same units as the sensor roll, for the panel's vertical shift. It starts at 30
     * and is replaced from dynamic settings each time startQrCodeRefresh finds them.
     */
    private var rotationDegree = 30
    /**
     * True on API 30 and above (greater than Q, which is 29). This selects view animations over
     * the Rx-driven alpha fade.
     */
    private val isModernSdk = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    /**
     * Must run before the view is attached, because tracking starts in onAttachedToWindow. If the
     * sensors are missing, the listener stays null and tilt tracking is silently skipped.
     */
    fun initOrientationListener(activity: Activity) {
        try {
            orientationListener = OrientationListener(activity)
        } catch (e: SensorsUnavailableException) {
            CrashlyticsLogger.logError("Show banner without rotation", e)
        }
    }


    init {
        binding = ViewQrActiveTicketBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // Fills the parent so the card occupies the whole page it is placed in.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Disposes any earlier timer first, so repeated calls from attach and from
     * setQrCodeVisible(true) keep a single refresh running. The first tick comes only after one
     * full interval, so the initial code comes from setData. For example, with a refresh time of
     * 15, new codes appear at 15, 30 and 45 seconds. Any exception, such as missing settings, is
     * logged and leaves no timer.
     */
    private fun startQrCodeRefresh() {
        try {
            disposeQrRefresh()
            var interval = 10
            val dynamicSettingsResponse = mobileSecureApiManager.dynamicSettingsResponse
            if (dynamicSettingsResponse != null) {
                interval = dynamicSettingsResponse.getQRCodeRefreshTime()
                rotationDegree = dynamicSettingsResponse.getRotationDegree()
            }
            qrRefreshDisposable = Observable.interval(
                interval.toLong(),
                interval.toLong(),
                TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ appPeriod: Long -> this.makeQrCode(appPeriod) }, { error: Throwable ->
                    logQrRefreshError(
                        error
                    )
                })
        } catch (exception: Exception) {
            CrashlyticsLogger.logError("startQRCodeRefresh error", exception)
        }
    }

    /**
     * The tick count is ignored. Each tick builds a new payload with the current timestamp, so
     * every code differs from the last.
     */
    private fun makeQrCode(appPeriod: Long?) {
        generateQrCode()
    }

    private fun logQrRefreshError(error: Throwable) {
        CrashlyticsLogger.logError("refresh QRCode error", error)
    }

    /**
     * The roll reading is clamped to plus or minus rotationDegree and becomes the panel's
     * translationY. With a limit of 30, a roll of 42 gives 30 and a roll of -12 gives -12. The 150
     * ms additive animation blends successive readings instead of jumping.
     */
    private fun startOrientationTracking() {
        try {
            orientationListener?.startListening(object : OrientationListener.Listener {
                override fun onOrientationChanged(pitch: Float, roll: Float) {
                    var yTranslation = roll

                    if (yTranslation < -rotationDegree) yTranslation = -rotationDegree.toFloat()
                    if (yTranslation > rotationDegree) yTranslation = rotationDegree.toFloat()

                    AdditiveAnimator.animate(binding.animatedPanel)
                        .translationY(yTranslation)
                        .setDuration(150L)
                        .start()
                }
            })
        } catch (e: SensorsUnavailableException) {
            CrashlyticsLogger.logError("Show banner without rotation", e)
        }
    }

    /**
     * Mirrors the SDK choice made in startAnimations, so only the mechanism that was started is
     * stopped.
     */
    private fun stopAnimating() {
        if (isModernSdk) {
            clearAnimations()
        } else {
            disposeFadeAnimation()
        }
    }

    private fun clearAnimations() {
        if (inAnimation != null) {
            inAnimation!!.cancel()
        }
        if (outAnimation != null) {
            outAnimation!!.cancel()
        }

        // Clearing detaches the animations from the two texts so they stop drawing mid-slide.
        binding.secondText.clearAnimation()
        binding.thirdText.clearAnimation()
    }

    private fun disposeFadeAnimation() {
        fadeDisposable?.dispose()
    }

    private fun disposeQrRefresh() {
        if (qrRefreshDisposable != null && !qrRefreshDisposable!!.isDisposed) qrRefreshDisposable?.dispose()
    }

    /**
     * Switches between the live code and the network error container. Hiding uses invisible, so
     * the panel keeps its layout space, and it also stops the refresh timer so no codes are built
     * while hidden.
     */
    fun setQrCodeVisible(visible: Boolean) {
        if (visible) {
            startQrCodeRefresh()
            binding.animatedPanel.visible()
            binding.QRCodeImageView.visible()
            binding.networkErrorContainer.gone()
        } else {
            disposeQrRefresh()
            binding.animatedPanel.invisible()
            binding.QRCodeImageView.invisible()
            binding.networkErrorContainer.visible()
        }
    }

    private fun startPanelAnimations() {
        startAnimations()
        binding.animationView.playAnimation()
    }

    /**
     * Releases the sensor listener, the animation and the timers. A later reattach restarts all of
     * them through onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationListener?.stopListening()
        binding.animationView.cancelAnimation()
        if (clockDisposable != null) {
            clockDisposable!!.dispose()
        }
        if (qrRefreshDisposable != null) {
            qrRefreshDisposable!!.dispose()
        }
        stopAnimating()
    }

    fun setClickableForTermsAndConditions(clickable: Boolean) {
        binding.actionButton.isClickable = clickable
    }

    /**
     * topArrow controls goLeftArrow and bottomArrow controls goRightArrow.
     */
    fun setArrowsVisibility(topArrow: Boolean, bottomArrow: Boolean) {
        binding.goLeftArrow.visibility = if (topArrow) VISIBLE else GONE
        binding.goRightArrow.visibility = if (bottomArrow) VISIBLE else GONE
    }

    /**
     * Click wiring is redone on each attach. goLeftArrow reports onNextClick and goRightArrow
     * reports onPreviousClick. The order of the calls below is startClockUpdates,
     * startQrCodeRefresh, animations, tilt tracking, then bindTicketDetails. This order matters
     * because startClockUpdates disposes the QR timer and startQrCodeRefresh restarts it right
     * afterwards.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.goLeftArrow.setOnClickListener { arrowClickListener?.onNextClick() }
        binding.goRightArrow.setOnClickListener { arrowClickListener?.onPreviousClick() }
        binding.actionButton.setOnClickListener { openTicketDetails() }

        startClockUpdates()
        startQrCodeRefresh()
        startPanelAnimations()
        startOrientationTracking()
        bindTicketDetails()
    }

    /**
     * Forwards the zone map only when the ticket has a non-empty one. Otherwise the tap does
     * nothing.
     */
    private fun openZoneMap() {
        val ticket = this.orderItem?.ticket
        if (ticket != null && !ticket.ticketZoneMap.isNullOrEmpty()) {
            qrTicketClickListener?.onQrTicketIdClicked(ticket.ticketZoneMap)
        }
    }

    /**
     * Colours the card, the price text, the class label and the section tint from the passenger
     * class through PassengerClassToColorMapper. When the order item carries a student with both
     * names set, fifthText is then overwritten with that name.
     */
    private fun bindTicketDetails() {
        //setting colors
        if (this.orderItem != null && this.orderItem!!.ticket != null && this.orderItem!!.ticket!!.ticketPassengerClass != null) {
            val passengerClassToColorMapper = PassengerClassToColorMapper()

            val color: Int = passengerClassToColorMapper.mapPassengerClassToColorResId(
                this.orderItem!!.ticket!!.ticketPassengerClass!!
            )
            val fontColor: Int =
                passengerClassToColorMapper.mapPassengerClassToTextColor(this.orderItem!!.ticket!!.ticketPassengerClass!!)
            binding.root.setBackgroundColor(getResources().getColor(color, null))
            binding.sixthText.setTextColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        fontColor,
                        null
                    )
                )
            )
            binding.fifthText.text =
                getContext().getString(
                    R.string.passenger_class,
                    this.orderItem!!.ticket!!.ticketPassengerClass!!.toString(getContext())
                )
            binding.fifthText.setTextColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        fontColor,
                        null
                    )
                )
            )
            binding.sectionLayout.setBackgroundTintList(
                ColorStateList.valueOf(
                    resources.getColor(
                        color,
                        null
                    )
                )
            )

            // The class badge appears only for the Student passenger class code.
            val isVisible =
                this.orderItem!!.ticket!!.ticketPassengerClass == PassengerClass.Code.Student
            binding.passengerClassImageView.setVisibility(if (isVisible) VISIBLE else GONE)
        }

        // The name shown is "First Last". Tapping it opens studentFullNameLayout and logs an
        // analytics event, and tapping anywhere on mainScreen hides the layout again.
        if (this.orderItem != null && this.orderItem!!.student != null && this.orderItem!!.student!!.studentFirstName != null && this.orderItem!!.student!!.studentLastName != null) {
            val studentNumberString =
                this.orderItem!!.student!!.studentFirstName + " " + this.orderItem!!.student!!.studentLastName
            binding.fifthText.text = studentNumberString

            binding.fifthText.setOnClickListener { v: View? ->
                binding.studentFullNameLayout.visible()
                tagManager.logEvent("mt_student_name_toast")
            }

            binding.seventhText.text = studentNumberString

            binding.mainScreen.setOnClickListener { v: View? -> binding.studentFullNameLayout.gone() }
        }
    }

    private fun startAnimations() {
        if (isModernSdk) {
            startSlideAnimations()
        } else {
            startFadeAnimation()
        }
    }

    private fun startSlideAnimations() {
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_in)
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_out)
        binding.secondText.startAnimation(inAnimation)
        binding.thirdText.startAnimation(outAnimation)
    }

    // Cross-fades the clock and the word stamp: after each one-second pause the
    // direction flips and the alpha runs from 0 to 1 in 24 steps of 33 ms.
    private fun startFadeAnimation() {
        // fadeOutClock is captured by both lambdas. It starts true and is flipped before the first
        // fade, so the first run fades the clock in and the word out, which matches the starting
        // alphas.
        var fadeOutClock = true
        binding.secondText.alpha = 0.0f
        binding.thirdText.alpha = 1.0f
        fadeDisposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
            .flatMap { tick: Long ->
                fadeOutClock = !fadeOutClock
                // The inner interval emits 0, 1, 2, and so on. Mapped to step/24, takeWhile keeps
                // steps 0 through 24 (progress 1.0) and completes at 25/24. repeat then
                // resubscribes from the one-second timer, which flips the direction again. For
                // example, step 12 gives progress 0.5, so both texts sit at half alpha.
                Observable.interval(33L, TimeUnit.MILLISECONDS)
            }
            .map { step: Long -> step.toFloat() / 24 }
            .takeWhile { progress: Float -> progress <= 1.0f }
            .repeat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { progress: Float ->
                binding.secondText.alpha = if (fadeOutClock) 1.0f - progress else progress
                binding.thirdText.alpha = if (fadeOutClock) progress else 1.0f - progress
            }
    }

    /**
     * The first tick is immediate when an order item is already set, and otherwise comes after one
     * second. After that it ticks every second, and each tick refreshes the time display once a
     * stamp exists. It also disposes the QR timer, which onAttachedToWindow restarts straight
     * after this call.
     */
    private fun startClockUpdates() {
        val clockTickValue: Long = if (this.orderItem != null) 0 else 1
        disposeQrRefresh()
        clockDisposable =
            Observable.interval(clockTickValue, 1, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({ appPeriod: Long ->
                if (ticketStamp != null) {
                    updateTimeDisplay(ticketStamp!!)
                }
            }, { error: Throwable ->
                Timber.e(error, "error ")
            })
    }

    /**
     * The current time comes from the stored server time adjusted by the elapsed-realtime
     * timestamp, not from the device clock alone. Expiry is validFromUTC plus activeDurationTime
     * in milliseconds, or else the stamp's expirationTime. With neither, the remaining time is 0
     * and the ticket counts as expired. For example, validFrom 10:00 with a duration of 3,600,000
     * at 10:20 leaves 2,400,000 ms, which is formatted as the remaining validity.
     */
    private fun updateTimeDisplay(ticketStamp: PurchasedTicketStamp) {
        if (this.orderItem != null) {
            val calendar = Calendar.getInstance()
            val serverTime = secureUserInfoManager.serverTime
            val currentTime: Date =
                calendar.getCurrentTime(
                    serverTime,
                    secureUserInfoManager.elapsedRealtimeTimestamp
                )
            val nowTime = currentTime.time
            val formattedDate = DateUtils().formatDate("HH:mm", currentTime)
            // The text is set only when the minute string changes, so the autosize setup is not
            // redone on every one-second tick.
            if (formattedDate != binding.secondText.text.toString()) {
                binding.secondText.setText(formattedDate)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    binding.secondText,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
            }

            val activationDate = ticketStamp.activationTime
            val activateDateUTC = ticketStamp.validFromUTC

            var expirationTime: Long? = null
            if (activateDateUTC != null) {
                expirationTime = activateDateUTC.time + ticketStamp.ticket.activeDurationTime
            } else if (ticketStamp.expirationTime != null) {
                expirationTime = ticketStamp.expirationTime!!.time
            }


            val remainingTime = if ((expirationTime != null)) expirationTime - nowTime else 0L
            val isValidTicket = remainingTime > 0
            if (isValidTicket) {
                if (activationDate != null) {
                    if (activateDateUTC != null) {
                        val validFrom =
                            DateUtils().formatDate("HH:mm, dd MMM yyyy", activateDateUTC)
                        binding.firstText.text = getContext().getString(R.string.purchased, validFrom)
                        // Before the valid-from moment is reached, the countdown label is hidden
                        // and only the purchase time is shown.
                        if (currentTime.before(activateDateUTC)) {
                            binding.timeLeftLabel.gone()
                        } else {
                            binding.timeLeftLabel.visible()
                            val text = String.format(
                                resources.getString(R.string.valid_for),
                                DateUtils().formatElapsed(remainingTime)
                            )
                            binding.timeLeftLabel.text = text
                        }
                    } else {
                        // Without a UTC valid-from, the raw activation date is shown without the
                        // purchased string and the countdown is always visible.
                        val validFrom = DateUtils().formatDate("HH:mm, dd MMM yyyy", activationDate)
                        binding.firstText.text = validFrom
                        val text = String.format(
                            resources.getString(R.string.valid_for),
                            DateUtils().formatElapsed(remainingTime)
                        )
                        binding.timeLeftLabel.text = text
                    }
                }
            } else if (this.isShown) {
                qrTicketClickListener?.onPurchasedTicketClicked(ticketStamp)
            }
        }
    }

    /**
     * The back side is prepared lazily. The listener removes itself so it runs once, fills the
     * terms data, then swaps the visible card before that frame is drawn. Passing false only
     * records the flag.
     */
    fun setBackWithAlpha(back: Boolean) {
        isBack = back
        if (back) {
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    setTermsData()
                    showTermsCard()
                    return false // Return false so the frame isn't drawn
                }
            })
        }
    }

    fun showTermsCard() {
        binding.mainScreen.gone()
        binding.termsBinding.termsCardView.visible()
    }

    /**
     * These return the front and back containers so callers can act on each side separately.
     */
    fun getCardView(): ConstraintLayout {
        return binding.mainScreen
    }

    fun getTermView(): FrameLayout {
        return binding.termsBinding.termsCardView
    }

    /**
     * The bitmap is built on the computation scheduler and set on the main thread. The
     * subscription is not stored, so detaching the view does not cancel a build that is in flight.
     */
    private fun generateQrCode() {
        Single.fromCallable { this.createQrBitmap() }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap: Bitmap -> this.showQrBitmap(bitmap) },
                { error: Throwable ->
                    this.logQrGenerationError(
                        error
                    )
                }
            )
    }

    private fun createQrBitmap(): Bitmap {
        val qrPayload = buildQrPayload()
        // The code is rendered as a square of 200 dp converted to pixels for this device.
        val qrSize: Int = 200f.dpToPx(getContext())
        return qrCodeGenerator.generateQrBitmap(qrPayload, qrSize, qrSize)
    }

    private fun showQrBitmap(bitmap: Bitmap) {
        binding.QRCodeImageView.setImageBitmap(bitmap)
    }

    private fun logQrGenerationError(error: Throwable) {
        Timber.d(error)
    }


    /**
     * Shows the terms root and wires the heading and zone-link taps. The final call runs
     * immediately, not on a tap: onQrCodeClicked receives the ticket's zone map whenever a ticket
     * exists. setTermsData ignores the return value.
     */
    private fun setupTermsClickListeners(): Unit? {
        binding.termsBinding.root.visible()
        binding.termsBinding.headingText.setOnClickListener {
            qrTicketClickListener?.onOrderItemClicked(
                orderItem
            )
        }
        binding.termsBinding.termsLinkTextView.setOnClickListener { openZoneMap() }
        return orderItem?.ticket?.let {
            qrTicketClickListener?.onQrCodeClicked(it.ticketZoneMap)
        }
    }

    // The signature is an HMAC of "field4,timestamp,field3", keyed with an HMAC of the
    // reversed field4 plus the session key version.
    private fun buildQrPayload(): String {
        // The hex timestamp is taken at build time, so each refresh signs a different string.
        val creationDate: Date = java.util.Date()
        val timeStamp: String =
            DateUtils().toHexTimestamp(creationDate)

        // Only the first client session key is used. With no keys, the version and slots 0–2 stay
        // null.
        val sessionKey = customerAccountManager.clientSessionKeys.firstOrNull()
        var version: String? = null

        version = sessionKey?.version
        val fields3 = ticketStamp?.field3
        val fields4 = ticketStamp?.field4
        val fields5 = ticketStamp?.field5
        val fields6 = ticketStamp?.field6
        val fields7 = ticketStamp?.field7
        val fields8 = ticketStamp?.field8
        val fields11 = ticketStamp?.field11
        val fields14 = ticketStamp?.field14

        var signedData = ""
        // The signature is made only when field4 is present, and an exception during signing is
        // logged and leaves slot 12 blank. For example, field4 "AB12" with version "3" gives
        // "21BA3" as the input to the first HMAC, whose Base64 result keys the second.
        if (fields4 != null) {
            try {
                val reversedPayload = StringBuilder(fields4).reverse().toString() + version
                val sessionKeyValue = sessionKey?.key ?: ""
                val finalKey = signPayload(reversedPayload, sessionKeyValue)

                val stringToSign = "$fields4,$timeStamp,$fields3"
                signedData = signPayload(stringToSign, finalKey)
            } catch (ex: Exception) {
                CrashlyticsLogger.logException(ex)
            }
        }
        var qrCodeValue = sessionKey?.etmQrTicketVersion
        val fields: Array<String?>
        // There are fifteen slots in a fixed order: the session key's QR version fills slots 0–2,
        // then stamp fields, the timestamp in 9, a constant "0" in 10, the signature in 12 and the
        // key version in 13.
        fields = arrayOfNulls(15)
        if (qrCodeValue != null) {
            fields[0] = qrCodeValue.field0
            fields[1] = qrCodeValue.field1
            fields[2] = qrCodeValue.field2
        }
        fields[3] = fields3
        fields[4] = fields4
        fields[5] = fields5
        fields[6] = fields6
        fields[7] = fields7
        fields[8] = fields8
        fields[9] = timeStamp
        fields[10] = "0"
        fields[11] = fields11
        fields[12] = signedData
        fields[13] = version
        fields[14] = fields14

        return joinFields(fields)
    }

    /**
     * Each entry is followed by a comma and the final comma is cut off, so 15 fields yield 14
     * separators. StringBuilder writes a null entry as the text "null". For example, a, null, c
     * becomes "a,null,c".
     */
    private fun joinFields(fields: Array<String?>): String {
        val builder = StringBuilder()
        for (field in fields) {
            builder.append(field).append(",")
        }
        return builder.toString().substring(0, builder.toString().length - 1)
    }

    private fun signPayload(stringToSign: String, stringSessionKey: String): String {
        return hmacSha1Base64(stringToSign, stringSessionKey)
    }

    /**
     * Key and data are encoded as UTF-8. The 20-byte SHA-1 digest becomes a 28-character Base64
     * string with no line breaks, which keeps it free of the commas that separate payload fields.
     */
    private fun hmacSha1Base64(data: String, key: String): String {
        val secretKeySpec = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "HmacSHA1")
        val dataBytes = data.toByteArray(StandardCharsets.UTF_8)
        val mac: Mac = Mac.getInstance("HmacSHA1")
        mac.init(secretKeySpec)
        val finalKey = mac.doFinal(dataBytes)
        return Base64.encodeToString(finalKey, Base64.NO_WRAP)
    }

    private fun openTicketDetails() {
        qrTicketClickListener?.onOrderItemClicked(orderItem)
    }

    fun setTermsLinkVisible(visible: Boolean) {
        binding.termsBinding.termsLinkTextView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The stamp and listener are always stored, but the texts, the time display and the first QR
     * code are produced only when an order item with a ticket is present. Rendering here shows
     * content before the first timer tick, and it can already notify the listener if the ticket
     * has expired while the view is shown.
     */
    fun setData(purchasedTicketStamp: PurchasedTicketStamp, onClickListener: QRTicketOnClickListener) {
        this.ticketStamp = purchasedTicketStamp
        this.orderItem = purchasedTicketStamp.orderItem
        this.qrTicketClickListener = onClickListener
        if (purchasedTicketStamp.orderItem != null && purchasedTicketStamp.orderItem!!.ticket != null) {
            binding.ninthText.text = purchasedTicketStamp.orderItem!!.ticket!!.ticketName
            binding.fourthText.text = purchasedTicketStamp.orderItem!!.orderItemNumber
            binding.sixthText.text = purchasedTicketStamp.orderItem!!.ticket!!.ticketPrice.getPriceString(
                getContext()
            )

            updateTimeDisplay(purchasedTicketStamp)
            generateQrCode()
        }
    }

    /**
     * Fills the back side from the current order item. Call it after setData, since without an
     * order item only the click wiring and visibility take effect.
     */
    fun setTermsData() {
        setupTermsClickListeners()
        if (orderItem != null && orderItem!!.ticket != null) {
            binding.termsBinding.footnoteText.text = orderItem!!.ticket!!.ticketName

            var description: CharSequence? = orderItem!!.ticket!!.ticketValidityDescription
            val directJourneyNumStops = "direct journey between "
            val stops = " stops"
            // Both markers must be present. The text between "direct journey between " and the
            // first " stops" after it is made bold at 1.1× size. For example, "…direct journey
            // between 5 stops" emphasises "5".
            if (description != null && description.contains(directJourneyNumStops) && description.indexOf(
                    stops, description.indexOf(directJourneyNumStops) + directJourneyNumStops.length
                ) >= 0
            ) {
                val descriptionFormattedBuilder = SpannableStringBuilder()
                val startIndex = description.indexOf(directJourneyNumStops)
                val numberIndexStart = startIndex + directJourneyNumStops.length
                // This uses the first " stops" after the start phrase, so end is never before start.
                val numberIndexEnd = description.indexOf(stops, numberIndexStart)
                descriptionFormattedBuilder.append(description.substring(0, numberIndexStart))

                val relativeSizeSpan = RelativeSizeSpan(1.1f)
                val relativeSizeStart = descriptionFormattedBuilder.length
                val styleSpan =
                    StyleSpan(Typeface.BOLD)
                val subIndex = descriptionFormattedBuilder.length
                descriptionFormattedBuilder.append(
                    description.substring(
                        numberIndexStart,
                        numberIndexEnd
                    )
                )
                descriptionFormattedBuilder.setSpan(
                    styleSpan,
                    subIndex,
                    descriptionFormattedBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                descriptionFormattedBuilder.setSpan(
                    relativeSizeSpan,
                    relativeSizeStart,
                    descriptionFormattedBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                descriptionFormattedBuilder.append(description.substring(numberIndexEnd))

                description = SpannedString(descriptionFormattedBuilder)
            }

            binding.termsBinding.titleText.text = description
            // The zone map link is shown only when the ticket has a non-empty zone map.
            binding.termsBinding.termsLinkTextView.visibility =
                if (!TextUtils.isEmpty(orderItem!!.ticket!!.ticketZoneMap)) VISIBLE else GONE
            // The terms text is parsed as HTML in legacy mode. When it is empty, linkText keeps
            // whatever it held before.
            if (!TextUtils.isEmpty(orderItem!!.ticket!!.ticketTermsAndConditions)) {
                val text = orderItem!!.ticket!!.ticketTermsAndConditions
                binding.termsBinding.linkText.text =
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            }

            var expiryText = ""
            // Student tickets format the expiry in UTC, while other tickets use the local
            // formatting.
            expiryText = if (orderItem!!.ticket!!.isStudentTicket) {
                DateUtils().formatUtcDayDateTime(
                    getContext(),
                    ticketStamp?.expirationTime
                )
            } else {
                DateUtils().formatDayDateTime(getContext(), ticketStamp?.expirationTime)
            }
            binding.termsBinding.actionText.text = expiryText

            // The validity line is set only for tickets with a start date, so otherwise closeText
            // keeps its previous content.
            if (orderItem!!.ticket!!.startDate != null) {
                binding.termsBinding.closeText.text = DateUtils().getTicketValidityText(
                    getContext(), orderItem!!.ticket!!, false
                )
            }
        }
    }

    /**
     * Sets the panel colour and the word that alternates with the clock. A null stamp changes
     * nothing and is only logged.
     */
    fun setWordStamp(wordStamp: Word.WordStamp?) {
        if (wordStamp != null) {
            binding.animatedPanel.setBackgroundResource(wordStamp.colour)
            binding.thirdText.text = wordStamp.word
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                binding.thirdText,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )
        } else {
            CrashlyticsLogger.logException(Exception("WOTD: Can't set word of the day, word of the day id null"))
        }
    }

    companion object {
        /**
         * Assigns the dependencies, then calls onFinishInflate by hand, because a view built in
         * code rather than inflated from XML does not get that callback from the framework.
         */
        fun create(
            context: Context,
            secureUserInfoManager: SecureUserInfoManager,
            mobileSecureApiManager: SecureApiServiceRepository,
            tagManager: BrivivelTagManager,
            arrowClickListener: ActiveTicketAdapter.OnArrowClickListener,
            qrCodeGenerator: QrCodeGenerator,
            customerAccountManager: CustomerAccountManager
        ): ActiveTicketView {
            val qrTicketView = ActiveTicketView(context)
            qrTicketView.secureUserInfoManager = secureUserInfoManager
            qrTicketView.mobileSecureApiManager = mobileSecureApiManager
            qrTicketView.tagManager = tagManager
            qrTicketView.arrowClickListener = arrowClickListener
            qrTicketView.qrCodeGenerator = qrCodeGenerator
            qrTicketView.customerAccountManager = customerAccountManager
            qrTicketView.onFinishInflate()
            return qrTicketView
        }
    }
}
