package com.brivivel.core.cache;

import android.content.Context;

import remoteconfig.FirebaseRemoteConfigRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.core.utils.AES256Cipher;

import fk.e_2;
import fk.j_2;

/**
 * Builds a SecureUserInfoManager from six providers; each get() call pulls fresh values from every
 * provider.
 */
public final class SecureUserInfoManager_Factory implements e_2 {
  private final j_2 contextProvider;

  private final j_2 customerAccountPrefsProvider;

  private final j_2 promptPasswordSessionTimeSecondsProvider;

  private final j_2 aes256CipherProvider;

  private final j_2 firebaseRemoteConfigRepositoryProvider;

  private final j_2 firebaseAnalyticsProvider;

  /**
   * Private so instances come only through create(); the provider order here must match the order
   * used in get().
   */
  private SecureUserInfoManager_Factory(j_2 contextProvider,
      j_2 customerAccountPrefsProvider,
      j_2 promptPasswordSessionTimeSecondsProvider,
      j_2 aes256CipherProvider,
      j_2 firebaseRemoteConfigRepositoryProvider,
      j_2 firebaseAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.customerAccountPrefsProvider = customerAccountPrefsProvider;
    this.promptPasswordSessionTimeSecondsProvider = promptPasswordSessionTimeSecondsProvider;
    this.aes256CipherProvider = aes256CipherProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static SecureUserInfoManager_Factory create(
      j_2 contextProvider,
      j_2 customerAccountPrefsProvider,
      j_2 promptPasswordSessionTimeSecondsProvider,
      j_2 aes256CipherProvider,
      j_2 firebaseRemoteConfigRepositoryProvider,
      j_2 firebaseAnalyticsProvider) {
    return new SecureUserInfoManager_Factory(contextProvider, customerAccountPrefsProvider, promptPasswordSessionTimeSecondsProvider, aes256CipherProvider, firebaseRemoteConfigRepositoryProvider, firebaseAnalyticsProvider);
  }

  /**
   * Lets callers build the manager directly with concrete values, bypassing the providers.
   */
  public static SecureUserInfoManager newInstance(Context context,
      CustomerAccountPrefs customerAccountPrefs, int promptPasswordSessionTimeSeconds,
      AES256Cipher aes256Cipher, FirebaseRemoteConfigRepository firebaseRemoteConfigRepository,
      FirebaseAnalytics firebaseAnalytics) {
    return new SecureUserInfoManager(context, customerAccountPrefs, promptPasswordSessionTimeSeconds, aes256Cipher, firebaseRemoteConfigRepository, firebaseAnalytics);
  }

  @Override
  public SecureUserInfoManager get() {
    // The session time arrives boxed as Integer and is unboxed into the int parameter, so a
    // provider returning null throws NullPointerException here.
    return newInstance((Context) contextProvider.get(), (CustomerAccountPrefs) customerAccountPrefsProvider.get(), (Integer) promptPasswordSessionTimeSecondsProvider.get(), (AES256Cipher) aes256CipherProvider.get(), (FirebaseRemoteConfigRepository) firebaseRemoteConfigRepositoryProvider.get(), (FirebaseAnalytics) firebaseAnalyticsProvider.get());
  }
}
