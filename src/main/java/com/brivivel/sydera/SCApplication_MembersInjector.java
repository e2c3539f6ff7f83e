/*
 * Writes dependencies into fields of an SCApplication, with one static method per field that
 * assigns its argument by reference and does nothing else. The methods share no state and need no
 * order among themselves, but each field stays at its default until its method runs. The class
 * does not implement MembersInjector; its methods are static and are called directly.
 */
package com.brivivel.sydera;

import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerLib;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.LDClient;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.model.corporate.ConversionListener;
import com.brivivel.sydera.model.preferences.UIPrefs;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SCApplication_MembersInjector {
  public static void injectDatabaseProvider(SCApplication instance,
      DatabaseProvider databaseProvider) {
    // The parameter and field names differ: the DatabaseProvider goes into the field named
    // databaseManager.
    instance.databaseManager = databaseProvider;
  }

  public static void injectBaseDependency(SCApplication instance, Provider baseDependency) {
    // Stores the raw Provider itself, not a value drawn from it; no get is called here.
    instance.activityComponentsBuilder = baseDependency;
  }

  public static void injectAppsFlyer(SCApplication instance, AppsFlyerLib appsFlyer) {
    instance.appsFlyerLib = appsFlyer;
  }

  public static void injectConversionListener(SCApplication instance,
      ConversionListener conversionListener) {
    instance.conversionListener = conversionListener;
  }

  public static void injectCustomerAccountManager(SCApplication instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  public static void injectCustomerAccountPrefs(SCApplication instance,
      CustomerAccountPrefs customerAccountPrefs) {
    instance.customerAccountPrefs = customerAccountPrefs;
  }

  public static void injectSharedPreferences(SCApplication instance,
      SharedPreferences deviceSettingsSharedPrefs) {
    // The SharedPreferences argument lands in deviceSettingsSharedPrefs, so the method name does
    // not match the field.
    instance.deviceSettingsSharedPrefs = deviceSettingsSharedPrefs;
  }

  public static void injectFavouritesManager(SCApplication instance,
      FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  public static void injectServerTimeUseCase(SCApplication instance,
      GetServerTimeSingleUseCase getServerTimeSingleUseCase) {
    // Assigns to getServerTimeSingleUseCase, a field whose name differs from that of this method.
    instance.getServerTimeSingleUseCase = getServerTimeSingleUseCase;
  }

  public static void injectLDClient(SCApplication instance, LDClient ldClient) {
    instance.ldClient = ldClient;
  }

  public static void injectNetworkStateRepository(SCApplication instance,
      NetworkStateRepository networkStateRepository) {
    instance.networkStateRepository = networkStateRepository;
  }

  public static void injectSecureUserInfoManager(SCApplication instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectBrivivelTagManager(SCApplication instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }

  public static void injectUIPrefs(SCApplication instance, UIPrefs uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }
}
