package com.brivivel.core.model.preferences;

import android.content.Context;

import fk.e_2;
import fk.j_2;

import lm.a_2;

/**
 * Supplies FavouriteItemEventsPrefs; note the json provider comes before the context provider
 * here.
 */
public final class FavouriteItemEventsPrefs_Factory implements e_2 {
  private final j_2 jsonProvider;

  private final j_2 contextProvider;

  private FavouriteItemEventsPrefs_Factory(j_2 jsonProvider,
      j_2 contextProvider) {
    this.jsonProvider = jsonProvider;
    this.contextProvider = contextProvider;
  }

  public static FavouriteItemEventsPrefs_Factory create(j_2 jsonProvider,
      j_2 contextProvider) {
    return new FavouriteItemEventsPrefs_Factory(jsonProvider, contextProvider);
  }

  /**
   * Argument order is json then context, the reverse of FirebaseAnalyticsCachePrefs_Factory.
   */
  public static FavouriteItemEventsPrefs newInstance(a_2 json, Context context) {
    return new FavouriteItemEventsPrefs(json, context);
  }

  @Override
  public FavouriteItemEventsPrefs get() {
    return newInstance((a_2) jsonProvider.get(), (Context) contextProvider.get());
  }
}
