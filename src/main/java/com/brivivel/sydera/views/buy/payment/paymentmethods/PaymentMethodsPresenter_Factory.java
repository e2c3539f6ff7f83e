/*
 * Builds PaymentMethodsPresenter objects from eleven providers held since construction. Each get()
 * resolves every provider once, in field order, and hands the results to newInstance, which calls
 * the presenter constructor directly. newInstance can also be called on its own when the
 * dependencies are already in hand. The providers are set only in the constructor, so the same
 * ones serve every get().
 */
package com.brivivel.sydera.views.buy.payment.paymentmethods;

import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.braintree.GetBraintreeDeviceDataUseCase;
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenUseCase;
import com.brivivel.sydera.logic.braintree.StoreBraintreePaymentMethodUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

/**
 * Each provider field is written once in the constructor and read on every get(), so the factory
 * keeps no other state.
 */
public final class PaymentMethodsPresenter_Factory implements Factory<PaymentMethodsPresenter> {
  private Provider<SCApplication> applicationProvider;

  private Provider<ErrorManager> errorManagerProvider;

  private Provider<PermissionsManager> permissionsManagerProvider;

  private Provider<BrivivelTagManager> tagManagerProvider;

  private Provider<TakePaymentRepository> takePaymentRepositoryProvider;

  private Provider<GetBraintreeTokenUseCase> braintreeTokenUseCaseProvider;

  private Provider<FirebaseAnalyticsCachePrefs> analyticsCachePrefsProvider;

  private Provider<GetBasketItemsGroupedUseCase> basketItemsGroupedUseCaseProvider;

  private Provider<GetBraintreeDeviceDataUseCase> braintreeDeviceDataUseCaseProvider;

  /**
   * Declared with the raw List type, so no element type is enforced here; whatever list the
   * binding supplies reaches the presenter as its googleBaseAllowedPaymentMethods argument.
   */
  private Provider<List> listProvider;

  private Provider<StoreBraintreePaymentMethodUseCase> storePaymentMethodUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so building the factory
   * does not create any dependency.
   */
  public PaymentMethodsPresenter_Factory(Provider<SCApplication> applicationProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<BrivivelTagManager> tagManagerProvider,
      Provider<TakePaymentRepository> takePaymentRepositoryProvider,
      Provider<GetBraintreeTokenUseCase> braintreeTokenUseCaseProvider,
      Provider<FirebaseAnalyticsCachePrefs> analyticsCachePrefsProvider,
      Provider<GetBasketItemsGroupedUseCase> basketItemsGroupedUseCaseProvider,
      Provider<GetBraintreeDeviceDataUseCase> braintreeDeviceDataUseCaseProvider,
      Provider<List> listProvider,
      Provider<StoreBraintreePaymentMethodUseCase> storePaymentMethodUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
    this.takePaymentRepositoryProvider = takePaymentRepositoryProvider;
    this.braintreeTokenUseCaseProvider = braintreeTokenUseCaseProvider;
    this.analyticsCachePrefsProvider = analyticsCachePrefsProvider;
    this.basketItemsGroupedUseCaseProvider = basketItemsGroupedUseCaseProvider;
    this.braintreeDeviceDataUseCaseProvider = braintreeDeviceDataUseCaseProvider;
    this.listProvider = listProvider;
    this.storePaymentMethodUseCaseProvider = storePaymentMethodUseCaseProvider;
  }

  @Override
  public PaymentMethodsPresenter get() {
    // Each call resolves all eleven providers and returns a new presenter; whether two presenters
    // share a dependency depends only on how that provider is bound.
    return newInstance(applicationProvider.get(), errorManagerProvider.get(), permissionsManagerProvider.get(), tagManagerProvider.get(), takePaymentRepositoryProvider.get(), braintreeTokenUseCaseProvider.get(), analyticsCachePrefsProvider.get(), basketItemsGroupedUseCaseProvider.get(), braintreeDeviceDataUseCaseProvider.get(), listProvider.get(), storePaymentMethodUseCaseProvider.get());
  }

  /**
   * The parameter order mirrors the PaymentMethodsPresenter constructor and the order of the get()
   * calls above, so a change to that constructor means changing this signature and get() together.
   */
  public static PaymentMethodsPresenter newInstance(SCApplication application,
      ErrorManager errorManager, PermissionsManager permissionsManager,
      BrivivelTagManager tagManager, TakePaymentRepository takePaymentRepository,
      GetBraintreeTokenUseCase braintreeTokenUseCase,
      FirebaseAnalyticsCachePrefs analyticsCachePrefs,
      GetBasketItemsGroupedUseCase basketItemsGroupedUseCase,
      GetBraintreeDeviceDataUseCase braintreeDeviceDataUseCase,
      List googleBaseAllowedPaymentMethods,
      StoreBraintreePaymentMethodUseCase storePaymentMethodUseCase) {
    // Passes the arguments through unchanged, with no null checks or copying in between.
    return new PaymentMethodsPresenter(application, errorManager, permissionsManager, tagManager, takePaymentRepository, braintreeTokenUseCase, analyticsCachePrefs, basketItemsGroupedUseCase, braintreeDeviceDataUseCase, googleBaseAllowedPaymentMethods, storePaymentMethodUseCase);
  }
}
