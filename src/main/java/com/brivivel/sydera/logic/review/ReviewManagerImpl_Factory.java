/*
 * Builds ReviewManagerImpl objects for Dagger from UI preferences and a build-config helper.
 * Because the constructor is private, a factory exists only through create(), which stores the two
 * providers; each get() then reads both providers and hands the results to newInstance().
 */
package com.brivivel.sydera.logic.review;

import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.utils.BuildConfigHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewManagerImpl_Factory implements Factory<ReviewManagerImpl> {
  private final Provider<UIPrefs> prefsProvider;

  private final Provider<BuildConfigHelper> helperProvider;

  private ReviewManagerImpl_Factory(Provider<UIPrefs> prefsProvider,
      Provider<BuildConfigHelper> helperProvider) {

    this.prefsProvider = prefsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ReviewManagerImpl get() {
    // Arguments go in constructor order, prefs first and helper second, so swapping the providers
    // would not compile.
    return newInstance(prefsProvider.get(), helperProvider.get());
  }

  public static ReviewManagerImpl_Factory create(Provider<UIPrefs> prefsProvider,
      Provider<BuildConfigHelper> helperProvider) {
    return new ReviewManagerImpl_Factory(prefsProvider, helperProvider);
  }

  public static ReviewManagerImpl newInstance(UIPrefs prefs, BuildConfigHelper helper) {
    return new ReviewManagerImpl(prefs, helper);
  }
}
