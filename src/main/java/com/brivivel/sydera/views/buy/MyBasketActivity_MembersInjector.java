/*
 * Assigns the given FirebaseAnalyticsCachePrefs to the field of a MyBasketActivity instance that
 * the caller supplies.
 */
package com.brivivel.sydera.views.buy;

import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;

public final class MyBasketActivity_MembersInjector {
  public static void injectFirebaseAnalyticsCachePrefs(MyBasketActivity instance, FirebaseAnalyticsCachePrefs firebaseAnalyticsCachePrefs) {
    instance.firebaseAnalyticsCachePrefs = firebaseAnalyticsCachePrefs;
  }
}
