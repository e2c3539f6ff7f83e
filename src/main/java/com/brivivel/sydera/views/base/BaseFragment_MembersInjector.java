/*
 * Fills eight service fields on a fragment from eight providers supplied at construction; create
 * is a static factory equal to the constructor. injectMembers asks each provider for one value per
 * call and passes it to a matching static setter. Each setter writes the field directly, so those
 * fields must be visible within this package.
 */
package com.brivivel.sydera.views.base;

import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Keeps providers rather than values, so dependencies are fetched when injectMembers runs, not
   * when the injector is built.
   */
  private final Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider;

  private final Provider<CachePrefs> cachePrefsProvider;

  private final Provider<CacheTicketManager> cacheTicketManagerProvider;

  private final Provider<DatabaseProvider> databaseProviderProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider;

  private final Provider<NetworkStateRepository> networkStateRepositoryProvider;

  private final Provider<BrivivelTagManager> brivivelTagManagerProvider;

  public BaseFragment_MembersInjector(Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<CachePrefs> cachePrefsProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<DatabaseProvider> databaseProviderProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    // Stores the providers as given without calling them, so building the injector creates none of
    // the services.
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.cachePrefsProvider = cachePrefsProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.databaseProviderProvider = databaseProviderProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.myMissingTicketsAlertManagerProvider = myMissingTicketsAlertManagerProvider;
    this.networkStateRepositoryProvider = networkStateRepositoryProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<AnalyticsAppsFlyerManager> analyticsAppsFlyerManagerProvider,
      Provider<CachePrefs> cachePrefsProvider,
      Provider<CacheTicketManager> cacheTicketManagerProvider,
      Provider<DatabaseProvider> databaseProviderProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<MyMissingTicketsAlertManager> myMissingTicketsAlertManagerProvider,
      Provider<NetworkStateRepository> networkStateRepositoryProvider,
      Provider<BrivivelTagManager> brivivelTagManagerProvider) {
    return new BaseFragment_MembersInjector(analyticsAppsFlyerManagerProvider, cachePrefsProvider, cacheTicketManagerProvider, databaseProviderProvider, errorManagerProvider, myMissingTicketsAlertManagerProvider, networkStateRepositoryProvider, brivivelTagManagerProvider);
  }

  /**
   * Every setter overwrites whatever the field already holds, so injecting the same fragment twice
   * replaces all eight fields.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    // Each get is followed at once by its setter, in a fixed order from analytics to the tag
    // manager. If a provider throws, the earlier fields stay set and the later ones are left
    // untouched.
    injectAnalyticsAppsFlyerManager(instance, analyticsAppsFlyerManagerProvider.get());
    injectCachePrefs(instance, cachePrefsProvider.get());
    injectCacheTicketManager(instance, cacheTicketManagerProvider.get());
    injectDatabaseProvider(instance, databaseProviderProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
    injectMyMissingTicketsAlertManager(instance, myMissingTicketsAlertManagerProvider.get());
    injectNetworkStateRepository(instance, networkStateRepositoryProvider.get());
    injectBrivivelTagManager(instance, brivivelTagManagerProvider.get());
  }


  /**
   * Fills the analyticsAppsFlyerManager field.
   */
  public static void injectAnalyticsAppsFlyerManager(BaseFragment instance,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager) {
    // Plain assignment with no null check; passing null clears the field.
    instance.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
  }

  public static void injectCachePrefs(BaseFragment instance, CachePrefs cachePrefs) {
    instance.cachePrefs = cachePrefs;
  }

  public static void injectCacheTicketManager(BaseFragment instance,
      CacheTicketManager cacheTicketManager) {
    instance.cacheTicketManager = cacheTicketManager;
  }

  public static void injectDatabaseProvider(BaseFragment instance,
      DatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectErrorManager(BaseFragment instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  /**
   * Fills the myMissingTicketsAlertManager field.
   */
  public static void injectMyMissingTicketsAlertManager(BaseFragment instance,
      MyMissingTicketsAlertManager myMissingTicketsAlertManager) {
    instance.myMissingTicketsAlertManager = myMissingTicketsAlertManager;
  }

  public static void injectNetworkStateRepository(BaseFragment instance,
      NetworkStateRepository networkStateRepository) {
    instance.networkStateRepository = networkStateRepository;
  }

  public static void injectBrivivelTagManager(BaseFragment instance, BrivivelTagManager tagManager) {
    // Receives the value as tagManager and writes it to the fragment's tag manager field under
    // that field's longer name.
    instance.brivivelTagManager = tagManager;
  }
}
