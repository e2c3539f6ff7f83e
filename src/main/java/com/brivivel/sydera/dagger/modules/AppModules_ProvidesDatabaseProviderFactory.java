/*
 * Resolves four dependencies on each get call and forwards them unchanged to
 * AppModules.providesDatabaseProvider. The cipher and ObjectMapper arrive through their own
 * providers, so which instances are used is decided there, not here.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.DatabaseProvider;

import com.brivivel.core.utils.AES256Cipher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DatabaseProvider from the application, secure user info, an AES256Cipher and a
 * Jackson ObjectMapper.
 */
public final class AppModules_ProvidesDatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final Provider<SCApplication> contextProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<AES256Cipher> aes256CipherProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so the cipher or mapper is not
   * created when the factory is.
   */
  public AppModules_ProvidesDatabaseProviderFactory(Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AES256Cipher> aes256CipherProvider, Provider<ObjectMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.aes256CipherProvider = aes256CipherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DatabaseProvider get() {
    // Fetches the application, user info, cipher and mapper in that order. A failure in an earlier
    // provider skips the later ones and the module call.
    return providesDatabaseProvider(contextProvider.get(), secureUserInfoManagerProvider.get(), aes256CipherProvider.get(), mapperProvider.get());
  }

  public static AppModules_ProvidesDatabaseProviderFactory create(
      Provider<SCApplication> contextProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<AES256Cipher> aes256CipherProvider, Provider<ObjectMapper> mapperProvider) {
    return new AppModules_ProvidesDatabaseProviderFactory(contextProvider, secureUserInfoManagerProvider, aes256CipherProvider, mapperProvider);
  }

  public static DatabaseProvider providesDatabaseProvider(SCApplication context,
      SecureUserInfoManager secureUserInfoManager, AES256Cipher aes256Cipher, ObjectMapper mapper) {
    // A null DatabaseProvider from the module makes this throw a NullPointerException rather than
    // return.
    return Preconditions.checkNotNullFromProvides(AppModules.providesDatabaseProvider(context, secureUserInfoManager, aes256Cipher, mapper));
  }
}
