package com.brivivel.sydera.dagger.components;

import com.brivivel.sydera.basemvp.BaseDialog_MembersInjector;
import com.brivivel.sydera.views.account.EditMyAccountFragment;
import com.brivivel.sydera.views.account.EditMyAccountFragment_MembersInjector;
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordFragment;
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragment_MembersInjector;
import com.brivivel.sydera.views.drawer.DrawerFragment;
import com.brivivel.sydera.views.drawer.DrawerFragment_MembersInjector;
import com.brivivel.sydera.views.home.ExploreFragment;
import com.brivivel.sydera.views.home.ExploreFragment_MembersInjector;
import com.brivivel.sydera.views.home.ExploreOxtubeFragment;
import com.brivivel.sydera.views.home.ExploreOxtubeFragment_MembersInjector;
import com.brivivel.sydera.views.home.favourites.edit.EditFavouritePlacesFragment;
import com.brivivel.sydera.views.picker.search.ExplorerSearchFragment;
import com.brivivel.sydera.views.picker.search.ExplorerSearchFragment_MembersInjector;
import com.brivivel.sydera.views.planner.details.JourneyDetailsFragment;
import com.brivivel.sydera.views.planner.disruptions.DisruptionsFragment;
import com.brivivel.sydera.views.planner.disruptions.DisruptionsFragment_MembersInjector;
import com.brivivel.sydera.views.plannernew.details.JourneyDetailsNewFragment;
import com.brivivel.sydera.views.plannernew.disruptions.DisruptionsFragmentNew;

/**
 * Holds the generated component classes. Members are set on each object by static injector
 * helpers, not by constructors, so every field an injector sets must already be reachable from
 * this class.
 */
public final class DaggerAppComponents {

  /** Injects the dependencies of fragments from the application component's providers. */
  private static final class FragmentComponentsImpl implements FragmentComponents {
    /**
     * The only source of application-wide providers for fragment injection. Every dependency,
     * apart from the presenters built locally in this class, comes through this reference.
     */
    private final AppComponentsImpl appComponentsImpl;

    /**
     * Base-class members go in first, then the top-bar member, and the member declared on the
     * concrete type goes in last. A fragment that reads a base member from its own setter
     * therefore finds it already set.
     */
    private DisruptionsFragment injectDisruptionsFragment(DisruptionsFragment instance) {
      // Each provider's get() is called once per injected instance. Whether the object is shared
      // or new depends on that provider's scope, not on this method.
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      // Only fragments that extend the top-bar base receive this manager. The other fragments
      // injected with the same base members skip this call.
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // The planner cache is the one member specific to this type. If it is dropped, the fragment
      // keeps a null field even though the base members are filled.
      DisruptionsFragment_MembersInjector.injectPlannerCache(instance, appComponentsImpl.plannerCacheProvider.get());
      return instance;
    }

    /**
     * Dialog-based screens receive only a presenter, built fresh by a local factory method on
     * every injection. They get none of the base fragment managers.
     */
    private DisruptionsFragmentNew injectDisruptionsFragmentNew(DisruptionsFragmentNew instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, disruptionsPresenter());
      return instance;
    }

