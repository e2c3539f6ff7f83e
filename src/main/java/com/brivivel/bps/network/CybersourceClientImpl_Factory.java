/*
 * Dagger factory for CybersourceClientImpl, whose only dependency is the Flex service wrapper.
 * get() fetches that wrapper from its provider each time and builds a new client; create() stores
 * the provider, and newInstance() constructs directly from a wrapper already at hand.
 */
package com.brivivel.bps.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CybersourceClientImpl_Factory implements Factory<CybersourceClientImpl> {
  private final Provider<CybersourceFlexService> flexServiceProvider;

  private CybersourceClientImpl_Factory(Provider<CybersourceFlexService> flexServiceProvider) {
    this.flexServiceProvider = flexServiceProvider;
  }

  @Override
  public CybersourceClientImpl get() {
    return newInstance(flexServiceProvider.get());
  }

  public static CybersourceClientImpl_Factory create(
      Provider<CybersourceFlexService> flexServiceProvider) {
    return new CybersourceClientImpl_Factory(flexServiceProvider);
  }

  public static CybersourceClientImpl newInstance(CybersourceFlexService flexService) {
    return new CybersourceClientImpl(flexService);
  }
}
