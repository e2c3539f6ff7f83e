/*
 * Builds GetWordOfTheDayUseCase from a DatabaseProvider and a FirebaseRemoteConfigRepository. Both
 * come from injected providers and are passed to
 * AppModules.Companion.providesGetWordOfTheDayUseCase. create captures the two providers, and get
 * resolves them in order and delegates to the static method.
 */
package com.brivivel.sydera.dagger.modules;

import remoteconfig.FirebaseRemoteConfigRepository;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGetWordOfTheDayUseCaseFactory implements Factory<GetWordOfTheDayUseCase> {
  private final Provider<DatabaseProvider> databaseManagerProvider;

  /**
   * Source of the remote configuration repository that the module method takes as its second
   * argument.
   */
  private final Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  private AppModules_Companion_ProvidesGetWordOfTheDayUseCaseFactory(
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
  }

  @Override
  public GetWordOfTheDayUseCase get() {
    // The database provider is resolved before the remote config repository, and the module is
    // asked again on each call.
    return providesGetWordOfTheDayUseCase(databaseManagerProvider.get(), firebaseRemoteConfigRepositoryProvider.get());
  }

  public static AppModules_Companion_ProvidesGetWordOfTheDayUseCaseFactory create(
      Provider<DatabaseProvider> databaseManagerProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    return new AppModules_Companion_ProvidesGetWordOfTheDayUseCaseFactory(databaseManagerProvider, firebaseRemoteConfigRepositoryProvider);
  }

  public static GetWordOfTheDayUseCase providesGetWordOfTheDayUseCase(
      DatabaseProvider databaseManager,
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(AppModules.Companion.providesGetWordOfTheDayUseCase(databaseManager, firebaseRemoteConfigRepository));
  }
}
