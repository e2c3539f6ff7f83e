/*
 * Builds Google Pay request models and the PaymentsClient that sends them. initGoogleWallet yields
 * the environment integer that createPaymentsClient expects. createWalletConfig pairs the API
 * version resources with a list of allowed methods, such as the one from getAllowedPaymentMethods.
 * createPaymentDataRequest builds a complete card request with gateway tokenization, a full
 * billing address and the merchant name. Version, gateway and merchant values are all read from
 * the given Context's resources.
 */
package payment

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.brivivel.bps.models.gpay.AuthMethod
import com.brivivel.bps.models.gpay.BillingAddressFormat
import com.brivivel.bps.models.gpay.BillingAddressParameters
import com.brivivel.bps.models.gpay.CardNetwork
import com.brivivel.bps.models.gpay.GatewayParameters
import com.brivivel.bps.models.gpay.GatewayType
import com.brivivel.bps.models.gpay.GooglePayBaseConfig
import com.brivivel.bps.models.gpay.MerchantInfo
import com.brivivel.bps.models.gpay.GooglePayPaymentRequest
import com.brivivel.bps.models.gpay.PaymentMethodType
import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.bps.models.gpay.PaymentMethodParameters
import com.brivivel.bps.models.gpay.TokenizationSpecification
import com.brivivel.core.R
import timber.log.Timber

object GooglePayConfig {
    // 1 is the value of WalletConstants.ENVIRONMENT_PRODUCTION
    fun initGoogleWallet(): Int =
        1.also {
            // Logging is only a side effect: also returns its receiver, so the result is the 1
            // itself.
            Timber.d("Init Google Wallet with ENVIRONMENT_PRODUCTION")
        }

    /**
     * Returns one card method allowing only CRYPTOGRAM_3DS and five networks. It has no
     * tokenization specification or billing address parameters, unlike the method inside
     * createPaymentDataRequest.
     */
    fun getAllowedPaymentMethods() =
        listOf(
            PaymentMethods(
                type = PaymentMethodType.CARD,
                parameters = PaymentMethodParameters(
                    allowedAuthMethods = listOf(AuthMethod.CRYPTOGRAM_3DS),
                    allowedCardNetworks = listOf(
                        CardNetwork.AMEX,
                        CardNetwork.DISCOVER,
                        CardNetwork.JCB,
                        CardNetwork.MASTERCARD,
                        CardNetwork.VISA,
                    ),
                ),
            )
        )

    /**
     * Reads the version integers from resources on every call and uses the method list exactly as
     * passed in.
     */
    fun createWalletConfig(context: Context, googleAllowedPaymentMethods: List<PaymentMethods>) =
        GooglePayBaseConfig(
            apiVersion = context.resources.getInteger(R.integer.google_pay_api_version),
            apiVersionMinor = context.resources.getInteger(R.integer.google_pay_api_version_minor),
            allowedPaymentMethods = googleAllowedPaymentMethods,
        )

    /**
     * Declares its own networks and auth method instead of calling getAllowedPaymentMethods, so
     * changing one list leaves the other unchanged. The gateway, merchant ID and merchant name are
     * resource strings, so each build variant can supply its own values.
     */
    fun createPaymentDataRequest(context: Context) =
        GooglePayPaymentRequest(
            apiVersion = context.resources.getInteger(R.integer.google_pay_api_version),
            apiVersionMinor = context.resources.getInteger(R.integer.google_pay_api_version_minor),
            allowedPaymentMethods = listOf(
                PaymentMethods(
                    type = PaymentMethodType.CARD,
                    parameters = PaymentMethodParameters(
                        allowedAuthMethods = listOf(AuthMethod.CRYPTOGRAM_3DS),
                        allowedCardNetworks = listOf(
                            CardNetwork.AMEX,
                            CardNetwork.DISCOVER,
                            CardNetwork.JCB,
                            CardNetwork.MASTERCARD,
                            CardNetwork.VISA,
                        ),
                        true,
                        true,
                        billingAddressParameters = BillingAddressParameters(
                            format = BillingAddressFormat.FULL
                        )
                    ),
                    tokenizationSpecification = TokenizationSpecification(
                        type = GatewayType.PAYMENT_GATEWAY,
                        parameters = GatewayParameters(
                            gateway = context.getString(R.string.google_pay_gateway),
                            gatewayMerchantId = context.getString(R.string.google_pay_gateway_merchant_id),
                        ),
                    )
                )
            ),
            merchantInfo = MerchantInfo(
                merchantName = context.getString(R.string.google_pay_merchant_name),
            ),
        )

    /**
     * The environment is the integer from initGoogleWallet. Each call builds a new client, and
     * nothing here caches it.
     */
    fun createPaymentsClient(context: Context, environment: Int): PaymentsClient =
        Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder()
                .setEnvironment(environment)
                .build()
        )
}
