/*
 * Shows an active ticket card whose QR code, time labels and animated status panel keep updating
 * while the view is attached to a window. Subclasses supply the child views through abstract
 * properties. Callers assign the lateinit collaborators, may call initOrientationListener, and
 * then call setData, which fills the labels and starts the first QR generation. onAttachedToWindow
 * wires clicks and starts a one-second ticker, a periodic QR refresh, the label cross-fade and
 * tilt tracking, and onDetachedFromWindow stops them. The QR payload is fifteen comma-joined
 * fields: stamp values, the current time and an HMAC-SHA1 signature keyed from the stored session
 * key.
 */
package com.brivivel.sydera.views.home.ticketview.activeticketview

import com.brivivel.core.utils.qrcode.QrCodeGenerator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.database.word.Word
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.LayoutActiveTicketTermsAndConditionsBinding
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.customeraccount.EtmQrTicketVersion
import com.brivivel.sydera.model.exception.SensorsUnavailableException
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.TextFormatUtils
import com.brivivel.sydera.utils.Utils
import com.brivivel.sydera.utils.ViewUtils
import com.brivivel.sydera.utils.getColorIntByAttribute
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.highlightText
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.home.ticketview.ActiveTicketAdapter
import com.brivivel.sydera.views.home.ticketview.OrientationListener
import com.brivivel.sydera.views.home.ticketview.QRTicketOnClickListener
import com.brivivel.sydera.views.menu.WebViewActivity

import java.util.Date
import java.util.concurrent.TimeUnit

