/*
 * Supplies GooglePayTokenMapper objects to Dagger, each built around a kotlinx.serialization Json
 * taken from jsonProvider at the moment get() is called.
 */
package com.brivivel.sydera.logic.mapper.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class GooglePayTokenMapper_Factory implements Factory<GooglePayTokenMapper> {
  private Provider<Json> jsonProvider;

  public GooglePayTokenMapper_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public GooglePayTokenMapper get() {
    // Whether mappers share one Json depends on how jsonProvider is bound, since it is asked again
    // on every call.
    return newInstance(jsonProvider.get());
  }

  public static GooglePayTokenMapper newInstance(Json json) {
    return new GooglePayTokenMapper(json);
  }
}
