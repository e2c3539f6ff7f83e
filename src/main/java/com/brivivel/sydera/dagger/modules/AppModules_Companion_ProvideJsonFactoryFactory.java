/*
 * Turns the Json from its provider into a Retrofit Converter.Factory through
 * AppModules.Companion.provideJsonFactory. The resulting type matches the converter factory inputs
 * taken by the IApiServiceProvider factory.
 */
package com.brivivel.sydera.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import retrofit2.Converter;

public final class AppModules_Companion_ProvideJsonFactoryFactory implements Factory<Converter.Factory> {
  private final Provider<Json> jsonProvider;

  private AppModules_Companion_ProvideJsonFactoryFactory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  public static AppModules_Companion_ProvideJsonFactoryFactory create(
      Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvideJsonFactoryFactory(jsonProvider);
  }

  public static Converter.Factory provideJsonFactory(Json json) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideJsonFactory(json));
  }

  @Override
  public Converter.Factory get() {
    // Resolves the Json and reruns the module method on every call, with no caching in this
    // factory.
    return provideJsonFactory(jsonProvider.get());
  }
}
