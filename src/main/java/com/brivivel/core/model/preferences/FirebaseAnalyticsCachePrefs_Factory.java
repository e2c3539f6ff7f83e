/*
 * Builds FirebaseAnalyticsCachePrefs for Dagger from a Context provider and a
 * kotlinx.serialization Json provider. The parameter order here is Context then Json, the reverse
 * of the favourite-events factory, and get asks the providers in that same order. It then hands
 * both values to newInstance, so each get returns a newly constructed object.
 */
package com.brivivel.core.model.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class FirebaseAnalyticsCachePrefs_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider jsonProvider;

  private FirebaseAnalyticsCachePrefs_Factory(Provider contextProvider,
      Provider jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  public static FirebaseAnalyticsCachePrefs_Factory create(Provider contextProvider,
      Provider jsonProvider) {
    return new FirebaseAnalyticsCachePrefs_Factory(contextProvider, jsonProvider);
  }

  public static FirebaseAnalyticsCachePrefs newInstance(Context context, Json json) {
    return new FirebaseAnalyticsCachePrefs(context, json);
  }

  @Override
  public FirebaseAnalyticsCachePrefs get() {
    return newInstance((Context) contextProvider.get(), (Json) jsonProvider.get());
  }
}
