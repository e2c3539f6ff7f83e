/*
 * Wraps CacheTicketManager.refreshBasket in a Completable. The refresh runs once per subscription,
 * and any exception it throws arrives as onError.
 */
package com.sydera.logic.usecase.basket;

import com.sydera.logic.usecase.CompletableUseCase;
import com.sydera.views.buy.CacheTicketManager;

import io.reactivex.Completable;

public class RefreshBasketUseCase extends CompletableUseCase<Void> {

    CacheTicketManager cacheTicketManager;

    @Override
    protected Completable buildUseCaseCompletable(Void input) {
        return Completable.fromAction(() -> cacheTicketManager.refreshBasket());
    }
}
