package com.brivivel.core.model.preferences;

import android.content.Context;

import fk.e_2;
import fk.j_2;

import lm.a_2;

/**
 * Supplies FirebaseAnalyticsCachePrefs; the context provider comes first, then json.
 */
public final class FirebaseAnalyticsCachePrefs_Factory implements e_2 {
  private final j_2 contextProvider;

  private final j_2 jsonProvider;

  private FirebaseAnalyticsCachePrefs_Factory(j_2 contextProvider,
      j_2 jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  public static FirebaseAnalyticsCachePrefs_Factory create(j_2 contextProvider,
      j_2 jsonProvider) {
    return new FirebaseAnalyticsCachePrefs_Factory(contextProvider, jsonProvider);
  }

  /**
   * Argument order is context then json; swapping it with the FavouriteItemEventsPrefs order will
   * not compile because the types differ.
   */
  public static FirebaseAnalyticsCachePrefs newInstance(Context context, a_2 json) {
    return new FirebaseAnalyticsCachePrefs(context, json);
  }

  @Override
  public FirebaseAnalyticsCachePrefs get() {
    return newInstance((Context) contextProvider.get(), (a_2) jsonProvider.get());
  }
}
