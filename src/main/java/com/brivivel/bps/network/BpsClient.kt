/*
 * Five backend operations, each returned as an RxJava Single that emits one value or an error;
 * BpsRepositoryImpl forwards its vault reads and deletions here.
 */
package com.brivivel.bps.network

import com.brivivel.bps.network.model.BpsVault
import com.brivivel.bps.network.model.CompletePaymentModel
import com.brivivel.bps.network.model.CompletePaymentResponse
import com.brivivel.bps.network.model.DeletePaymentMethodResponse
import com.brivivel.bps.network.model.TakePaymentModel
import com.brivivel.bps.network.model.TakePaymentResponse
import com.brivivel.bps.network.model.TokenType
import io.reactivex.Single

/**
 * The BPS payment backend as the payment module and the app use it; BpsClientImpl builds the requests.
 */
interface BpsClient {
    /**
     * Yields the bare token string, while BpsService.getClientToken replies with a BpsClientToken
     * object, so an implementation built on that service has to extract the string.
     */
    fun getToken(tokenType: TokenType): Single<String>

    fun getVault(customerUuid: String): Single<BpsVault>

    fun deletePaymentMethod(paymentMethodUuid: String): Single<DeletePaymentMethodResponse>

    fun takePayment(takePaymentModel: TakePaymentModel): Single<TakePaymentResponse>

    fun completePayment(completePaymentModel: CompletePaymentModel): Single<CompletePaymentResponse>
}