    /**
     * The drawer gets the base members but not the top-bar audit manager, so it must not depend on
     * that field.
     */
    private DrawerFragment injectDrawerFragment(DrawerFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      // The account, user info and feature flag members are injected after the base members. The
      // drawer can therefore read both sets once injection returns.
      DrawerFragment_MembersInjector.injectSecureUserInfoManager(
          instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      DrawerFragment_MembersInjector.injectCustomerAccountManager(
          instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      DrawerFragment_MembersInjector.injectFeatureFlagManager(
          instance, appComponentsImpl.featureFlagManagerProvider.get());
      return instance;
    }

    /**
     * Like the other dialog screens, this takes a single presenter from a factory method. No
     * application managers are injected directly.
     */
    private EditFavouritePlacesFragment injectEditFavouritePlacesFragment(
        EditFavouritePlacesFragment instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, editFavouritePlacesPresenter());
      return instance;
    }

    /**
     * The account editing screen takes the base and top-bar members, then its own account members.
     * Its universities use case comes from a factory method on the application component rather
     * than a provider field.
     */
    private EditMyAccountFragment injectEditMyAccountFragment(EditMyAccountFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      EditMyAccountFragment_MembersInjector.injectSecureUserInfoManager(
          instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      EditMyAccountFragment_MembersInjector.injectCustomerAccountManager(
          instance, appComponentsImpl.providesCustomerAccountManagerProvider.get());
      // A use case is built through a method call, not a provider's get(). Each injection may
      // therefore receive its own instance.
      EditMyAccountFragment_MembersInjector.injectGetUniversitiesUseCase(instance, appComponentsImpl.getUniversitiesUseCase());
      // The secure API repository is filled from the mobile secure API service provider. Changing
      // the binding of that provider changes what this field holds.
      EditMyAccountFragment_MembersInjector.injectSecureApiServiceRepository(
          instance, appComponentsImpl.providesMobileSecureApiServiceProvider.get());
      return instance;
    }

    /**
     * The explore screen gets location, favourites, rating, user info, UI preferences and geocoder
     * members on top of the shared base and top-bar members.
     */
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      ExploreFragment_MembersInjector.injectLocationLiveData(
          instance, appComponentsImpl.providesLocationLiveDataProvider.get());
      ExploreFragment_MembersInjector.injectMyLocationManager(
          instance, appComponentsImpl.providesMyLocationManagerProvider.get());
      ExploreFragment_MembersInjector.injectFavouritesManager(instance, appComponentsImpl.bindsFavouritesManagerProvider.get());
      ExploreFragment_MembersInjector.injectRatingManager(instance, appComponentsImpl.providesRatingManagerProvider.get());
      ExploreFragment_MembersInjector.injectSecureUserInfoManager(
          instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      ExploreFragment_MembersInjector.injectUiPrefs(instance, appComponentsImpl.providesUIPrefsProvider.get());
      // The geocoder is injected here but not into the Oxtube variant. Code shared between the two
      // explore screens must not assume it is present.
      ExploreFragment_MembersInjector.injectGeocoder(instance, appComponentsImpl.providesGeocoderProvider.get());
      return instance;
    }

    /**
     * This takes the same location, favourites, rating, preferences and user members as the
     * standard explore screen, without the geocoder. The relative order of UI preferences and user
     * info differs, which does not matter because each setter is independent.
     */
    private ExploreOxtubeFragment injectExploreOxtubeFragment(ExploreOxtubeFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectLocationLiveData(
          instance, appComponentsImpl.providesLocationLiveDataProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectMyLocationManager(
          instance, appComponentsImpl.providesMyLocationManagerProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectFavouritesManager(
          instance, appComponentsImpl.bindsFavouritesManagerProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectRatingManager(
          instance, appComponentsImpl.providesRatingManagerProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectUiPrefs(instance, appComponentsImpl.providesUIPrefsProvider.get());
      ExploreOxtubeFragment_MembersInjector.injectSecureUserInfoManager(
          instance, appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      return instance;
    }

    /**
     * The search screen adds a search history manager to the location and favourites members. It
     * gets no rating or preferences members.
     */
    private ExplorerSearchFragment injectExplorerSearchFragment(ExplorerSearchFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      ExplorerSearchFragment_MembersInjector.injectLocationLiveData(
          instance, appComponentsImpl.providesLocationLiveDataProvider.get());
      ExplorerSearchFragment_MembersInjector.injectMyLocationManager(
          instance, appComponentsImpl.providesMyLocationManagerProvider.get());
      ExplorerSearchFragment_MembersInjector.injectFavouritesManager(instance, appComponentsImpl.bindsFavouritesManagerProvider.get());
      ExplorerSearchFragment_MembersInjector.injectSearchHistoryManager(
          instance, appComponentsImpl.providesSearchHistoryManagerProvider.get());
      return instance;
    }

    /**
     * The forgot password screen skips the top-bar audit manager. Its presenter comes from a
     * factory method, so a new presenter is made per injection.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      ForgotPasswordFragment_MembersInjector.injectPresenter(instance, forgotPasswordPresenter());
      return instance;
    }

    /**
     * Only base and top-bar members are injected, since this type declares no injected members of
     * its own.
     */
    private JourneyDetailsFragment injectJourneyDetailsFragment(JourneyDetailsFragment instance) {
      BaseFragment_MembersInjector.injectBrivivelTagManager(
          instance, appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(
          instance, appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(
          instance, appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(
          instance, appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(
          instance, appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(
          instance, appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(
          instance, appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(
          instance, appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      return instance;
    }

    /**
     * The new journey details screen is a dialog. Like the other new-style screens, it gets only a
     * locally built presenter.
     */
    private JourneyDetailsNewFragment injectJourneyDetailsNewFragment(
        JourneyDetailsNewFragment instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, journeyDetailsNewPresenter());
      return instance;
    }
  }
}
