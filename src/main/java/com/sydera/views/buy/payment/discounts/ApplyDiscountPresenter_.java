/*
 * Builds an ApplyDiscountPresenter and fills its fields from the given Context. Each presenter
 * gets a new use case from ApplyDiscountCodeUseCase_.create, while the error and tag managers come
 * from getInstance. The constructor is private, so create is the only way in.
 */
package com.sydera.views.buy.payment.discounts;

import android.content.Context;

import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase_;

public final class ApplyDiscountPresenter_
    extends ApplyDiscountPresenter
{

  private Context context_;

  private ApplyDiscountPresenter_(Context context) {
    context_ = context;
    injectDependencies();
  }

  public static ApplyDiscountPresenter_ create(Context context) {
    return new ApplyDiscountPresenter_(context);
  }

  private void injectDependencies() {
    applyDiscountCodeUseCase = ApplyDiscountCodeUseCase_.create(context_);
    errorManager = ErrorManager_.getInstance(context_);
    tagManager = BrivivelTagManager_.getInstance(context_);
    context = context_;
  }

}
