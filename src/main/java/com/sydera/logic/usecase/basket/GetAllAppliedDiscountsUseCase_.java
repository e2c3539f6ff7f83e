/*
 * Gives GetAllAppliedDiscountsUseCase the CacheTicketManager_ instance for the context passed to
 * create, storing the context before injection because injection reads it.
 */
package com.sydera.logic.usecase.basket;

import android.content.Context;

import com.sydera.views.buy.CacheTicketManager_;

public final class GetAllAppliedDiscountsUseCase_
    extends GetAllAppliedDiscountsUseCase
{
    private Context context;

    private GetAllAppliedDiscountsUseCase_(Context context) {
        this.context = context;
        injectDependencies();
    }

    public static GetAllAppliedDiscountsUseCase_ create(Context context) {
        return new GetAllAppliedDiscountsUseCase_(context);
    }

    private void injectDependencies() {
        cacheTicketManager = CacheTicketManager_.getInstance(context);
    }

}
