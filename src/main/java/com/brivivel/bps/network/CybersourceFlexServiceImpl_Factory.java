/*
 * Dagger factory for CybersourceFlexServiceImpl, which wraps the SDK's FlexService. get() takes a
 * FlexService from its provider on every call and returns a new wrapper around it; create() only
 * records the provider, while newInstance() builds from a FlexService the caller passes in.
 */
package com.brivivel.bps.network;

import com.cybersource.flex.android.FlexService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CybersourceFlexServiceImpl_Factory implements Factory<CybersourceFlexServiceImpl> {
  private final Provider<FlexService> flexServiceProvider;

  private CybersourceFlexServiceImpl_Factory(Provider<FlexService> flexServiceProvider) {
    this.flexServiceProvider = flexServiceProvider;
  }

  @Override
  public CybersourceFlexServiceImpl get() {
    return newInstance(flexServiceProvider.get());
  }

  public static CybersourceFlexServiceImpl_Factory create(Provider<FlexService> flexServiceProvider) {
    return new CybersourceFlexServiceImpl_Factory(flexServiceProvider);
  }

  public static CybersourceFlexServiceImpl newInstance(FlexService flexService) {
    return new CybersourceFlexServiceImpl(flexService);
  }
}
