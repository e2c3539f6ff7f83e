/*
 * Supplies LoqateApiKeyInterceptor objects to Dagger from a Context provider. get() resolves the
 * context at call time and hands it to newInstance, so each call builds a new interceptor.
 */
package com.brivivel.sydera.logic.network;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class LoqateApiKeyInterceptor_Factory implements Factory<LoqateApiKeyInterceptor> {
  private final Provider<Context> contextProvider;

  public LoqateApiKeyInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoqateApiKeyInterceptor get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Builds the factory itself from a context provider, so callers need not call the constructor.
   */
  public static LoqateApiKeyInterceptor_Factory create(Provider<Context> contextProvider) {
    return new LoqateApiKeyInterceptor_Factory(contextProvider);
  }

  public static LoqateApiKeyInterceptor newInstance(Context context) {
    return new LoqateApiKeyInterceptor(context);
  }
}
