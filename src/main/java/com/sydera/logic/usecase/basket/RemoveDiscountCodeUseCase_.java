/*
 * Builds a RemoveDiscountCodeUseCase whose cacheTicketManager comes from
 * CacheTicketManager_.getInstance for the given Context. The constructor is private, so create is
 * the only entry point.
 */
package com.sydera.logic.usecase.basket;

import android.content.Context;

import com.sydera.views.buy.CacheTicketManager_;

public final class RemoveDiscountCodeUseCase_
    extends RemoveDiscountCodeUseCase
{

    private Context context;

    private RemoveDiscountCodeUseCase_(Context context) {
        this.context = context;
        init_();
    }

    public static RemoveDiscountCodeUseCase_ create(Context context) {
        return new RemoveDiscountCodeUseCase_(context);
    }

    private void init_() {
        cacheTicketManager = CacheTicketManager_.getInstance(context);
    }

}
