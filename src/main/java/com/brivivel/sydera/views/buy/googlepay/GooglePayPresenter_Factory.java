/*
 * Builds GooglePayPresenter instances from a use-case provider and a token-mapper provider. The
 * constructor only stores both providers. Each get() call resolves them once, use case first, and
 * passes the two values to newInstance, which constructs a new presenter. Calling newInstance
 * directly skips the providers entirely.
 */
package com.brivivel.sydera.views.buy.googlepay;

import com.brivivel.sydera.logic.mapper.mapper.GooglePayTokenMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GooglePayPresenter_Factory implements Factory<GooglePayPresenter> {
  private Provider<GetGooglePaymentDataUseCase> useCaseProvider;

  private Provider<GooglePayTokenMapper> tokenMapperProvider;

  public GooglePayPresenter_Factory(Provider<GetGooglePaymentDataUseCase> useCaseProvider,
      Provider<GooglePayTokenMapper> tokenMapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenMapperProvider = tokenMapperProvider;
  }

  public static GooglePayPresenter newInstance(GetGooglePaymentDataUseCase useCase,
      GooglePayTokenMapper tokenMapper) {
    return new GooglePayPresenter(useCase, tokenMapper);
  }

  @Override
  public GooglePayPresenter get() {
    return newInstance(useCaseProvider.get(), tokenMapperProvider.get());
  }
}
