package com.brivivel.sydera.logic.usecase.buy;

import com.brivivel.sydera.logic.DatabaseProvider;

import inject.DaggerProvider;
import inject.Factory;

/**
 * Builds a new GetDurationCategoriesUseCase on every get() call; it holds the provider, not the
 * database, so each call resolves a fresh dependency.
 */
public final class GetDurationCategoriesUseCase_Factory implements Factory {
  private final DaggerProvider databaseProvider;

  private GetDurationCategoriesUseCase_Factory(DaggerProvider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static GetDurationCategoriesUseCase_Factory create(DaggerProvider databaseProvider) {
    return new GetDurationCategoriesUseCase_Factory(databaseProvider);
  }

  public static GetDurationCategoriesUseCase newInstance(DatabaseProvider databaseProvider) {
    return new GetDurationCategoriesUseCase(databaseProvider);
  }

  @Override
  public GetDurationCategoriesUseCase get() {
    // The provider is untyped, so the cast fails at runtime if it is bound to something other than
    // a DatabaseProvider.
    return newInstance((DatabaseProvider) databaseProvider.get());
  }
}
