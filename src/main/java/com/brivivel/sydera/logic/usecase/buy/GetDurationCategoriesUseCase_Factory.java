/*
 * Builds GetDurationCategoriesUseCase objects on demand: get() pulls a DatabaseProvider from the
 * stored provider and hands it to newInstance, which calls the constructor, so each get() call
 * yields a new use case.
 */
package com.brivivel.sydera.logic.usecase.buy;

import com.brivivel.sydera.logic.DatabaseProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetDurationCategoriesUseCase_Factory implements Factory {
  private final Provider databaseProvider;

  private GetDurationCategoriesUseCase_Factory(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static GetDurationCategoriesUseCase_Factory create(Provider databaseProvider) {
    return new GetDurationCategoriesUseCase_Factory(databaseProvider);
  }

  public static GetDurationCategoriesUseCase newInstance(DatabaseProvider databaseProvider) {
    return new GetDurationCategoriesUseCase(databaseProvider);
  }

  @Override
  public GetDurationCategoriesUseCase get() {
    // The raw Provider returns Object, so the cast is needed; a value of another type fails here
    // with ClassCastException.
    return newInstance((DatabaseProvider) databaseProvider.get());
  }
}
