/*
 * Builds the Google Pay payment option. The companion create constructs the view, then
 * configureButton encodes the allowed payment methods as JSON and initializes the wallet button
 * with them. Each click pushes GOOGLE_PAY into payNow, the subject that PaymentButtonsSectionView
 * subscribes to. setupListener can later swap that click handler for one that also runs a
 * callback.
 */
package com.brivivel.sydera.views.buy.payment.button

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.google.android.gms.wallet.button.ButtonOptions
import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.sydera.databinding.PaymentButtonWithGooglePayBinding
import com.brivivel.sydera.logic.PaymentMethodItem.PaymentType
import com.brivivel.sydera.utils.JsonProvider
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

class PayWithAndroidPayButtonView(context: Context) : RelativeLayout(context), PayOptionButton {

    /**
     * Reads binding, so it runs only after construction, which create ensures. The list goes
     * through a nullable list serializer, so an empty list is encoded as "[]".
     */
    private fun configureButton(allowedPaymentMethods: List<PaymentMethods>) {
        binding.payButton.apply {
            val builder = ButtonOptions.newBuilder()
                .setButtonTheme(1)
                .setButtonType(1)
            val json = JsonProvider().json
            json.serializersModule
            // Allowed payment methods are handed to the button as serialized JSON
            val serializedPaymentMethods =
                json.encodeToString(ListSerializer(PaymentMethods.serializer()).nullable, allowedPaymentMethods)

            initialize(
                builder
                    .setAllowedPaymentMethods(serializedPaymentMethods)
                    .setCornerRadius(8)
                    .build()
            )
            // A view keeps only one click listener, so a later setupListener call replaces this
            // one.
            setOnClickListener { emitPayClick() }
        }
    }

    private fun emitPayClick() {
        payNow.onNext(PaymentType.GOOGLE_PAY)
    }

    /**
     * Overrides the listener set in configureButton. The event is emitted before the callback, so
     * payNow subscribers see GOOGLE_PAY first. With no callback, only the event is sent.
     */
    fun setupListener(callback: (() -> Unit)? = null) {
        binding.payButton.setOnClickListener {
            payNow.onNext(PaymentType.GOOGLE_PAY)
            callback?.invoke()
        }
    }

    val binding = PaymentButtonWithGooglePayBinding.inflate(LayoutInflater.from(context), this)
    private val payNowSubject = PublishSubject.create<PaymentType>()

    override val payNow: PublishSubject<PaymentType>
        get() = payNowSubject

    companion object {
        fun create(
            context: Context,
            allowedPaymentMethods: List<PaymentMethods>
        ): PayWithAndroidPayButtonView {
            val payWithAndroidPayButtonView = PayWithAndroidPayButtonView(context)
            payWithAndroidPayButtonView.configureButton(allowedPaymentMethods)
            return payWithAndroidPayButtonView
        }
    }
}
