/*
 * Hands out the TimetableServiceMapper returned by AppModules.providesTimetableServiceMapper. With
 * no dependencies, create() returns one shared factory, and get() only forwards the call and
 * null-checks the result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.livetimes.TimetableServiceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesTimetableServiceMapperFactory implements Factory {
  @Override
  public TimetableServiceMapper get() {
    return providesTimetableServiceMapper();
  }

  public static AppModules_ProvidesTimetableServiceMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimetableServiceMapper providesTimetableServiceMapper() {
    return (TimetableServiceMapper) Preconditions.checkNotNullFromProvides(AppModules.providesTimetableServiceMapper());
  }

  /**
   * Loaded only when create() first reads INSTANCE, which gives a single factory built on first
   * use without locking.
   */
  private static final class InstanceHolder {
    private static final AppModules_ProvidesTimetableServiceMapperFactory INSTANCE = new AppModules_ProvidesTimetableServiceMapperFactory();
  }
}
