/*
 * Asks the repository whether Google Pay can be used. Only if it can, it asks for payment data for
 * the given total price; otherwise it ends the Single with GooglePayIsNotReadyException.
 */
package com.brivivel.sydera.views.buy.googlepay

import com.google.android.gms.wallet.PaymentData
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.brivivel.bps.repository.GooglePayRepository

@ApplicationScope
class GetGooglePaymentDataUseCase @Inject constructor(
    private val googlePayRepository: GooglePayRepository
) : UseCaseSingle<PaymentData, String>() {

    /**
     * The availability check runs on the io scheduler and is observed on the main thread, so the
     * payment request is started from the main thread. A failed check errors the Single before any
     * payment is requested.
     */
    override fun buildSingle(totalPrice: String): Single<PaymentData> =
        googlePayRepository
            .isGooglePayAvailable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { isAvailable -> requestPaymentData(totalPrice, isAvailable) }

    /**
     * Without Google Pay available no payment request is made; the view is told it isn't ready.
     */
    private fun requestPaymentData(totalPrice: String, isAvailable: Boolean) =
        if (isAvailable) googlePayRepository.getPaymentData(totalPrice)
        else Single.error(GooglePayContract.GooglePayIsNotReadyException())
}
