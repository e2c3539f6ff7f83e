/*
 * Removes a discount code from the cached basket when the Single is subscribed, and wraps the
 * manager's string reply in a RemoveDiscountResult that judges success from that reply.
 */
package com.brivivel.sydera.logic.usecase.basket

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.views.buy.CacheTicketManager
import io.reactivex.Single

@ApplicationScope
class RemoveDiscountCodeUseCase(

    var cacheTicketManager: CacheTicketManager
) : UseCaseSingle<RemoveDiscountResult, String>() {


    override fun buildSingle(param: String): Single<RemoveDiscountResult> {
        return Single.fromCallable {
            cacheTicketManager.removeDiscount(param ?: "")
        }.map {
            RemoveDiscountResult(it)
        }
    }

}
