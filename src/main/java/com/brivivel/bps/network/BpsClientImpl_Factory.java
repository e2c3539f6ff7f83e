/*
 * Dagger factory for BpsClientImpl, which is built from the Retrofit BpsService and a
 * ResourceProvider. Each get() reads both providers again and constructs a new client; create()
 * only stores the providers, and newInstance() bypasses them for callers that already hold the two
 * dependencies.
 */
package com.brivivel.bps.network;

import com.brivivel.bps.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BpsClientImpl_Factory implements Factory<BpsClientImpl> {
  private final Provider<BpsService> bpsServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private BpsClientImpl_Factory(Provider<BpsService> bpsServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.bpsServiceProvider = bpsServiceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public BpsClientImpl get() {
    return newInstance(bpsServiceProvider.get(), resourceProvider.get());
  }

  public static BpsClientImpl_Factory create(Provider<BpsService> bpsServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new BpsClientImpl_Factory(bpsServiceProvider, resourceProvider);
  }

  public static BpsClientImpl newInstance(BpsService bpsService, ResourceProvider resourceProvider) {
    return new BpsClientImpl(bpsService, resourceProvider);
  }
}
