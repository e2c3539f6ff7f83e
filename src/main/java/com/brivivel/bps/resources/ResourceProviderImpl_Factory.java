/*
 * Dagger factory for ResourceProviderImpl. get() fetches a Context from the provider and wraps it
 * in a new resource provider every time; create() keeps the provider, and newInstance() builds one
 * from a Context the caller passes in.
 */
package com.brivivel.bps.resources;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceProviderImpl_Factory implements Factory<ResourceProviderImpl> {
  private final Provider<Context> contextProvider;

  private ResourceProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourceProviderImpl_Factory(contextProvider);
  }

  public static ResourceProviderImpl newInstance(Context context) {
    return new ResourceProviderImpl(context);
  }
}
