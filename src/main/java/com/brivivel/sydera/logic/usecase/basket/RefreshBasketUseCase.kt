/*
 * Wraps CacheTicketManager.refreshBasket in a Completable, so the refresh runs at subscription,
 * once per subscriber, and anything it throws becomes the Completable's error.
 */
package com.brivivel.sydera.logic.usecase.basket

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.CompletableUseCase
import com.brivivel.sydera.views.buy.CacheTicketManager
import io.reactivex.Completable

@ApplicationScope
class RefreshBasketUseCase(
    var cacheTicketManager: CacheTicketManager
) : CompletableUseCase<Unit>() {

    override fun buildCompletable(param: Unit): Completable {
        return Completable.fromAction {
            cacheTicketManager.refreshBasket()
        }
    }

}
