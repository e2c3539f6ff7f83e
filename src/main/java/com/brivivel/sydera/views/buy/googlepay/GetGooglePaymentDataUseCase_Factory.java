/*
 * Creates GetGooglePaymentDataUseCase instances backed by a GooglePayRepository provider. The
 * constructor is private, so a factory can only be obtained through create(), which wraps the
 * provider. get() then resolves the repository on every call and passes it to newInstance, which
 * builds a new use case each time.
 */
package com.brivivel.sydera.views.buy.googlepay;

import com.brivivel.bps.repository.GooglePayRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetGooglePaymentDataUseCase_Factory implements Factory<GetGooglePaymentDataUseCase> {
  private final Provider<GooglePayRepository> dataSourceProvider;

  private GetGooglePaymentDataUseCase_Factory(
      Provider<GooglePayRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetGooglePaymentDataUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static GetGooglePaymentDataUseCase_Factory create(
      Provider<GooglePayRepository> dataSourceProvider) {
    return new GetGooglePaymentDataUseCase_Factory(dataSourceProvider);
  }

  public static GetGooglePaymentDataUseCase newInstance(GooglePayRepository dataSource) {
    return new GetGooglePaymentDataUseCase(dataSource);
  }
}
