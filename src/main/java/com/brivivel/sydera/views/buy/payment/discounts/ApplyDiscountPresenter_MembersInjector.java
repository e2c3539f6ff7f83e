/*
 * Holds providers for the presenter's three dependencies and offers static setters that assign
 * each injected field directly. The setters write package-private fields, which Java allows only
 * because this class is in the same package.
 */
package com.brivivel.sydera.views.buy.payment.discounts;

import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;

import javax.inject.Provider;

public final class ApplyDiscountPresenter_MembersInjector {
  private final Provider useCaseProvider;

  private final Provider errorManagerProvider;

  private final Provider tagManagerProvider;

  /**
   * Only stores the providers; none of the code shown here reads them.
   */
  public ApplyDiscountPresenter_MembersInjector(
      Provider useCaseProvider,
      Provider errorManagerProvider, Provider tagManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  public static void injectApplyDiscountCodeUseCase(ApplyDiscountPresenter instance,
      ApplyDiscountCodeUseCase applyDiscountCodeUseCase) {
    instance.applyDiscountCodeUseCase = applyDiscountCodeUseCase;
  }

  public static void injectErrorManager(ApplyDiscountPresenter instance,
      ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  public static void injectTagManager(ApplyDiscountPresenter instance,
      BrivivelTagManager tagManager) {
    instance.tagManager = tagManager;
  }
}
