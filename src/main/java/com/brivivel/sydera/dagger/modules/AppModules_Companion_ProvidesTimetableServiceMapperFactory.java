/*
 * Supplies TimetableServiceMapper, which needs no dependencies. A single shared factory object
 * therefore serves every request, and get() just calls the static provides method.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.usecase.livetimes.TimetableServiceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesTimetableServiceMapperFactory implements Factory<TimetableServiceMapper> {
  @Override
  public TimetableServiceMapper get() {
    return providesTimetableServiceMapper();
  }

  public static AppModules_Companion_ProvidesTimetableServiceMapperFactory create() {
    // Returns the same factory object on every call. InstanceHolder is initialized only when this
    // line first runs, so the factory is created lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static TimetableServiceMapper providesTimetableServiceMapper() {
    // checkNotNull throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(AppModules.Companion.providesTimetableServiceMapper());
  }

  private static final class InstanceHolder {
    static final AppModules_Companion_ProvidesTimetableServiceMapperFactory INSTANCE = new AppModules_Companion_ProvidesTimetableServiceMapperFactory();
  }
}
