/*
 * Turns four providers into a DatabaseProvider. create stores them, and get() resolves them and
 * hands the values to the static providesDatabaseProvider. That method forwards them to
 * AppModules.Companion and throws if the result is null. This factory keeps no instance, so every
 * get() call goes through the module method again.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.utils.AES256Cipher;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Factory for DatabaseProvider; it takes the application, SecureUserInfoManager, an AES256Cipher
 * and an Json instance.
 */
public final class AppModules_Companion_ProvidesDatabaseProviderFactory implements Factory<DatabaseProvider> {
  /**
   * The fields keep the providers unresolved, so building the factory does not build any
   * dependency.
   */
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<AES256Cipher> aes256CipherProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Private constructor; callers go through create, which passes the providers through unchanged.
   */
  private AppModules_Companion_ProvidesDatabaseProviderFactory(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AES256Cipher> aes256CipherProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.aes256CipherProvider = aes256CipherProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * The four providers must be passed in the order context, user info, cipher, Json to line up with
   * the fields.
   */
  public static AppModules_Companion_ProvidesDatabaseProviderFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider, Provider<AES256Cipher> aes256CipherProvider, Provider<Json> jsonProvider) {
    return new AppModules_Companion_ProvidesDatabaseProviderFactory(contextProvider, secureUserInfoManagerProvider, aes256CipherProvider, jsonProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
   * get() never hands out a null DatabaseProvider.
   */
  public static DatabaseProvider providesDatabaseProvider(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, AES256Cipher aes256Cipher, Json json) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesDatabaseProvider(context, secureUserInfoManager, aes256Cipher, json));
  }

  @Override
  public DatabaseProvider get() {
    // Arguments are evaluated left to right, so the cipher provider is resolved after the user
    // info provider and before the Json provider. A failure in one of them skips the rest.
    return providesDatabaseProvider(contextProvider.get(), secureUserInfoManagerProvider.get(), aes256CipherProvider.get(), jsonProvider.get());
  }
}
