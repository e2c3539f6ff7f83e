/*
 * Builds MobileBasketRepository instances from a Context, a SecureUserInfoManager and a
 * MobileBasketService, each held as a Provider. get() reads all three per call and passes them to
 * create in the constructor's order. create also accepts the values directly, for callers that
 * bypass the providers.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.service.MobileBasketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MobileBasketRepository_Factory implements Factory<MobileBasketRepository> {
  private Provider contextProvider;

  private Provider secureUserInfoManagerProvider;

  private Provider mobileBasketServiceProvider;

  public MobileBasketRepository_Factory(Provider contextProvider,
      Provider secureUserInfoManagerProvider, Provider mobileBasketServiceProvider) {
    this.contextProvider = contextProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.mobileBasketServiceProvider = mobileBasketServiceProvider;
  }

  public static MobileBasketRepository create(Context context,
      SecureUserInfoManager secureUserInfoManager, MobileBasketService mobileBasketService) {
    return new MobileBasketRepository(context, secureUserInfoManager, mobileBasketService);
  }

  /**
   * No result is kept, so repeated calls return distinct repositories.
   */
  @Override
  public MobileBasketRepository get() {
    return create((Context) contextProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (MobileBasketService) mobileBasketServiceProvider.get());
  }
}
