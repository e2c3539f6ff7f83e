/*
 * Hands SecureUserInfoManager to the object graph from five dependencies: the application, the
 * customer account preferences, an AES256Cipher, the remote config repository and
 * FirebaseAnalytics. A component calls create() with five providers. Every get() then resolves
 * each provider and forwards the values, in that fixed order, to
 * AppModules.Companion.providesSecureUserInfoManager. The static providesSecureUserInfoManager
 * lets code with ready instances skip the providers, and both paths share the same null check.
 */
package com.brivivel.sydera.dagger.modules;

import remoteconfig.FirebaseRemoteConfigRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.core.utils.AES256Cipher;
import com.brivivel.sydera.SCApplication;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesSecureUserInfoManagerFactory implements Factory<SecureUserInfoManager> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<CustomerAccountPrefs> customerAccountPrefsProvider;

  private final Provider<AES256Cipher> aes256CipherProvider;

  private final Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Private, so instances come only from create(). That keeps the provider order tied to the
   * module method's parameter order.
   */
  private AppModules_Companion_ProvidesSecureUserInfoManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<CustomerAccountPrefs> customerAccountPrefsProvider,
      Provider<AES256Cipher> aes256CipherProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.customerAccountPrefsProvider = customerAccountPrefsProvider;
    this.aes256CipherProvider = aes256CipherProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static AppModules_Companion_ProvidesSecureUserInfoManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<CustomerAccountPrefs> customerAccountPrefsProvider,
      Provider<AES256Cipher> aes256CipherProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModules_Companion_ProvidesSecureUserInfoManagerFactory(contextProvider, customerAccountPrefsProvider, aes256CipherProvider, firebaseRemoteConfigRepositoryProvider, firebaseAnalyticsProvider);
  }

  public static SecureUserInfoManager providesSecureUserInfoManager(SCApplication context,
      CustomerAccountPrefs customerAccountPrefs, AES256Cipher aes256Cipher,
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository,
      FirebaseAnalytics firebaseAnalytics) {
    // checkNotNull turns a null from the module method into an immediate NullPointerException, so
    // this binding never yields a null manager.
    return Preconditions.checkNotNull(AppModules.Companion.providesSecureUserInfoManager(context, customerAccountPrefs, aes256Cipher, firebaseRemoteConfigRepository, firebaseAnalytics));
  }

  @Override
  public SecureUserInfoManager get() {
    // All five providers are resolved before the module method runs. Java evaluates arguments left
    // to right, so if, for example, the AES256Cipher provider throws, the remote config and
    // analytics providers are not reached and no manager is built.
    return providesSecureUserInfoManager(contextProvider.get(), customerAccountPrefsProvider.get(), aes256CipherProvider.get(), firebaseRemoteConfigRepositoryProvider.get(), firebaseAnalyticsProvider.get());
  }
}
