/*
 * Dagger factory that returns SharedPreferences made by the module from a Context drawn from the
 * stored provider on each get call.
 */
package com.brivivel.sydera.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideDeviceSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider contextProvider;

  private AppModules_Companion_ProvideDeviceSharedPrefsFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The raw provider's value is cast to Context; another type throws ClassCastException.
    return provideDeviceSharedPrefs((Context) contextProvider.get());
  }

  public static AppModules_Companion_ProvideDeviceSharedPrefsFactory create(
      Provider contextProvider) {
    return new AppModules_Companion_ProvideDeviceSharedPrefsFactory(contextProvider);
  }

  public static SharedPreferences provideDeviceSharedPrefs(Context context) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideDeviceSharedPrefs(context));
  }
}
