package com.brivivel.sydera.dagger.modules;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.utils.AES256Cipher;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.DatabaseProvider;

import fk.e_2;
import fk.i_2;
import fk.j_2;

import lm.a_2;

/**
 * Factory for DatabaseProvider; it takes the application, SecureUserInfoManager, an AES256Cipher
 * and an a_2 instance.
 */
public final class AppModules_Companion_ProvidesDatabaseProviderFactory implements e_2<DatabaseProvider> {
  private final j_2<SCApplication> contextProvider;

  private final j_2<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final j_2<AES256Cipher> aes256CipherProvider;

  private final j_2<a_2> jsonProvider;

  private AppModules_Companion_ProvidesDatabaseProviderFactory(
      j_2<SCApplication> contextProvider,
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider,
      j_2<AES256Cipher> aes256CipherProvider,
      j_2<a_2> jsonProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.aes256CipherProvider = aes256CipherProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * The four providers must be passed in the order context, user info, cipher, a_2 to line up with
   * the fields.
   */
  public static AppModules_Companion_ProvidesDatabaseProviderFactory create(
      j_2<SCApplication> contextProvider,
      j_2<SecureUserInfoManager> secureUserInfoManagerProvider, j_2<AES256Cipher> aes256CipherProvider, j_2<a_2> jsonProvider) {
    return new AppModules_Companion_ProvidesDatabaseProviderFactory(contextProvider, secureUserInfoManagerProvider, aes256CipherProvider, jsonProvider);
  }

  /**
   * Static path for callers that hold the four instances already; nothing here checks or caches
   * them.
   */
  public static DatabaseProvider providesDatabaseProvider(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, AES256Cipher aes256Cipher, a_2 json) {
    // The module's result is passed through i_2.d before it is returned.
    return i_2.d(
        AppModules.Companion.providesDatabaseProvider(context, secureUserInfoManager, aes256Cipher, json));
  }

  /**
   * All four providers are resolved on every call; a provider that fails makes get() fail before
   * the module is reached.
   */
  @Override
  public DatabaseProvider get() {
    return providesDatabaseProvider(contextProvider.get(), secureUserInfoManagerProvider.get(), aes256CipherProvider.get(), jsonProvider.get());
  }
}
