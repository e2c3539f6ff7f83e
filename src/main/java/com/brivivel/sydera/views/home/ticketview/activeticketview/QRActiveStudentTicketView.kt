/*
 * Supplies the student version of the active QR ticket card: it inflates its own layout and hands
 * each view the abstract base class asks for to the matching override. setData runs the base class
 * logic first, then reads the student name from orderItem and shows it in typeOfTicket. Tapping
 * that label reveals a full-name panel and logs an event, and tapping the main screen hides the
 * panel again. The companion create method builds the view in code, sets its collaborators, and
 * then calls onFinishInflate itself.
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
import com.brivivel.sydera.databinding.ViewQrActiveTicketStudentBinding
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.home.ticketview.ActiveTicketAdapter
import com.brivivel.sydera.views.home.ticketview.QRTicketOnClickListener

class QRActiveStudentTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractQrActiveTicketView(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as parent and attachToParent true adds the layout root as a child of
     * this view, so every binding field below refers to a view inside this card.
     */
    private val binding: ViewQrActiveTicketStudentBinding = ViewQrActiveTicketStudentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * These overrides are evaluated once, during construction; they work only because binding is
     * declared above them and so is already initialized when they run.
     */
    override val title: SCTextView = binding.title

    override val priceView: SCTextView = binding.price

    override val extraInfo: SCTextView = binding.extraInfo

    override val goLeftArrow: ImageView = binding.goLeftArrow

    override val typeOfTicket: SCTextView = binding.typeOfTicket

    override val goRightArrow: ImageView = binding.goRightArrow

    override val timeLeftLabel: SCTextView = binding.timeLeftLabel

    override val animatedPanel: FrameLayout = binding.animatedPanel

    override val orderItemValue: SCTextView = binding.orderItemValue

    override val qrCodeImageView: ImageView = binding.QRCodeImageView

    override val activeSinceDate: SCTextView = binding.activeSinceDate

    override val termsAndConditions: SCButton = binding.termsAndConditions

    override val errorNetworkCenter: SCTextView = binding.errorNetworkCenter

    override val animatedCurrentTime: SCTextView = binding.animatedCurrentTime

    override val lottieAnimationView: LottieAnimationView = binding.lottieAnimationView

    override val animatedWordOfTheDay: SCTextView = binding.animatedWordOfTheDay

    override val frontTicketMainLayout: ConstraintLayout = binding.mainScreen

    override val networkErrorContainer: LinearLayout = binding.networkErrorContainer

    /**
     * Unlike the fields above, this is a getter and returns the binding's stub each time it is
     * read.
     */
    override val termsAndConditionViewStub: LayoutActiveTicketTermsAndConditionsBinding
        get() = binding.termsAndConditionViewStub


    override fun setData(
        purchasedTicketStamp: PurchasedTicketStamp,
        onClickListener: QRTicketOnClickListener
    ) {
        // The base class call comes first, and orderItem is read only after it.
        super.setData(purchasedTicketStamp, onClickListener)

        val studentFirstName = orderItem?.student?.studentFirstName
        val studentLastName = orderItem?.student?.studentLastName
        // Both name parts must be non-null; if either is missing, typeOfTicket keeps whatever the
        // base class set and no listeners are attached.
        if (studentFirstName != null && studentLastName != null) {
            // For example, first name "A" and last name "B" give "A B".
            val studentName = "$studentFirstName $studentLastName"
            typeOfTicket.text = studentName

            typeOfTicket.setOnClickListener {
                binding.studentFullNameLayout.visible()
                tagManager.logEvent("mt_student_name_toast")
            }
            // The same string fills the panel that the tap above reveals.
            binding.noteText.text = studentName
            // View.setOnClickListener keeps one listener, so this replaces any earlier click
            // handler on mainScreen, which is also exposed as frontTicketMainLayout.
            binding.mainScreen.setOnClickListener {
                binding.studentFullNameLayout.gone()
            }
        }

    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            secureUserInfoManager: SecureUserInfoManager,
            mobileSecureApiManager: SecureApiServiceRepository,
            tagManager: BrivivelTagManager,
            arrowClickListener: ActiveTicketAdapter.OnArrowClickListener,
            qrCodeGenerator: QrCodeGenerator
        ): QRActiveStudentTicketView =
            QRActiveStudentTicketView(context).apply {
                this.secureUserInfoManager = secureUserInfoManager
                this.mobileSecureApiManager = mobileSecureApiManager
                this.tagManager = tagManager
                this.arrowClickListener = arrowClickListener
                this.qrCodeGenerator = qrCodeGenerator
                // The framework calls onFinishInflate only for views inflated from XML, so a view
                // built here must call it by hand; the dependency assignments come first so they
                // are already set when it runs.
                onFinishInflate()
            }
    }
}
