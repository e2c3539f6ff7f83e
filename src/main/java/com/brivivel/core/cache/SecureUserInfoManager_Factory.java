/*
 * Supplies SecureUserInfoManager instances to Dagger by holding one Provider per constructor
 * dependency. The constructor is private, so callers get a factory only through create. Each call
 * to get pulls a value from every provider in constructor order and passes them to newInstance,
 * which calls the constructor directly, so every get call builds a new manager. newInstance can
 * also be called on its own when the dependencies are already at hand.
 */
package com.brivivel.core.cache;

import android.content.Context;

import remoteconfig.FirebaseRemoteConfigRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.core.utils.AES256Cipher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecureUserInfoManager_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider customerAccountPrefsProvider;

  /**
   * Must yield an Integer, because get casts it and unboxes it into the int constructor parameter;
   * a null from this provider throws NullPointerException.
   */
  private final Provider promptPasswordSessionTimeSecondsProvider;

  private final Provider aes256CipherProvider;

  private final Provider firebaseRemoteConfigRepositoryProvider;

  private final Provider firebaseAnalyticsProvider;

  private SecureUserInfoManager_Factory(Provider contextProvider,
      Provider customerAccountPrefsProvider,
      Provider promptPasswordSessionTimeSecondsProvider,
      Provider aes256CipherProvider,
      Provider firebaseRemoteConfigRepositoryProvider,
      Provider firebaseAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.customerAccountPrefsProvider = customerAccountPrefsProvider;
    this.promptPasswordSessionTimeSecondsProvider = promptPasswordSessionTimeSecondsProvider;
    this.aes256CipherProvider = aes256CipherProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static SecureUserInfoManager_Factory create(
      Provider contextProvider,
      Provider customerAccountPrefsProvider,
      Provider promptPasswordSessionTimeSecondsProvider,
      Provider aes256CipherProvider,
      Provider firebaseRemoteConfigRepositoryProvider,
      Provider firebaseAnalyticsProvider) {
    return new SecureUserInfoManager_Factory(contextProvider, customerAccountPrefsProvider, promptPasswordSessionTimeSecondsProvider, aes256CipherProvider, firebaseRemoteConfigRepositoryProvider, firebaseAnalyticsProvider);
  }

  /**
   * Skips the providers entirely; get uses it, and callers can use it to construct the manager
   * from values they already hold.
   */
  public static SecureUserInfoManager newInstance(Context context,
      CustomerAccountPrefs customerAccountPrefs, int promptPasswordSessionTimeSeconds,
      AES256Cipher aes256Cipher, FirebaseRemoteConfigRepository firebaseRemoteConfigRepository,
      FirebaseAnalytics firebaseAnalytics) {
    return new SecureUserInfoManager(context, customerAccountPrefs, promptPasswordSessionTimeSeconds, aes256Cipher, firebaseRemoteConfigRepository, firebaseAnalytics);
  }

  @Override
  public SecureUserInfoManager get() {
    // Providers are queried left to right on every call and nothing is cached here, so any reuse
    // of dependencies depends on the providers themselves.
    return newInstance((Context) contextProvider.get(), (CustomerAccountPrefs) customerAccountPrefsProvider.get(), (Integer) promptPasswordSessionTimeSecondsProvider.get(), (AES256Cipher) aes256CipherProvider.get(), (FirebaseRemoteConfigRepository) firebaseRemoteConfigRepositoryProvider.get(), (FirebaseAnalytics) firebaseAnalyticsProvider.get());
  }
}
