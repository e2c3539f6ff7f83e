/*
 * Wires up ApplyDiscountCodeUseCase. create runs the constructor, which stores the context and
 * then injects the discount title resource, the CacheTicketManager_, BrivivelTagManager_ and
 * ErrorManager_ instances, and a new GetAllAppliedDiscountsUseCase_.
 */
package com.sydera.logic.usecase.basket;

import android.content.Context;

import com.sydera.R;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.views.buy.CacheTicketManager_;

public final class ApplyDiscountCodeUseCase_
    extends ApplyDiscountCodeUseCase
{
    private Context context;

    private ApplyDiscountCodeUseCase_(Context context) {
        this.context = context;
        injectDependencies();
    }

    public static ApplyDiscountCodeUseCase_ create(Context context) {
        return new ApplyDiscountCodeUseCase_(context);
    }

    private void injectDependencies() {
        // Read once here, so the title follows the resources of the context given to create and
        // stays fixed for this instance.
        discountTitle = context.getResources().getString(R.string.discount_code_title);
        cacheTicketManager = CacheTicketManager_.getInstance(context);
        tagManager = BrivivelTagManager_.getInstance(context);
        getAllAppliedDiscountsUseCase = GetAllAppliedDiscountsUseCase_.create(context);
        errorManager = ErrorManager_.getInstance(context);
    }

}
