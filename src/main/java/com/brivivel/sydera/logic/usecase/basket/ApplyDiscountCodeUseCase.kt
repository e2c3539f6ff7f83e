/*
 * Applies a typed discount code to the cached basket and pairs the result string with the matching
 * discount now applied to the basket. The apply call runs inside fromCallable. A second Single
 * reads the applied-discounts stream once and searches it for a code equal to the trimmed input,
 * ignoring case. zipWith merges both into ApplyDiscountResults. An attempt tag is logged on
 * subscribe, and a success or error tag is logged once the combined result arrives.
 */
package com.brivivel.sydera.logic.usecase.basket

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.BrivivelTagManager.TagBundle
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.tickets.discounts.DiscountCode
import com.brivivel.sydera.views.buy.CacheTicketManager

import java.util.Locale

import io.reactivex.Observable
import io.reactivex.Single

@ApplicationScope
class ApplyDiscountCodeUseCase(
    private val cacheTicketManager: CacheTicketManager,
    private val brivivelTagManager: BrivivelTagManager,
    private val errorManager: ErrorManager,
    private val getAllAppliedDiscountsUseCase: GetAllAppliedDiscountsUseCase) : UseCaseSingle<ApplyDiscountCodeUseCase.ApplyDiscountResults, String>() {
    class ApplyDiscountResults(val applyCodeResult: String?, val discountCode: DiscountCode?) {
        /**
         * Success means the result string is exactly "OK"; any other value, including null, counts
         * as failure.
         */
        val isSuccess: Boolean
            get() = "OK" == applyCodeResult
    }

    override fun buildSingle(discountCodeString: String): Single<ApplyDiscountResults> {
        // Trimming every char up to ' ' strips spaces and control characters at both ends. The
        // lookup below uses the same trimmed form, so " abc " is both applied and matched as
        // "abc".
        val applyCodeSingle = Single.fromCallable { cacheTicketManager.applyDiscount(discountCodeString.trim { it <= ' ' }) }
        // first(ArrayList()) takes only the current list of applied discounts. If the stream
        // completes without emitting, an empty list is searched and the default DiscountCode comes
        // back.
        val currentAppliedDiscountsSingle = getAllAppliedDiscountsUseCase.buildObservable(Unit).first(ArrayList()).flatMap { discountCodesWithSaving: List<DiscountCodeWithSaving> ->
            Observable.fromIterable(discountCodesWithSaving)
                    .map { discountCodeWithSaving: DiscountCodeWithSaving -> discountCodeWithSaving.discountCode }
                    .filter { discountCode: DiscountCode? -> discountCode!!.discountCode.equals(discountCodeString.trim { it <= ' ' }, ignoreCase = true) }
                    .first(DiscountCode())
        }
        // The default DiscountCode has a null discountCode and marks "no match", so it is turned
        // into null here.
        return applyCodeSingle.zipWith(currentAppliedDiscountsSingle) { applyCodeResult: String?, discountCode: DiscountCode -> ApplyDiscountResults(applyCodeResult, if (discountCode.discountCode == null) null else discountCode) }
                .doOnSubscribe { brivivelTagManager.logSelectContent("discountAttempt", TagBundle.create().setDiscountCode(discountCodeString.uppercase(Locale.ROOT)).bundle) }
                .doOnSuccess { applyDiscountResults: ApplyDiscountResults ->
                    if (!applyDiscountResults.isSuccess && "network_error" != applyDiscountResults.applyCodeResult) {
                        brivivelTagManager.logSelectContent("discountSubmitError", TagBundle.create()
                                .setSubmitError(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, applyDiscountResults.applyCodeResult, applyDiscountResults.applyCodeResult)).bundle)
                    } else if (applyDiscountResults.isSuccess && applyDiscountResults.discountCode != null) {
                        brivivelTagManager.logSelectContent("discountSuccess", TagBundle.create()
                                .setDiscountCode(applyDiscountResults.discountCode!!.discountCode!!)
                                .setDiscountType(applyDiscountResults.discountCode!!.discountTypeForAnalytics!!)
                                .setDiscountDescription(applyDiscountResults.discountCode!!.discountDescription!!).bundle)
                    }
                }
    }
}
