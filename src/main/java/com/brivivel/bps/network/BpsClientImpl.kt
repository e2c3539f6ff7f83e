/*
 * Implements BpsClient by wrapping each call's arguments in the request-body types that BpsService
 * expects and returning the service's Single as it is. For getToken, getVault and
 * deletePaymentMethod, a Header is built here from two string resources. takePayment and
 * completePayment pass their model through with no header added, so the model supplies whatever it
 * needs. getToken is the only call that reshapes the response, reducing it to the token string.
 */
package com.brivivel.bps.network

import com.brivivel.bps.network.model.ClientTokenRequestBody
import com.brivivel.bps.network.model.CompletePaymentModel
import com.brivivel.bps.network.model.CompletePaymentRequestBody
import com.brivivel.bps.network.model.DeletePaymentMethodRequest
import com.brivivel.bps.network.model.DeletePaymentMethodRequestBody
import com.brivivel.bps.network.model.GetClientTokenRequest
import com.brivivel.bps.network.model.GetVaultRequest
import com.brivivel.bps.network.model.GetVaultRequestBody
import com.brivivel.bps.network.model.Header
import com.brivivel.bps.network.model.TakePaymentModel
import com.brivivel.bps.network.model.TakePaymentRequestBody
import com.brivivel.bps.network.model.TokenType
import com.brivivel.bps.resources.ResourceKeys
import com.brivivel.bps.resources.ResourceProvider
import io.reactivex.Single

internal class BpsClientImpl constructor(
    private val bpsService: BpsService,
    private val resourceProvider: ResourceProvider
) : BpsClient {

    /**
     * Reads both resource strings again on every call, so each request carries the values current
     * at that moment.
     */
    private fun buildHeader() = Header(
        resourceProvider.getString(ResourceKeys.headerPrimaryValue),
        resourceProvider.getString(ResourceKeys.headerSecondaryValue)
    )


    override fun getToken(tokenType: TokenType): Single<String> {
        val header = buildHeader()
        // The token type sent to the service comes from string resources.
        val paymentTokenType = when (tokenType) {
            TokenType.CAPTURE_CONTEXT -> resourceProvider.getString(ResourceKeys.captureContextTokenType)
            TokenType.CARDINAL -> resourceProvider.getString(ResourceKeys.cardinalTokenType)
        }
        val request = ClientTokenRequestBody(
            GetClientTokenRequest(
                header,
                paymentTokenType
            )
        )
        // Only the bpsClientToken field reaches the caller; a failed service call skips the map
        // and its error flows on through the Single.
        return bpsService.getClientToken(request).map { it.bpsClientToken }
    }

    override fun getVault(customerUuid: String) =
        bpsService.getVault(GetVaultRequestBody(GetVaultRequest(customerUuid, buildHeader())))

    override fun deletePaymentMethod(paymentMethodUuid: String) =
        bpsService.deletePaymentMethod(
            DeletePaymentMethodRequestBody(DeletePaymentMethodRequest(paymentMethodUuid, buildHeader()))
        )

    /**
     * Unlike the calls above, no header is built here; the request body holds only the caller's
     * model.
     */
    override fun takePayment(takePaymentModel: TakePaymentModel) =
        bpsService.takePayment(TakePaymentRequestBody(takePaymentModel))

    /**
     * Any header for this request comes from the model's own header field.
     */
    override fun completePayment(completePaymentModel: CompletePaymentModel) =
        bpsService.completePayment(CompletePaymentRequestBody(completePaymentModel))
}
