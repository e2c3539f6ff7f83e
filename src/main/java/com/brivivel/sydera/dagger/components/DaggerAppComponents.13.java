package com.brivivel.sydera.dagger.components;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.basemvp.BaseDialog_MembersInjector;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.BiometricPromptManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.views.account.signin.LoginFragment;
import com.brivivel.sydera.views.account.signin.LoginFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragment_MembersInjector;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.payment.MainCheckoutTermsAndConditionsFragment;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutFragment;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutFragment_MembersInjector;
import com.brivivel.sydera.views.buytickets.multibuy.MultibuyDialog;
import com.brivivel.sydera.views.core.mvvm.ViewModelFactory;
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment;
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPlannerFragment;
import com.brivivel.sydera.views.planner.JourneyPlannerFragment_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubeFragment;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubeFragment_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyResultListFragment;
import com.brivivel.sydera.views.planner.JourneyResultListFragment_MembersInjector;
import com.brivivel.sydera.views.planner.PlannerCache;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingFragment;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingFragment_MembersInjector;
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNew;
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNew_MembersInjector;
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsFragment;
import com.brivivel.sydera.views.plannernew.map.LocationOnMapFragment;
import com.brivivel.sydera.views.plannernew.results.JourneyPlannerResultsFragment;
import factory.TicketListFactory;

/**
 * Holds the member-injection code for fragments and dialogs. Each injectX method fills one
 * screen's fields and returns the same object, so a caller can inject and use it in one
 * expression.
 */
public final class DaggerAppComponents {

    // Injects dependencies into individual fragments and dialogs.
    private static final class FragmentComponentsImpl implements FragmentComponents {
        /**
         * Every dependency below comes from this parent component's providers. Whether a get()
         * returns a shared or a fresh object depends on how each provider is built there, not on
         * anything in this class.
         */
        private final AppComponentsImpl appComponentsImpl;

        /**
         * Dialog-style screens get only a presenter. It is built by a local factory method on
         * every call, so each injected dialog gets its own presenter and not one shared with
         * earlier instances.
         */
        private JourneyPlannerResultsFragment injectJourneyPlannerResultsFragment(JourneyPlannerResultsFragment fragment) {
        BaseDialog_MembersInjector.injectPresenter(fragment, journeyPlannerResultsPresenter());
        return fragment;

        }

        /**
         * Fields are set in class-hierarchy order: BaseFragment members first, then
         * BaseFragmentWithTopBar, then the concrete fragment's own. Any code in a subclass
         * injector that reads base fields therefore sees them already set. Keep this order when
         * adding fields.
         */
        private JourneyDetailsSlidingFragment injectJourneyDetailsSlidingFragment(JourneyDetailsSlidingFragment instance) {
        // The cast is needed because the parent's provider fields are not typed with these
        // classes. A provider wired to the wrong type fails here with a ClassCastException at
        // injection time, not at build time.
        BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        // These three fields are the only ones specific to this fragment. Its base fields are the
        // same nine that every BaseFragment subclass in this class receives.
        JourneyDetailsSlidingFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentsImpl.viewModelFactoryProvider.get());
        JourneyDetailsSlidingFragment_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyDetailsSlidingFragment_MembersInjector.injectPlannerCache(instance, (PlannerCache) appComponentsImpl.plannerCacheProvider.get());
        return instance;

        }

        /**
         * Same presenter-only pattern as the results screen. A new presenter is created on each
         * injection.
         */
        private LegDetailsFragment injectLegDetailsFragment(LegDetailsFragment fragment) {
        BaseDialog_MembersInjector.injectPresenter(fragment, legDetailsPresenter());
        return fragment;

        }

        /**
         * Same presenter-only pattern. MultibuyDialog takes its presenter through the BaseDialog
         * injector, like the planner dialogs above.
         */
        private MultibuyDialog injectMultibuyDialog(MultibuyDialog fragment) {
        BaseDialog_MembersInjector.injectPresenter(fragment, multibuyPresenter());
        return fragment;

        }

