/*
 * Supplies IsHostAvailableUseCase objects to Dagger, wrapping an OkHttpClient taken from the
 * stored provider on each get() call.
 */
package com.brivivel.sydera.logic.usecase.network;

import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class IsHostAvailableUseCase_Factory implements Factory {
  private Provider clientProvider;

  public IsHostAvailableUseCase_Factory(Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Lets callers build the use case with a client they already hold, without going through any
   * provider.
   */
  public static IsHostAvailableUseCase newInstance(OkHttpClient client) {
    return new IsHostAvailableUseCase(client);
  }

  @Override
  public IsHostAvailableUseCase get() {
    return newInstance((OkHttpClient) clientProvider.get());
  }
}
