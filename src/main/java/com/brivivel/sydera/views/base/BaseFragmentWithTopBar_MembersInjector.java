/*
 * Holds nine javax.inject providers, one per dependency of the fragment, and fills a
 * BaseFragmentWithTopBar through Dagger's MembersInjector contract. The constructor and create
 * only store the providers, and nothing is fetched until injectMembers runs. Each injectMembers
 * call then asks every provider for a value once and writes it into the instance. The eight
 * inherited values go through BaseFragment_MembersInjector's static setters, and the last goes
 * through this class's own static setter.
 */
package com.brivivel.sydera.views.base;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the notification audit event manager straight into the fragment's field; the
 * BaseFragment fields are set through BaseFragment_MembersInjector.
 */
public final class BaseFragmentWithTopBar_MembersInjector implements MembersInjector<BaseFragmentWithTopBar> {
  /**
   * Each provider is read only in injectMembers, so values are obtained at injection time for each
   * instance injected, not when this injector is built.
   */
  private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

  private final Provider<CachePrefs> cachePrefsProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<DatabaseProvider> databaseProviderProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider;

  private final Provider<NetworkStateRepository> networkStateRepositoryProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  private final Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider;

  /**
   * The nine provider types all differ, so passing arguments in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public BaseFragmentWithTopBar_MembersInjector(Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<CachePrefs> cachePrefsProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<DatabaseProvider> databaseProviderProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider) {
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.cachePrefsProvider = cachePrefsProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.databaseProviderProvider = databaseProviderProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
    this.networkStateRepositoryProvider = networkStateRepositoryProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.notificationAuditEventManagerProvider = notificationAuditEventManagerProvider;
  }

  /**
   * Static factory with the same parameter order, returning the MembersInjector interface so
   * callers need not name this class.
   */
  public static MembersInjector<BaseFragmentWithTopBar> create(Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<CachePrefs> cachePrefsProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<DatabaseProvider> databaseProviderProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider,
      Provider<NotificationAuditEventManager> notificationAuditEventManagerProvider) {
    return new BaseFragmentWithTopBar_MembersInjector(analyticsAppsFlyerManagerProvider, cachePrefsProvider, cacheTicketManagerProvider, databaseProviderProvider, errorManagerProvider, myMissingTicketsAlertManagerProvider, networkStateRepositoryProvider, brivivelTagManagerProvider, notificationAuditEventManagerProvider);
  }

  /**
   * Calls get() on each provider exactly once per instance, so injecting two fragments asks each
   * provider twice.
   */
  @Override
  public void injectMembers(BaseFragmentWithTopBar instance) {
    BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, analyticsAppsFlyerManagerProvider.get());
    BaseFragment_MembersInjector.injectCachePrefs(instance, cachePrefsProvider.get());
    BaseFragment_MembersInjector.injectCacheTicketManager(instance, cacheTicketManagerProvider.get());
    BaseFragment_MembersInjector.injectDatabaseProvider(instance, databaseProviderProvider.get());
    BaseFragment_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, myMissingTicketsAlertManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
    BaseFragment_MembersInjector.injectBrivivelTagManager(instance, brivivelTagManagerProvider.get());
    // Runs after the eight inherited fields are set, so by the time this field is written the base
    // fragment's dependencies are already in place.
    injectNotificationAuditEventManager(instance, notificationAuditEventManagerProvider.get());
  }


  /**
   * Public and static so the field can be set without building this injector, which is how
   * injectMembers itself uses it.
   */
  public static void injectNotificationAuditEventManager(BaseFragmentWithTopBar instance,
      NotificationAuditEventManager notificationAuditEventManager) {
    // Plain field assignment with no null check; the field must be reachable from this package, so
    // it cannot be private.
    instance.notificationAuditEventManager = notificationAuditEventManager;
  }
}