        /**
         * This fragment derives from the basemvp BaseFragment, not the views.base one, so it skips
         * the nine shared base fields and gets a presenter instead.
         */
        private JourneyPlannerFragmentNew injectJourneyPlannerFragmentNew(JourneyPlannerFragmentNew instance) {
        // This name is fully qualified because the simple name BaseFragment_MembersInjector is
        // already imported from views.base. Changing it to the short name would silently call the
        // other injector.
        com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, journeyPlannerPresenterNew());
        // Here the subclass fields follow the presenter, so the presenter is in place before any
        // of these are assigned.
        JourneyPlannerFragmentNew_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyPlannerFragmentNew_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
        JourneyPlannerFragmentNew_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        JourneyPlannerFragmentNew_MembersInjector.injectUIPrefs(instance, (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
        return instance;

        }

        /**
         * The older planner screen uses the views.base hierarchy, unlike
         * JourneyPlannerFragmentNew. It receives location data through injectLocationData rather
         * than injectLocationLiveData, but from the same provider.
         */
        private JourneyPlannerFragment injectJourneyPlannerFragment(JourneyPlannerFragment instance) {
        BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        JourneyPlannerFragment_MembersInjector.injectLocationData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyPlannerFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
        return instance;

        }

        /**
         * Presenter-only injection, built fresh per call like the other dialog-style screens.
         */
        private LocationOnMapFragment injectLocationOnMapFragment(LocationOnMapFragment fragment) {
        BaseDialog_MembersInjector.injectPresenter(fragment, locationOnMapPresenter());
        return fragment;

        }

        /**
         * The checkout screen adds payment, user-info and analytics-prefs fields on top of the
         * shared base set.
         */
        private MainCheckoutFragment injectMainCheckoutFragment(MainCheckoutFragment instance) {
        BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        MainCheckoutFragment_MembersInjector.injectTakePaymentRepository(instance, (TakePaymentRepository) appComponentsImpl.providesTakePaymentRepositoryProvider.get());
        MainCheckoutFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
        MainCheckoutFragment_MembersInjector.injectAnalyticsCachePrefs(instance, (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get());
        // The ticket list does not come from a parent provider.
        // TicketListFactory.provideTicketList() is called directly on every injection, so each
        // checkout fragment gets whatever that static call returns at that moment.
        MainCheckoutFragment_MembersInjector.injectTicketList(instance, TicketListFactory.provideTicketList());
        return instance;

        }

        /**
         * Base set, then rating, user info, location and planner cache. The planner cache comes
         * from the same parent provider that JourneyDetailsSlidingFragment uses.
         */
        private JourneyResultListFragment injectJourneyResultListFragment(JourneyResultListFragment instance) {
        BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        JourneyResultListFragment_MembersInjector.injectRatingManager(instance, (RatingManager) appComponentsImpl.providesRatingManagerProvider.get());
        JourneyResultListFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
        JourneyResultListFragment_MembersInjector.injectLocationData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyResultListFragment_MembersInjector.injectPlannerCache(instance, (PlannerCache) appComponentsImpl.plannerCacheProvider.get());
        return instance;

        }

        /**
         * Login needs only the base set plus the biometric prompt manager.
         */
        private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        LoginFragment_MembersInjector.injectBiometricPromptManager(instance, (BiometricPromptManager) appComponentsImpl.providesBiometricPromptManagerProvider.get());
        return instance;

        }

        /**
         * This terms screen is injected through MobilePagesFeedBaseFragment_MembersInjector, so
         * its one extra field is the secure API repository that the mobile pages feed base uses.
         * If the class stops extending that base, this call no longer compiles.
         */
        private MainCheckoutTermsAndConditionsFragment injectMainCheckoutTermsAndConditionsFragment(MainCheckoutTermsAndConditionsFragment instance) {
        BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        // The repository comes from providesMobileSecureApiServiceProvider, the same provider used
        // by injectMobilePagesFeedBaseFragment.
        MobilePagesFeedBaseFragment_MembersInjector.injectSecureApiServiceRepository(instance, (SecureApiServiceRepository) appComponentsImpl.providesMobileSecureApiServiceProvider.get());
        return instance;

        }

        /**
         * Besides the base set, this screen takes location and a FavouritesManager.
         * FavouritesManager comes from a binds-style provider, which maps an interface to an
         * implementation in the parent component.
         */
        private JourneyPlannerOxfordTubeFragment injectJourneyPlannerOxfordTubeFragment(JourneyPlannerOxfordTubeFragment instance) {
        BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        JourneyPlannerOxfordTubeFragment_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
        JourneyPlannerOxfordTubeFragment_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get());
        return instance;

        }

        /**
         * This injects fields for the feed base class itself. Subclasses such as the terms screen
         * repeat the same calls in their own methods rather than delegating here, so a new base
         * field must be added to every such method.
         */
        private MobilePagesFeedBaseFragment injectMobilePagesFeedBaseFragment(MobilePagesFeedBaseFragment instance) {
        BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
        BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
        BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
        BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
        BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
        BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
        BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
        MobilePagesFeedBaseFragment_MembersInjector.injectSecureApiServiceRepository(instance, (SecureApiServiceRepository) appComponentsImpl.providesMobileSecureApiServiceProvider.get());
        return instance;

        }
    }
}
