/*
 * Supplies the standard active QR ticket card: it inflates its own layout and exposes each view
 * the abstract base class requires through an override. It does not override setData, so filling
 * and updating the card is left entirely to the base class. The companion create method builds the
 * view in code, assigns the secure user info manager, API repository, tag manager, arrow listener
 * and QR generator, and then calls onFinishInflate explicitly.
 */
package com.brivivel.sydera.views.home.ticketview.activeticketview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.core.utils.qrcode.QrCodeGenerator
import com.airbnb.lottie.LottieAnimationView
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.databinding.LayoutActiveTicketTermsAndConditionsBinding
import com.brivivel.sydera.databinding.ViewQrActiveTicketBinding
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.home.ticketview.ActiveTicketAdapter

class QRActiveTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractQrActiveTicketView(context, attrs, defStyleAttr) {


    /**
     * The layout is attached to this view as its parent, so the views returned by the getters
     * below live inside this card.
     */
    private val binding: ViewQrActiveTicketBinding
        = ViewQrActiveTicketBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Every override here is a getter that reads binding on each access instead of storing the
     * view once, so nothing depends on the order of these declarations.
     */
    override val title: SCTextView
        get() = binding.title

    override val priceView: SCTextView
        get() = binding.price

    override val extraInfo: SCTextView
        get() = binding.extraInfo

    override val goLeftArrow: ImageView
        get() = binding.goLeftArrow

    override val typeOfTicket: SCTextView
        get() = binding.typeOfTicket

    override val goRightArrow: ImageView
        get() = binding.goRightArrow

    override val timeLeftLabel: SCTextView
        get() = binding.timeLeftLabel

    override val animatedPanel: FrameLayout
        get() = binding.animatedPanel

    override val orderItemValue: SCTextView
        get() = binding.orderItemValue

    /**
     * The base class reaches the QR image through this property; the binding name follows the
     * layout id.
     */
    override val qrCodeImageView: ImageView
        get() = binding.QRCodeImageView

    override val activeSinceDate: SCTextView
        get() = binding.activeSinceDate

    override val termsAndConditions: SCButton
        get() = binding.termsAndConditions

    override val errorNetworkCenter: SCTextView
        get() = binding.errorNetworkCenter

    override val animatedCurrentTime: SCTextView
        get() = binding.animatedCurrentTime

    override val lottieAnimationView: LottieAnimationView
        get() = binding.lottieAnimationView

    override val animatedWordOfTheDay: SCTextView
        get() = binding.animatedWordOfTheDay

    override val frontTicketMainLayout: ConstraintLayout
        get() = binding.mainScreen

    override val networkErrorContainer: LinearLayout
        get() = binding.networkErrorContainer

    /**
     * The terms-and-conditions stub is exposed as a binding rather than a single view.
     */
    override val termsAndConditionViewStub: LayoutActiveTicketTermsAndConditionsBinding
         get() = binding.termsAndConditionViewStub

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            secureUserInfoManager: SecureUserInfoManager,
            mobileSecureApiManager: SecureApiServiceRepository,
            tagManager: BrivivelTagManager,
            arrowClickListener: ActiveTicketAdapter.OnArrowClickListener,
            qrCodeGenerator: QrCodeGenerator
        ): QRActiveTicketView =
            QRActiveTicketView(context).apply {
                this.secureUserInfoManager = secureUserInfoManager
                this.mobileSecureApiManager = mobileSecureApiManager
                this.tagManager = tagManager
                this.arrowClickListener = arrowClickListener
                this.qrCodeGenerator = qrCodeGenerator
                // A view created in code does not get the framework's onFinishInflate callback, so
                // it is called here after the dependencies above are set.
                onFinishInflate()
            }
    }
}
