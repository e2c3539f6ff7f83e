/*
 * Builds LDContextProvider from the secure user info manager and the customer account manager.
 * create() stores the two providers behind a private constructor. get() reads each provider and
 * passes the cast values to newInstance(), the only place in this factory that calls the
 * LDContextProvider constructor.
 */
package com.brivivel.sydera.logic.launchdarkly;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LDContextProvider_Factory implements Factory {
  private final Provider userInfoManagerProvider;

  private final Provider accountManagerProvider;

  private LDContextProvider_Factory(Provider userInfoManagerProvider,
      Provider accountManagerProvider) {
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public LDContextProvider get() {
    // The argument order, user info manager then account manager, must match newInstance(). Raw
    // providers let a swap compile, and it then fails here at runtime.
    return newInstance((SecureUserInfoManager) userInfoManagerProvider.get(), (CustomerAccountManager) accountManagerProvider.get());
  }

  public static LDContextProvider_Factory create(
      Provider userInfoManagerProvider,
      Provider accountManagerProvider) {
    return new LDContextProvider_Factory(userInfoManagerProvider, accountManagerProvider);
  }

  public static LDContextProvider newInstance(SecureUserInfoManager userInfoManager,
      CustomerAccountManager accountManager) {
    return new LDContextProvider(userInfoManager, accountManager);
  }
}
