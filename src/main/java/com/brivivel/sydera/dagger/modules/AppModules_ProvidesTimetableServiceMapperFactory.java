package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.livetimes.TimetableServiceMapper;

import y5.d_2;
import y5.g_2;

/**
 * Needs no dependencies, so a single factory instance is shared.
 */
public final class AppModules_ProvidesTimetableServiceMapperFactory implements d_2 {
  @Override
  public TimetableServiceMapper get() {
    return providesTimetableServiceMapper();
  }

  /**
   * Returns the lazily created holder instance, never a new factory.
   */
  public static AppModules_ProvidesTimetableServiceMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call still asks AppModules again, so the mapper itself is not shared.
   */
  public static TimetableServiceMapper providesTimetableServiceMapper() {
    return (TimetableServiceMapper) g_2.d(AppModules.providesTimetableServiceMapper());
  }

  private static final class InstanceHolder {
    private static final AppModules_ProvidesTimetableServiceMapperFactory INSTANCE = new AppModules_ProvidesTimetableServiceMapperFactory();
  }
}
