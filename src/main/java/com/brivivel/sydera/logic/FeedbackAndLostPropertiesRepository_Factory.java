/*
 * Dagger factory that builds FeedbackAndLostPropertiesRepository through its constructor. get()
 * fetches a FeedbackAndLostPropertiesService from the injected provider and hands it to
 * newInstance.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.service.FeedbackAndLostPropertiesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackAndLostPropertiesRepository_Factory implements Factory<FeedbackAndLostPropertiesRepository> {
  private final Provider<FeedbackAndLostPropertiesService> serviceProvider;

  public FeedbackAndLostPropertiesRepository_Factory(
      Provider<FeedbackAndLostPropertiesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeedbackAndLostPropertiesRepository get() {
    // No null check applies on this path; the constructor receives whatever the service provider
    // returns.
    return newInstance(serviceProvider.get());
  }

  public static FeedbackAndLostPropertiesRepository newInstance(
      FeedbackAndLostPropertiesService service) {
    return new FeedbackAndLostPropertiesRepository(service);
  }
}
