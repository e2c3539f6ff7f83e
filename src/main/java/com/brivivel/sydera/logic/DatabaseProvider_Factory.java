/*
 * Builds DatabaseProvider instances from a Context, a SecureUserInfoManager, an AES256Cipher and a
 * Json value called scope, each obtained through a Provider. get() pulls one value from every
 * provider per call and hands them to create. Any caller can also use create with values it
 * already has.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.utils.AES256Cipher;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class DatabaseProvider_Factory implements Factory<DatabaseProvider> {
  private Provider contextProvider;

  private Provider secureUserInfoManagerProvider;

  /**
   * Supplies the AES256Cipher passed as create's aES256CipherUtils argument.
   */
  private Provider aES256CipherUtilsProvider;

  private Provider scopeProvider;

  public DatabaseProvider_Factory(Provider contextProvider, Provider secureUserInfoManagerProvider,
      Provider aES256CipherUtilsProvider, Provider scopeProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.aES256CipherUtilsProvider = aES256CipherUtilsProvider;
    this.scopeProvider = scopeProvider;
  }

  public static DatabaseProvider create(Context context,
      SecureUserInfoManager secureUserInfoManager, AES256Cipher aES256CipherUtils,
      Json scope) {
    return new DatabaseProvider(context, secureUserInfoManager, aES256CipherUtils, scope);
  }

  /**
   * No instance is cached, so each call constructs another DatabaseProvider.
   */
  @Override
  public DatabaseProvider get() {
    return create((Context) contextProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (AES256Cipher) aES256CipherUtilsProvider.get(),
        (Json) scopeProvider.get());
  }
}
