/*
 * Dagger factory for PayPalConnectPresenter, combining the Braintree token, client and device-data
 * interactors, the PayPal vault interactor and the error manager. The constructor keeps one
 * provider per dependency. get reads all five once per call, casts each to its type, and passes
 * them to newInstance. newInstance forwards them to the presenter constructor in the same order.
 */
package com.brivivel.sydera.views.buy.paypal;

import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.braintree.BraintreeDeviceDataInteractor;
import com.brivivel.sydera.logic.braintree.GetBraintreeClientInteractor;
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PayPalConnectPresenter_Factory implements Factory {
  /**
   * interactorProvider yields the GetBraintreeTokenInteractor, the first presenter argument.
   */
  private Provider interactorProvider;

  private Provider clientInteractorProvider;

  private Provider deviceDataInteractorProvider;

  private Provider vaultInteractorProvider;

  private Provider errorManagerProvider;

  public PayPalConnectPresenter_Factory(Provider interactorProvider,
      Provider clientInteractorProvider, Provider deviceDataInteractorProvider,
      Provider vaultInteractorProvider, Provider errorManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.clientInteractorProvider = clientInteractorProvider;
    this.deviceDataInteractorProvider = deviceDataInteractorProvider;
    this.vaultInteractorProvider = vaultInteractorProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static PayPalConnectPresenter newInstance(GetBraintreeTokenInteractor interactor,
      GetBraintreeClientInteractor clientInteractor,
      BraintreeDeviceDataInteractor deviceDataInteractor,
      StorePayPalVaultInteractor vaultInteractor, ErrorManager errorManager) {
    return new PayPalConnectPresenter(interactor, clientInteractor, deviceDataInteractor, vaultInteractor, errorManager);
  }

  @Override
  public PayPalConnectPresenter get() {
    // A provider bound to an object of another type fails here with ClassCastException before the
    // presenter is built.
    return newInstance(((GetBraintreeTokenInteractor) (interactorProvider.get())), ((GetBraintreeClientInteractor) (clientInteractorProvider.get())), ((BraintreeDeviceDataInteractor) (deviceDataInteractorProvider.get())), ((StorePayPalVaultInteractor) (vaultInteractorProvider.get())), ((ErrorManager) (errorManagerProvider.get())));
  }
}
