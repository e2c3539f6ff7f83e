package com.brivivel.sydera.views.base;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.MembersInjector;

/**
 * Static setters that write dependencies straight into SCActivity fields; each field stays null
 * until its method runs.
 */
public final class SCActivity_MembersInjector implements MembersInjector {

  /**
   * Writes the cachePrefs field; the method name says only prefs.
   */
  public static void injectPrefs(SCActivity instance, CachePrefs prefs) {
    instance.cachePrefs = prefs;
  }

  /**
   * Writes the cacheTicketManager field; the method name drops the cache prefix.
   */
  public static void injectTicketManager(SCActivity instance, CacheTicketManager cacheTicketManager
      ) {
      instance.cacheTicketManager = cacheTicketManager;
  }

  public static void injectAccountManager(SCActivity instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  /**
   * The use case lands in purchaseHistoryUseCase; a caller that skips this leaves that field null.
   */
  public static void injectPurchaseHistoryUseCase(SCActivity instance,
      GetPurchaseHistorySingleUseCase purchaseHistoryUseCase) {
    instance.purchaseHistoryUseCase = purchaseHistoryUseCase;
  }

  public static void injectNetworkStateRepository(SCActivity instance,
      NetworkStateRepository networkStateRepository) {
    instance.networkStateRepository = networkStateRepository;
  }

  /**
   * Writes the secureUserInfoManager field, not a field named userInfoManager.
   */
  public static void injectUserInfoManager(SCActivity instance, SecureUserInfoManager userInfoManager
      ) {
      instance.secureUserInfoManager = userInfoManager;
  }

  public static void injectTagManager(SCActivity instance, BrivivelTagManager tagManager) {
    instance.brivivelTagManager = tagManager;
  }
}
