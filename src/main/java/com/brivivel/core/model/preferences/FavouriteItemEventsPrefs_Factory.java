/*
 * Builds FavouriteItemEventsPrefs for Dagger from a kotlinx.serialization Json provider and a
 * Context provider. create stores both providers. Each get asks the Json provider first and the
 * Context provider second, then passes the pair to newInstance, which constructs a new instance
 * per call.
 */
package com.brivivel.core.model.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class FavouriteItemEventsPrefs_Factory implements Factory {
  private final Provider jsonProvider;

  private final Provider contextProvider;

  private FavouriteItemEventsPrefs_Factory(Provider jsonProvider,
      Provider contextProvider) {
    this.jsonProvider = jsonProvider;
    this.contextProvider = contextProvider;
  }

  public static FavouriteItemEventsPrefs_Factory create(Provider jsonProvider,
      Provider contextProvider) {
    return new FavouriteItemEventsPrefs_Factory(jsonProvider, contextProvider);
  }

  public static FavouriteItemEventsPrefs newInstance(Json json, Context context) {
    return new FavouriteItemEventsPrefs(json, context);
  }

  @Override
  public FavouriteItemEventsPrefs get() {
    return newInstance((Json) jsonProvider.get(), (Context) contextProvider.get());
  }
}
