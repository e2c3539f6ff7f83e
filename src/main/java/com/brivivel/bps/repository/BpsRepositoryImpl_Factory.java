/*
 * Dagger factory for BpsRepositoryImpl. Each get() takes a BpsClient from the provider and wraps
 * it in a new repository; create() keeps the provider for later, and newInstance() builds a
 * repository from a client the caller already has.
 */
package com.brivivel.bps.repository;

import com.brivivel.bps.network.BpsClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BpsRepositoryImpl_Factory implements Factory<BpsRepositoryImpl> {
  private final Provider<BpsClient> bpsClientProvider;

  private BpsRepositoryImpl_Factory(Provider<BpsClient> bpsClientProvider) {
    this.bpsClientProvider = bpsClientProvider;
  }

  @Override
  public BpsRepositoryImpl get() {
    return newInstance(bpsClientProvider.get());
  }

  public static BpsRepositoryImpl_Factory create(Provider<BpsClient> bpsClientProvider) {
    return new BpsRepositoryImpl_Factory(bpsClientProvider);
  }

  public static BpsRepositoryImpl newInstance(BpsClient bpsClient) {
    return new BpsRepositoryImpl(bpsClient);
  }
}