abstract class AbstractQrActiveTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the current-time and word-of-the-day labels; orientation updates move it and
     * setQrCodeVisible(false) hides it together with the QR image.
     */
    protected abstract val animatedPanel: FrameLayout
    protected abstract val lottieAnimationView: LottieAnimationView
    protected abstract val animatedCurrentTime: SCTextView
    protected abstract val animatedWordOfTheDay: SCTextView
    protected abstract val qrCodeImageView: ImageView
    protected abstract val goLeftArrow: ImageView
    protected abstract val goRightArrow: ImageView
    protected abstract val title: SCTextView
    protected abstract val orderItemValue: SCTextView
    protected abstract val typeOfTicket: SCTextView
    protected abstract val timeLeftLabel: SCTextView
    protected abstract val activeSinceDate: SCTextView
    protected abstract val priceView: SCTextView
    /**
     * Binding for the terms side: setupTermsAndConditionsView shows its root, and
     * switchToTermsCard shows its termsCardView in place of frontTicketMainLayout.
     */
    protected abstract val termsAndConditionViewStub: LayoutActiveTicketTermsAndConditionsBinding
    protected abstract val termsAndConditions: SCButton
    protected abstract val errorNetworkCenter: SCTextView
    /**
     * Shown together with errorNetworkCenter in place of the QR code when setQrCodeVisible(false)
     * is called.
     */
    protected abstract val networkErrorContainer: LinearLayout
    protected abstract val extraInfo: SCTextView
    protected abstract val frontTicketMainLayout: ConstraintLayout
    /**
     * Taken from the stamp in setData; most render and click paths return early while it or its
     * ticket is null.
     */
    protected var orderItem: OrderItem? = null
    /**
     * Source of the QR fields and time labels; the ticker skips its update while this is null.
     */
    protected var purchasedTicketStamp: PurchasedTicketStamp? = null
    private var clickListener: QRTicketOnClickListener? = null
    /**
     * Assigned only by initOrientationListener and stays null when sensors are unavailable, in
     * which case tilt tracking is skipped.
     */
    private var orientationListener: OrientationListener? = null
    protected lateinit var tagManager: BrivivelTagManager

    protected var arrowClickListener: ActiveTicketAdapter.OnArrowClickListener? = null

    /**
     * Records whether the terms side is meant to be shown; setBack only stores it, while
     * setBackWithAlpha also switches the card.
     */
    private var back = false
    protected lateinit var qrCodeGenerator: QrCodeGenerator
    protected lateinit var secureUserInfoManager: SecureUserInfoManager
    protected lateinit var mobileSecureApiManager: SecureApiServiceRepository
    /**
     * Bound in degrees for the clamped pitch; starts at 30 and is replaced from dynamic settings
     * in startQrRefresh. The orientation callback reads it on every update, so a later refresh
     * changes the clamp.
     */
    private var rotationDegree = 30
    /**
     * Drives updateTimeLabels once per second while attached.
     */
    private var tickSubscription: Disposable? = null
    /**
     * Regenerates the QR code periodically; each startQrRefresh replaces it after disposing the
     * previous one.
     */
    private var refreshSubscription: Disposable? = null
    /**
     * Both XML animations are kept in fields so stopXmlAnimations can cancel them on detach.
     */
    private var currentTimeAnimation: Animation? = null
    private var wordOfTheDayAnimation: Animation? = null
    /**
     * Used only when useAnimators is false; the cross-fade then runs through this Rx chain.
     */
    private var fadeSubscription: Disposable? = null

    // Above API 29 the labels cross-fade with XML view animations, below with an Rx-driven alpha fade
    private val useAnimators = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    fun getTermView(): FrameLayout {
        return termsAndConditionViewStub.termsCardView
    }

    /**
     * Open so subclasses can override it; setTermsData sets the same visibility from the zone map,
     * so a call made before setTermsData is overwritten.
     */
    open fun setTermsLinkVisible(visible: Boolean) {
        termsAndConditionViewStub.termsLinkTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fills the container in both directions when the card is added without explicit layout
     * params.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    private fun disposeFadeSubscription() {
        fadeSubscription?.dispose()
    }

    /**
     * Disposes only a live subscription and keeps the reference, so startQrRefresh can call it
     * before every restart.
     */
    private fun disposeRefreshSubscription() {
        if (refreshSubscription?.isDisposed == false) {
            refreshSubscription?.dispose()
        }
    }

    fun setBack(back: Boolean) {
        this.back = back
    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow takes no layout space.
     */
    fun setArrowsVisibility(visibleLeft: Boolean, visibleRight: Boolean) {
        goLeftArrow.setVisibility(if (visibleLeft) View.VISIBLE else View.GONE)
        goRightArrow.setVisibility(if (visibleRight) View.VISIBLE else View.GONE)
    }

    fun getCardView(): ConstraintLayout {
        return frontTicketMainLayout
    }

    /**
     * Every attach restarts all periodic work. startQrRefresh runs before
     * startOrientationListening, so rotationDegree already holds the settings value when tilt
     * updates begin.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        goLeftArrow.setOnClickListener { onLeftArrowClick() }
        goRightArrow.setOnClickListener { onRightArrowClick() }
        termsAndConditions.setOnClickListener { onTermsAndConditionsClick() }
        setupExtraInfo()
        startTicker()
        startQrRefresh()
        startTicketAnimations()
        startOrientationListening()
    }

    fun setClickableForTermsAndConditions(clickable: Boolean) {
        termsAndConditions.setClickable(clickable)
    }

    /**
     * The status labels animate through whichever mechanism useAnimators selects; the Lottie
     * animation always plays.
     */
    private fun startTicketAnimations() {
        startStatusAnimations()
        lottieAnimationView.playAnimation()
    }

    /**
     * Both arrows forward to the adapter's listener and do nothing while it is unset.
     */
    private fun onLeftArrowClick() {
        if (arrowClickListener != null) {
            arrowClickListener!!.onPreviousClick()
        }
    }

    private fun onRightArrowClick() {
        if (arrowClickListener != null) {
            arrowClickListener!!.onNextClick()
        }
    }

    /**
     * Forwards orderItem as it is, which may still be null if setData has not run.
     */
    private fun onTermsAndConditionsClick() {
        if (clickListener != null) {
            clickListener!!.onTermsAndConditionsClick(orderItem)
        }
    }

    /**
     * Stops what onAttachedToWindow started; the label animation stopped matches the branch that
     * startStatusAnimations took.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (orientationListener != null) {
            orientationListener!!.stopListening()
        }
        lottieAnimationView.cancelAnimation()
        if (tickSubscription != null) {
            tickSubscription!!.dispose()
        }
        if (refreshSubscription != null) {
            refreshSubscription!!.dispose()
        }
        if (useAnimators) {
            stopXmlAnimations()
        } else {
            disposeFadeSubscription()
        }
    }

    /**
     * Shows the terms layout and wires its two links. onTermsDisplayed is reported only when the
     * order item has a ticket, and it receives the ticket's zone map whether or not that map is
     * empty.
     */
    private fun setupTermsAndConditionsView() {
        termsAndConditionViewStub.root.visible()
        termsAndConditionViewStub.termsAndConditionsLink.setOnClickListener {
            clickListener?.onTermsAndConditionsClick(
                orderItem
            )
        }
        termsAndConditionViewStub.termsLinkTextView.setOnClickListener(View.OnClickListener { openZoneMap() })
        val ticket = orderItem?.ticket
        if (ticket == null) {
            return
        }
        clickListener?.onTermsDisplayed(ticket.ticketZoneMap)
    }

    /**
     * Forwards the zone map to the listener only when the ticket exists and its map is non-empty.
     */
    private fun openZoneMap() {
        if (orderItem == null) {
            return
        }
        val ticket = orderItem!!.ticket ?: return
        if (!ticket.ticketZoneMap.isNullOrEmpty()) {
            clickListener?.onZoneMapClick(ticket.ticketZoneMap)
        }
    }

    /**
     * Builds the bitmap on the computation scheduler and sets it on the main thread. Any failure,
     * including a parse error in buildQrCodeData, is only logged, and the previous image stays.
     */
    private fun generateQrCode() {
        Single.fromCallable { createQrBitmap() }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { qrBitmap -> showQrBitmap(qrBitmap) },
                { throwable -> logQrError(throwable) }
            )
    }

    /**
     * The code is rendered as a 200 dp square, converted to pixels for the current display.
     */
    private fun createQrBitmap(): Bitmap {
        return qrCodeGenerator.generateQrBitmap(
            buildQrCodeData(),
            ViewUtils.convertDpToPixel(200f),
            ViewUtils.convertDpToPixel(200f)
        )
    }

    private fun showQrBitmap(qrBitmap: Bitmap) {
        qrCodeImageView.setImageBitmap(qrBitmap)
    }

    private fun logQrError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * The payload changes on every call because it embeds the current time, so each periodic
     * refresh yields a new code.
     */
    private fun buildQrCodeData(): String {
        val currentTime = DateUtils.formatQrCodeDate(Date())
        val sessionKey = secureUserInfoManager.qrCodeClientSessionKey
        val sessionKeyVersion = secureUserInfoManager.qrCodeClientSessionKeyVersion
        // Every stamp field is null when no stamp is set; joinWithCommas then writes those slots
        // as the text null.
        val field3 = if (purchasedTicketStamp != null) purchasedTicketStamp!!.field3 else null
        val field4 = if (purchasedTicketStamp != null) purchasedTicketStamp!!.field4 else null
        val field5 = if (purchasedTicketStamp != null) purchasedTicketStamp!!.field5 else null
        val field6 = if (purchasedTicketStamp != null) purchasedTicketStamp!!.field6 else null
        val field7 = if (purchasedTicketStamp != null) purchasedTicketStamp!!.field7 else null
        val field8 = if (purchasedTicketStamp != null) purchasedTicketStamp!!.field8 else null
        val field11 = if (purchasedTicketStamp != null) purchasedTicketStamp!!.field11 else null
        val field14 = if (purchasedTicketStamp != null) purchasedTicketStamp!!.field14 else null
        var sign = ""
        if (field4 != null) {
            try {
                // The signing key is derived from the reversed field4 plus the session key version
                val key = StringBuilder(field4).reverse().toString() + sessionKeyVersion
                // Worked example: field4 "ABC" with key version "2" gives the key "CBA2", which is
                // passed with the session key to getHmacsha1 to derive the signing key.
                val derivedKey = Utils.getHmacsha1(key, sessionKey)
                // The same currentTime string goes into slot 9, so the signed time and the
                // transmitted time always agree.
                sign = Utils.getHmacsha1(field4 + "," + currentTime + "," + field3, derivedKey)
            } catch (e: Exception) {
                // A signing failure is reported but does not stop the payload; the signature slot
                // keeps its initial value.
                CrashlyticsLogger.logException(e)
            }
        }
        // Fixed positions: slots 0–2 hold the ETM version, 3–8 the stamp fields, 9 the time, 12
        // the signature, 13 the key version and 14 field14.
        val list = arrayOfNulls<String>(15)
        val etmVersionJson = secureUserInfoManager.qrTicketEtmVersion

        // Slots 0–2 stay null when no ETM version JSON is stored.
        if (!TextUtils.isEmpty(etmVersionJson)) {
            val etmVersion = Gson()
                .fromJson(etmVersionJson, EtmQrTicketVersion::class.java)
            list[0] = etmVersion.field0
            list[1] = etmVersion.field1
            list[2] = etmVersion.field2
        }
        list[3] = field3
        list[4] = field4
        list[5] = field5
        list[6] = field6
        list[7] = field7
        list[8] = field8
        list[9] = currentTime
        list[10] = "0"
        list[11] = field11
        list[12] = sign
        list[13] = sessionKeyVersion
        list[14] = field14
        return joinWithCommas(list)
    }

    /**
     * Appends each entry and a comma, then drops the final comma. For example, ["a", null, "b"]
     * becomes "a,null,b". Here it is always called with fifteen entries.
     */
    private fun joinWithCommas(array: Array<String?>): String {
        val stringBuilder = StringBuilder()
        for (item in array) {
            stringBuilder.append(item).append(",")
        }
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
        return stringBuilder.toString()
    }

    /**
     * The stamp, order item and listener are stored before the null checks, so the ticker and
     * refresh can use them even when the ticket is missing. Labels and the first QR code are
     * produced only when both the order item and its ticket exist.
     */
    open fun setData(
        aPurchasedTicket: PurchasedTicketStamp,
        aClickListener: QRTicketOnClickListener
    ) {
        purchasedTicketStamp = aPurchasedTicket
        orderItem = aPurchasedTicket.orderItem
        clickListener = aClickListener
        if (orderItem == null) {
            return
        }
        val ticket = orderItem!!.ticket ?: return
        title.setText(ticket.ticketName)
        orderItemValue.setText(orderItem!!.orderItemNumber)
        typeOfTicket.setText(context.getString(R.string.you_have_a_ticket, ticket.passengerClassString))
        priceView.setText(TextFormatUtils.getPriceString(context, ticket.ticketPrice))
        // Fills the time labels at once instead of waiting for the first ticker tick.
        updateTimeLabels(aPurchasedTicket)
        // Produces the first QR code immediately; startQrRefresh regenerates it only after a full
        // period.
        generateQrCode()
    }

    /**
     * Needs setData first; without an order item and ticket, only the layout is shown and the
     * links are wired.
     */
    fun setTermsData() {
        setupTermsAndConditionsView()
        val ticket = orderItem?.ticket ?: return
        termsAndConditionViewStub.ticketNameTextView.text = ticket.ticketName
        val ticketValidityDescription = ticket.ticketValidityDescription
        var validityDescription: CharSequence? = ticketValidityDescription

        // Emphasise the stops named between the two marker phrases
        if (ticketValidityDescription != null
            && ticketValidityDescription.contains("direct journey between ")
            && ticketValidityDescription.indexOf(" stops", ticketValidityDescription.indexOf("direct journey between ") + 23) >= 0
        ) {
            val ssb = SpannableStringBuilder()
            val indexImportantPartOfTextStart =
                ticketValidityDescription.indexOf("direct journey between ") + 23
            // Uses the first " stops" that follows the start phrase, so end is never less than
            // start.
            val indexImportantPartOfTextEnd = ticketValidityDescription.indexOf(" stops", indexImportantPartOfTextStart)
            ssb.append(ticketValidityDescription.substring(0, indexImportantPartOfTextStart))
            val relSize = RelativeSizeSpan(1.1f)
            var length = ssb.length
            val styleSpan = StyleSpan(Typeface.BOLD)
            length = ssb.length
            ssb.append(ticketValidityDescription.substring(indexImportantPartOfTextStart, indexImportantPartOfTextEnd))
            // Both spans cover only the middle segment, from the old length to the new end of the
            // builder.
            ssb.setSpan(styleSpan, length, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(relSize, length, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The appended tail begins with " stops", so the sentence reads the same as the source
            // with only the stop names emphasised.
            ssb.append(ticketValidityDescription.substring(indexImportantPartOfTextEnd))
            // Wraps the builder in an immutable SpannedString before handing it to the TextView.
            validityDescription = SpannedString(ssb)
        }
        termsAndConditionViewStub.validityDescriptionTextView.setText(validityDescription)

        termsAndConditionViewStub.termsLinkTextView.visibility =
            if (TextUtils.isEmpty(ticket.ticketZoneMap)) View.GONE else View.VISIBLE
        // Terms text is set only when non-empty, so an empty value leaves whatever text the view
        // already had. Flag 0 is the legacy HTML parsing mode.
        if (!TextUtils.isEmpty(ticket.ticketTermsAndConditions)) {
            termsAndConditionViewStub.termsTextView.setText(
                Html.fromHtml(ticket.ticketTermsAndConditions, 0)
            )
        }
        // Student tickets use their own expiry wording; the expiration time is passed through even
        // when null.
        val validityText =
            if (ticket.isStudentTicket) DateUtils.getStudentTicketExpiryText(
                getContext(),
                purchasedTicketStamp?.expirationTime
            ) else DateUtils.getTicketExpiryText(getContext(), purchasedTicketStamp?.expirationTime)
        termsAndConditionViewStub.expiryDateTextView.text = validityText
        // The start-date text is written only when the ticket has a start date.
        if (ticket.startDate != null) {
            termsAndConditionViewStub.startDateTextView.text = DateUtils.getTicketStartDateText(
                context,
                ticket,
                false
            )
        }
    }

    /**
     * Showing the code restarts the refresh, which disposes any previous subscription first.
     * Hiding it stops the refresh and shows the network error. The ticker keeps running in both
     * cases.
     */
    fun setQrCodeVisible(visible: Boolean) {
        if (visible) {
            startQrRefresh()
            animatedPanel.visible()
            qrCodeImageView.visible()
            networkErrorContainer.gone()
            errorNetworkCenter.gone()
        } else {
            disposeRefreshSubscription()
            animatedPanel.invisible()
            qrCodeImageView.invisible()
            networkErrorContainer.visible()
            errorNetworkCenter.visible()
        }
    }

    /**
     * Passing false only clears the flag and leaves the visible side unchanged. For true, the
     * terms setup waits for the next pre-draw; the listener removes itself, so it runs once.
     * Returning false cancels that frame, so the first frame actually drawn shows the terms card.
     */
    fun setBackWithAlpha(aBack: Boolean) {
        back = aBack
        if (back) {
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    setTermsData()
                    switchToTermsCard()
                    return false
                }
            })
        }
    }

    /**
     * Runs on each attach and falls back to the bonus copy when the ticket has no discount-card
     * description. LinkMovementMethod lets the highlighted segments receive clicks.
     */
    private fun setupExtraInfo() {
        val discountCardDescription = orderItem?.ticket?.ticketDiscountCardDescription
        if (discountCardDescription.isNullOrEmpty()) {
            extraInfo.setText(R.string.three_day_card_bonusCopy)
        } else {
            extraInfo.setText(discountCardDescription)
        }
        extraInfo.movementMethod = LinkMovementMethod.getInstance()
        val blueColor = getColorIntByAttribute(extraInfo.context, R.attr.colorPrimary)
        val campaignLinkText = extraInfo.context.getString(R.string.campaign_link)
        extraInfo.highlightText(
            campaignLinkText,
            ForegroundColorSpan(blueColor),
            false,
            View.OnClickListener {
                // The campaign text logs an event and opens the campaign URL in WebViewActivity,
                // titled with the link text.
                tagManager.logEvent("mt_campaign_link")
                val linkText = extraInfo.context.getString(R.string.ticket_campaign_url)
                extraInfo.context.startActivity(
                    WebViewActivity.createIntent(
                        extraInfo.context,
                        linkText,
                        campaignLinkText
                    )
                )
            })
        val phoneNumber = extraInfo.context.getString(R.string.three_day_card_bonus_phone_number)
        extraInfo.highlightText(
            phoneNumber,
            ForegroundColorSpan(blueColor),
            false,
            View.OnClickListener {
                tagManager.logEvent("mt_campaign_phone_number_link")
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL)
                val phoneUri = "tel:$phoneNumber"
                intent.setData(Uri.parse(phoneUri))
                extraInfo.context.startActivity(intent)
            })
    }

    /**
     * Hides the front layout and shows the terms card in the same view.
     */
    private fun switchToTermsCard() {
        frontTicketMainLayout.gone()
        termsAndConditionViewStub.termsCardView.visible()
    }

    /**
     * Called once from setData and then every second by the ticker.
     */
    private fun updateTimeLabels(aPurchasedTicket: PurchasedTicketStamp) {
        if (orderItem == null) {
            return
        }

        val currentTimeString = DateUtils.formatDateWithFormatter("HH:mm", Date())
        // Writes the clock only when the HH:mm text changes, so autosizing is reapplied about once
        // a minute instead of every tick. Type 1 is uniform autosizing.
        if (currentTimeString != animatedCurrentTime.text.toString()) {
            animatedCurrentTime.text = currentTimeString
            TextViewCompat.setAutoSizeTextTypeWithDefaults(animatedCurrentTime, 1)
        }

        val activationTime = aPurchasedTicket.activationTime
        val validFromUTC = aPurchasedTicket.validFromUTC
        val expirationTime = aPurchasedTicket.expirationTime
        // A missing expiration counts as expired. Example: an expiration 90 s away gives 90000 ms,
        // which formatTimeLeft turns into the label text.
        val timeLeft = (if (expirationTime != null) expirationTime.getTime() - System.currentTimeMillis() else 0L)
        if (timeLeft > 0) {
            // Without an activation time, the labels are left untouched even though time remains.
            if (activationTime != null) {
                val currentDate = Date(System.currentTimeMillis())
                if (validFromUTC != null) {
                    activeSinceDate.text = context.getString(
                        R.string.ticket_active_future_date,
                        DateUtils.formatDateWithFormatter("HH:mm, dd MMM yyyy", validFromUTC)
                    )
                    // When validity starts in the future, the start date is shown and the
                    // time-left label is hidden until that moment passes.
                    if (currentDate.before(validFromUTC)) {
                        timeLeftLabel.gone()
                        return
                    } else {
                        timeLeftLabel.visible()
                    }
                } else {
                    activeSinceDate.text = DateUtils.formatDateWithFormatter("HH:mm, dd MMM yyyy", activationTime)
                }
                timeLeftLabel.text = String.format(
                    resources.getString(R.string.ticket_valid_for),
                    DateUtils.formatTimeLeft(timeLeft)
                )
            }
        } else {
            // Because the ticker calls this every second, the expiry callback repeats on every
            // tick while the ticket stays expired and the view is shown.
            if (isShown && clickListener != null) {
                clickListener!!.onTicketExpired(aPurchasedTicket)
            }
        }
    }

    private fun startStatusAnimations() {
        if (useAnimators) {
            startCurrentTimeAnimations()
        } else {
            startFadeAnimator()
        }
    }

    private fun startCurrentTimeAnimations() {
        currentTimeAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.title_anim)
        wordOfTheDayAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.title_anim_rev)
        animatedCurrentTime.startAnimation(currentTimeAnimation)
        animatedWordOfTheDay.startAnimation(wordOfTheDayAnimation)
    }

    /**
     * With 24 as the divisor, the interval values 0 to 24 give alphas 0 to 1 in 25 steps of about
     * 33 ms each (about 0.8 s). The value 25/24 ends takeWhile, and repeat waits 1000 ms before
     * the next flip.
     */
    private fun startFadeAnimator() {
        val repeatCount = 24

        // Starts true and is flipped before the first step, so the first pass fades the current
        // time in from alpha 0 and the word out from alpha 1.
        var fadeOutCurrentTime = true

        animatedCurrentTime.alpha = 0f
        animatedWordOfTheDay.alpha = 1f

        // Every second the direction flips and the alpha steps from 0 to 1 in 33 ms ticks
        fadeSubscription = Observable.timer(1000L, TimeUnit.MILLISECONDS)
            .flatMap { _: Long ->
                fadeOutCurrentTime = !fadeOutCurrentTime
                Observable.interval(33L, TimeUnit.MILLISECONDS)
            }
            .map { it.toFloat() / repeatCount }
            .takeWhile { it <= 1f }
            .repeat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { value: Float ->
                animatedCurrentTime.alpha = (if (fadeOutCurrentTime) 1f - value else value)
                animatedWordOfTheDay.alpha = (if (fadeOutCurrentTime) value else 1f - value)
            }
    }

    /**
     * Cancels the loaded animations and clears them from both labels, so a later attach starts
     * them fresh.
     */
    private fun stopXmlAnimations() {
        if (currentTimeAnimation != null) {
            currentTimeAnimation!!.cancel()
        }
        if (wordOfTheDayAnimation != null) {
            wordOfTheDayAnimation!!.cancel()
        }
        animatedCurrentTime.clearAnimation()
        animatedWordOfTheDay.clearAnimation()
    }

    /**
     * Ticks start at once when an order item is already set; otherwise the first tick comes after
     * one second.
     */
    private fun startTicker() {
        val initialDelay: Long =
            (if (orderItem == null) 1 else 0).toLong()
        disposeRefreshSubscription()
        tickSubscription = Observable.interval(initialDelay, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    val stamp = purchasedTicketStamp
                    if (stamp != null) {
                        updateTimeLabels(stamp)
                    }
                },
                { throwable ->
                    Timber.e(throwable, "error ")
                })
    }

    /**
     * Example: with rotationDegree 30, a pitch of -45 becomes -30 before it moves the panel;
     * azimuth is ignored. Sensor failures are logged and the card stays static.
     */
    private fun startOrientationListening() {
        try {
            if (orientationListener != null) {
                orientationListener!!.startListening { azimuth, pitch ->
                    var pitch = pitch
                    if (pitch < -rotationDegree) {
                        pitch = -rotationDegree.toFloat()
                    }
                    if (pitch > rotationDegree) {
                        pitch = rotationDegree.toFloat()
                    }
                    at.wirecube.additiveanimations.additive_animator.AdditiveAnimator.B(animatedPanel)
                        .A()
                        .y(pitch)
                        .s(150L)
                        .t()
                }
            }
        } catch (e: SensorsUnavailableException) {
            CrashlyticsLogger.logError("Show banner without rotation", e)
        }
    }

    /**
     * Must run before the view is attached for tilt tracking to start in onAttachedToWindow.
     */
    fun initOrientationListener(activity: Activity) {
        try {
            orientationListener = OrientationListener(activity)
        } catch (e: SensorsUnavailableException) {
            CrashlyticsLogger.logError("Show banner without rotation", e)
        }
    }

    /**
     * The interval defaults to 10 s, or uses the dynamic-settings value when present. Example:
     * with 10, new codes appear at 10, 20, 30 s after the start, never at once. Any failure during
     * setup is logged and leaves the refresh stopped.
     */
    private fun startQrRefresh() {
        try {
            disposeRefreshSubscription()
            val dynamicSettingsResponse = mobileSecureApiManager.dynamicSettingsResponse
            var refreshTime = 10
            if (dynamicSettingsResponse != null) {
                refreshTime = dynamicSettingsResponse.qrCodeRefreshTime
                rotationDegree = dynamicSettingsResponse.rotationDegree
            }
            refreshSubscription = Observable.interval(refreshTime.toLong(), refreshTime.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ ->
                        generateQrCode()
                    },
                    { throwable ->
                        CrashlyticsLogger.logError("refresh QRCode error", throwable)
                    })
        } catch (e: Exception) {
            CrashlyticsLogger.logError("startQRCodeRefresh error", e)
        }
    }

    fun isBack(): Boolean {
        return back
    }

    /**
     * A null stamp is only reported, and the panel keeps its current colour and text.
     */
    fun setWordStamp(wordStamp: Word.WordStamp?) {
        if (wordStamp != null) {
            animatedPanel.setBackgroundResource(wordStamp.colour)
            animatedWordOfTheDay.text = wordStamp.word
            TextViewCompat.setAutoSizeTextTypeWithDefaults(animatedWordOfTheDay, 1)
        } else {
            CrashlyticsLogger.logException(
                Exception("WOTD: Can't set word of the day, word of the day id null")
            )
        }
    }

    companion object
}
