/*
 * Removes the discount code passed as input through the cache ticket manager and wraps the
 * returned status string in a RemoveDiscountResult. The call runs only on subscription, and thrown
 * exceptions become errors.
 */
package com.sydera.logic.usecase.basket;

import com.sydera.logic.usecase.UseCaseSingle;
import com.sydera.views.buy.CacheTicketManager;

import io.reactivex.Single;

public class RemoveDiscountCodeUseCase extends UseCaseSingle<RemoveDiscountResult, String> {

    CacheTicketManager cacheTicketManager;

    @Override
    protected Single<RemoveDiscountResult> buildUseCaseSingle(String input) {
        return Single
                .fromCallable(() -> cacheTicketManager.removeDiscount(input))
                .map(RemoveDiscountResult::new);
    }
}
