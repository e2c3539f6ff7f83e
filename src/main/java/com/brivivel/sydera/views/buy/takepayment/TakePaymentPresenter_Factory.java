/*
 * Builds TakePaymentPresenter objects from seven providers: three payment interactors, the
 * Braintree token and device-data use cases, the 3-D Secure interactor and the take-payment
 * repository. Each get() resolves all seven once and passes them to newInstance, which forwards
 * them to the presenter constructor in the same order. newInstance also lets callers build a
 * presenter from dependencies they already hold.
 */
package com.brivivel.sydera.views.buy.takepayment;

import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.braintree.GetBraintreeDeviceDataUseCase;
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TakePaymentPresenter_Factory implements Factory<TakePaymentPresenter> {
  private Provider<TakeBpsPaymentInteractor> bpsInteractorProvider;

  private Provider<TakeBraintreePaymentInteractor> braintreeInteractorProvider;

  private Provider<CompleteBpsPaymentInteractor> completeBpsInteractorProvider;

  private Provider<GetBraintreeTokenUseCase> braintreeTokenUseCaseProvider;

  private Provider<GetBraintreeDeviceDataUseCase> braintreeDeviceDataUseCaseProvider;

  /**
   * Supplies the 3-D Secure interactor, which is itself constructed around a CardinalRepository.
   */
  private Provider<ThreeDSecureAuthInteractor> threeDSecureInteractorProvider;

  private Provider<TakePaymentRepository> repositoryProvider;

  public TakePaymentPresenter_Factory(Provider<TakeBpsPaymentInteractor> bpsInteractorProvider,
      Provider<TakeBraintreePaymentInteractor> braintreeInteractorProvider,
      Provider<CompleteBpsPaymentInteractor> completeBpsInteractorProvider,
      Provider<GetBraintreeTokenUseCase> braintreeTokenUseCaseProvider,
      Provider<GetBraintreeDeviceDataUseCase> braintreeDeviceDataUseCaseProvider,
      Provider<ThreeDSecureAuthInteractor> threeDSecureInteractorProvider,
      Provider<TakePaymentRepository> repositoryProvider) {
    this.bpsInteractorProvider = bpsInteractorProvider;
    this.braintreeInteractorProvider = braintreeInteractorProvider;
    this.completeBpsInteractorProvider = completeBpsInteractorProvider;
    this.braintreeTokenUseCaseProvider = braintreeTokenUseCaseProvider;
    this.braintreeDeviceDataUseCaseProvider = braintreeDeviceDataUseCaseProvider;
    this.threeDSecureInteractorProvider = threeDSecureInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TakePaymentPresenter get() {
    // Every call yields a new presenter with freshly resolved dependencies; whether those are
    // shared across presenters depends on the provider bindings.
    return newInstance(bpsInteractorProvider.get(), braintreeInteractorProvider.get(), completeBpsInteractorProvider.get(), braintreeTokenUseCaseProvider.get(), braintreeDeviceDataUseCaseProvider.get(), threeDSecureInteractorProvider.get(), repositoryProvider.get());
  }

  /**
   * The argument order must match the TakePaymentPresenter constructor and the resolution order in
   * get().
   */
  public static TakePaymentPresenter newInstance(TakeBpsPaymentInteractor bpsInteractor,
      TakeBraintreePaymentInteractor braintreeInteractor,
      CompleteBpsPaymentInteractor completeBpsInteractor,
      GetBraintreeTokenUseCase braintreeTokenUseCase,
      GetBraintreeDeviceDataUseCase braintreeDeviceDataUseCase,
      ThreeDSecureAuthInteractor threeDSecureInteractor,
      TakePaymentRepository repository) {
    return new TakePaymentPresenter(bpsInteractor, braintreeInteractor, completeBpsInteractor, braintreeTokenUseCase, braintreeDeviceDataUseCase, threeDSecureInteractor, repository);
  }
}
