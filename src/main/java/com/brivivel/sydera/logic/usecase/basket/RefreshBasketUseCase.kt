package com.brivivel.sydera.logic.usecase.basket

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.CompletableUseCase
import com.brivivel.sydera.views.buy.CacheTicketManager
import ok.a_2

@ApplicationScope
class RefreshBasketUseCase(
    var cacheTicketManager: CacheTicketManager
) : CompletableUseCase<Unit>() {

    /**
     * Deferred so the refresh runs on each subscription, not when the completable is built.
     */
    override fun buildCompletable(param: Unit?): a_2 {
        return a_2.m {
            cacheTicketManager.refreshBasket()
        }
    }

}
