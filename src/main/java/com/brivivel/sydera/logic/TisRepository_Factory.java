/*
 * Builds TisRepository instances from a TisService and a LiveTimesService supplied through
 * Providers. get() reads both on each call and delegates to create, which callers may also use
 * directly with services they already hold.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.service.LiveTimesService;
import com.brivivel.sydera.service.TisService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TisRepository_Factory implements Factory<TisRepository> {
  private Provider tisServiceProvider;

  private Provider liveTimesServiceProvider;

  public TisRepository_Factory(Provider tisServiceProvider, Provider liveTimesServiceProvider) {
    this.tisServiceProvider = tisServiceProvider;
    this.liveTimesServiceProvider = liveTimesServiceProvider;
  }

  public static TisRepository create(TisService tisService, LiveTimesService liveTimesService) {
    return new TisRepository(tisService, liveTimesService);
  }

  /**
   * Every call returns a new repository.
   */
  @Override
  public TisRepository get() {
    return create((TisService) tisServiceProvider.get(),
        (LiveTimesService) liveTimesServiceProvider.get());
  }
}
