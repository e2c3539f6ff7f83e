package com.brivivel.sydera.logic.usecase.network;

import fk.e_2;
import fk.j_2;

import okhttp3.OkHttpClient;

/**
 * Builds IsHostAvailableUseCase around an OkHttpClient.
 */
public final class IsHostAvailableUseCase_Factory implements e_2 {
  private j_2 clientProvider;

  public static IsHostAvailableUseCase newInstance(OkHttpClient client) {
    return new IsHostAvailableUseCase(client);
  }

  @Override
  public IsHostAvailableUseCase get() {
    // Each call constructs a new use case instance.
    return newInstance((OkHttpClient) clientProvider.get());
  }
}
