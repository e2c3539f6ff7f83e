/*
 * Subclass of MainCheckoutPresenter built from a Context through getInstance, which returns a new
 * instance on every call. The constructor keeps the context and then fills the inherited
 * collaborators in init_. The use cases come from their create factories and the managers from
 * getInstance, all given that same context. All of these fields are set before getInstance
 * returns.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.content.Context;

import com.sydera.logic.BraintreePaymentManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase_;
import com.sydera.logic.usecase.basket.RefreshBasketUseCase_;
import com.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase_;
import com.sydera.views.buy.CacheTicketManager_;

public final class MainCheckoutPresenter_ extends MainCheckoutPresenter {

  private Context context;

  private MainCheckoutPresenter_(Context context) {
    this.context = context;
    init_();
  }

  public static MainCheckoutPresenter_ getInstance(Context context) {
    return new MainCheckoutPresenter_(context);
  }

  private void init_() {
    removeDiscountCodeUseCase = RemoveDiscountCodeUseCase_.create(context);
    basketItemsUseCase = GetBasketItemsGroupedUseCase_.create(context);
    braintreePaymentManager = BraintreePaymentManager_.getInstance(context);
    secureUserInfoManager = SecureUserInfoManager_.getInstance(context);
    refreshBasketUseCase = RefreshBasketUseCase_.create(context);
    errorManager = ErrorManager_.getInstance(context);
    cacheTicketManager = CacheTicketManager_.getInstance(context);
    tagManager = BrivivelTagManager_.getInstance(context);
  }

}
