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

/**
 * Each static method assigns one dependency directly into a BaseFragment field, so those fields
 * must be non-private and stay null until injected.
 */
public final class BaseFragment_MembersInjector implements MembersInjector {

  /**
   * The parameter type is AnalyticsAppsFlyerManager although the method name says only analytics.
   */
  public static void injectAnalyticsManager(BaseFragment instance,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager) {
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
   * Fills the myMissingTicketsAlertManager field despite the shorter method name.
   */
  public static void injectMissingTicketsAlertManager(BaseFragment instance,
      MyMissingTicketsAlertManager myMissingTicketsAlertManager) {
    instance.myMissingTicketsAlertManager = myMissingTicketsAlertManager;
  }

  public static void injectNetworkStateRepository(BaseFragment instance,
      NetworkStateRepository networkStateRepository) {
    instance.networkStateRepository = networkStateRepository;
  }

  public static void injectTagManager(BaseFragment instance, BrivivelTagManager tagManager) {
    instance.brivivelTagManager = tagManager;
  }
}
