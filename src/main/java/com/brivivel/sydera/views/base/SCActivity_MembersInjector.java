/*
 * Fills seven fields on an activity from providers captured at construction, among them account,
 * purchase-history and secure user-info services. injectMembers reads each provider once per call,
 * in declaration order, and hands each value to a static setter that assigns the field directly;
 * create only forwards to the constructor. The setters are public and static, so a caller can also
 * set one field alone, for example to substitute a single dependency.
 */
package com.brivivel.sydera.views.base;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SCActivity_MembersInjector implements MembersInjector<SCActivity> {
  private final Provider<CachePrefs> cachePrefsProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<CustomerAccountManager> customerAccountManagerProvider;

  /**
   * Feeds the field purchaseHistoryUseCase, which is shorter than the type name; the setter name
   * follows the field, not the type.
   */
  private final Provider<GetPurchaseHistorySingleUseCase> purchaseHistoryUseCaseProvider;

  private final Provider<NetworkStateRepository> networkStateRepositoryProvider;

  private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  public SCActivity_MembersInjector(Provider<CachePrefs> cachePrefsProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<CustomerAccountManager> customerAccountManagerProvider,
      Provider<GetPurchaseHistorySingleUseCase> purchaseHistoryUseCaseProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    // Keeps the providers without invoking them, so no service is created until injectMembers
    // runs.
    this.cachePrefsProvider = cachePrefsProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.customerAccountManagerProvider = customerAccountManagerProvider;
    this.purchaseHistoryUseCaseProvider = purchaseHistoryUseCaseProvider;
    this.networkStateRepositoryProvider = networkStateRepositoryProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  public static MembersInjector<SCActivity> create(Provider<CachePrefs> cachePrefsProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<CustomerAccountManager> customerAccountManagerProvider,
      Provider<GetPurchaseHistorySingleUseCase> purchaseHistoryUseCaseProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    return new SCActivity_MembersInjector(cachePrefsProvider, cacheTicketManagerProvider, customerAccountManagerProvider, purchaseHistoryUseCaseProvider, networkStateRepositoryProvider, secureUserInfoManagerProvider, brivivelTagManagerProvider);
  }

  @Override
  public void injectMembers(SCActivity instance) {
    injectCachePrefs(instance, cachePrefsProvider.get());
    injectCacheTicketManager(instance, cacheTicketManagerProvider.get());
    injectCustomerAccountManager(instance, customerAccountManagerProvider.get());
    // Cache prefs and the cache ticket manager are written before the account and user-info
    // services, and the tag manager comes last. A provider that throws stops the sequence at that
    // point.
    injectPurchaseHistoryUseCase(instance, purchaseHistoryUseCaseProvider.get());
    injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
    injectSecureUserInfoManager(instance, secureUserInfoManagerProvider.get());
    injectBrivivelTagManager(instance, brivivelTagManagerProvider.get());
  }


  /**
   * Writes the cachePrefs field.
   */
  public static void injectCachePrefs(SCActivity instance, CachePrefs prefs) {
    // The parameter is called prefs rather than cachePrefs; the target is still the cachePrefs
    // field.
    instance.cachePrefs = prefs;
  }

  /**
   * Writes the cacheTicketManager field.
   */
  public static void injectCacheTicketManager(SCActivity instance, CacheTicketManager cacheTicketManager
      ) {
      // No null check; a null argument leaves the field null.
      instance.cacheTicketManager = cacheTicketManager;
  }

  public static void injectCustomerAccountManager(SCActivity instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  public static void injectPurchaseHistoryUseCase(SCActivity instance,
      GetPurchaseHistorySingleUseCase purchaseHistoryUseCase) {
    instance.purchaseHistoryUseCase = purchaseHistoryUseCase;
  }

  public static void injectNetworkStateRepository(SCActivity instance,
      NetworkStateRepository networkStateRepository) {
    instance.networkStateRepository = networkStateRepository;
  }

  /**
   * Writes the secureUserInfoManager field.
   */
  public static void injectSecureUserInfoManager(SCActivity instance, SecureUserInfoManager userInfoManager
      ) {
      // Writes the parameter userInfoManager into secureUserInfoManager and reads or changes
      // nothing else.
      instance.secureUserInfoManager = userInfoManager;
  }

  public static void injectBrivivelTagManager(SCActivity instance, BrivivelTagManager tagManager) {
    instance.brivivelTagManager = tagManager;
  }
}
