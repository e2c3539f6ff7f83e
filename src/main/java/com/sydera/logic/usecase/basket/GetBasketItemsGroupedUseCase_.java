/*
 * Fills the two collaborators of GetBasketItemsGroupedUseCase from an Android Context: the manager
 * from CacheTicketManager_.getInstance and a new GetAllAppliedDiscountsUseCase_.
 */
package com.sydera.logic.usecase.basket;

import android.content.Context;

import com.sydera.views.buy.CacheTicketManager_;

public final class GetBasketItemsGroupedUseCase_
    extends GetBasketItemsGroupedUseCase
{

    private Context context;

    /**
     * The context is assigned before init_ runs because init_ reads it. The constructor is
     * private, so create is the only entry point.
     */
    private GetBasketItemsGroupedUseCase_(Context context) {
        this.context = context;
        init_();
    }

    public static GetBasketItemsGroupedUseCase_ create(Context context) {
        return new GetBasketItemsGroupedUseCase_(context);
    }

    private void init_() {
        cacheTicketManager = CacheTicketManager_.getInstance(context);
        allAppliedDiscountsUseCase = GetAllAppliedDiscountsUseCase_.create(context);
    }

}
