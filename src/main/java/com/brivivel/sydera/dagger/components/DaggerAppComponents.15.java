package com.brivivel.sydera.dagger.components;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.basemvp.BaseDialog_MembersInjector;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.qr.QrOrderManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.views.account.register.RegisterFragment;
import com.brivivel.sydera.views.account.register.RegisterFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseDialogFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragment_MembersInjector;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment;
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment_MembersInjector;
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerFragment;
import com.brivivel.sydera.views.buy.ticketsviews.TicketInformationFragment;
import com.brivivel.sydera.views.dialog.AppReviewPresenter;
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlaceFragment;
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlaceFragment_MembersInjector;
import com.brivivel.sydera.views.home.mytickets.confirmation.PaymentSuccessfulFragment;
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragment;
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragment_MembersInjector;
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragment;
import com.brivivel.sydera.views.menu.termsandconditions.TermsAndConditionsFragment;
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment_MembersInjector;
import com.brivivel.sydera.views.planner.details.JourneyDetailsHelper;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyFragment;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyFragment_MembersInjector;
import com.brivivel.sydera.views.plannernew.tickets.TicketForYourJourneyFragmentNew;
import com.brivivel.sydera.views.purchase.PurchaseHistoryFragment;
import com.brivivel.sydera.views.ratemyride.RateMyRideDialog;
import com.brivivel.sydera.views.tickets.TicketsFragment;

import payment.BpsModuleFactory;

public final class DaggerAppComponents {
  // Injects fragments and dialogs with dependencies taken from the app component.
  private static final class FragmentComponentsImpl implements FragmentComponents {
    private final AppComponentsImpl appComponentsImpl;

    private TicketsFragment injectTicketsFragment(TicketsFragment instance) {
      // Each call builds the presenter through ticketsPresenter() and sets it on the instance, so
      // a fragment recreated by the system gets a presenter tied to the new instance rather than
      // to the one it replaced.
      com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, ticketsPresenter());
      return instance;
    }

    private TicketInformationFragment injectTicketInformationFragment(
        TicketInformationFragment instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, ticketInformationPresenter());
      return instance;
    }

    private RecentlyPurchasedFragment injectRecentlyPurchasedFragment(
        RecentlyPurchasedFragment instance) {
      // Members declared on the base fragment are set first and subclass members last, following
      // the class hierarchy. A subclass that reads a base member while its own are being set
      // therefore finds it already filled. Keep this order when adding fields.
      BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      // Only fragments with a top bar take the audit event manager. Fragments injected without
      // this line, such as RegisterFragment, never have that field set by this component.
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // These three are RecentlyPurchasedFragment's own fields. They are injected after all
      // inherited members.
      RecentlyPurchasedFragment_MembersInjector.injectOrderServiceRepository(instance, (OrderServiceRepository) appComponentsImpl.providesOrderServiceRepositoryProvider.get());
      RecentlyPurchasedFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      RecentlyPurchasedFragment_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      return instance;
    }

    private TicketForYourJourneyFragment injectTicketForYourJourneyFragment(
        TicketForYourJourneyFragment instance) {
      BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // These are TicketForYourJourneyFragment's own dependencies. The analytics prefs come from
      // providesAnalyticsCachePrefsProvider, which is a different provider from the CachePrefs one
      // used above.
      TicketForYourJourneyFragment_MembersInjector.injectJourneyDetailsHelper(instance, (JourneyDetailsHelper) appComponentsImpl.providesJourneyDetailsHelperProvider.get());
      TicketForYourJourneyFragment_MembersInjector.injectRatingManager(instance, (RatingManager) appComponentsImpl.providesRatingManagerProvider.get());
      TicketForYourJourneyFragment_MembersInjector.injectFirebaseAnalyticsCachePrefs(instance, (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get());
      TicketForYourJourneyFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      return instance;
    }

    /**
     * This dialog fragment receives only the tag manager. None of the other base fragment members
     * are set, so it must not rely on them.
     */
    private TicketFinderJourneyPlannerFragment injectTicketFinderJourneyPlannerFragment(
        TicketFinderJourneyPlannerFragment instance) {
      BaseDialogFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return instance;
    }

    /**
     * RegisterFragment gets the base fragment members but no NotificationAuditEventManager. Its
     * account-related fields are set last.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      RegisterFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      RegisterFragment_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      return instance;
    }

    private SetupFavouritePlaceFragment injectSetupFavouritePlaceFragment(
        SetupFavouritePlaceFragment instance) {
      // The presenter is set before LocationLiveData. Both are in place only once this method
      // returns, so neither should be read during injection.
      BaseDialog_MembersInjector.injectPresenter(instance, setupFavouritePlacePresenter());
      SetupFavouritePlaceFragment_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      return instance;
    }

    private QRTicketTransferFragment injectQRTicketTransferFragment(
        QRTicketTransferFragment instance) {
      BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // QrOrderManager is the only field specific to QR transfer. Everything above it matches the
      // common base fragment set.
      QRTicketTransferFragment_MembersInjector.injectQrOrderManager(instance, (QrOrderManager) appComponentsImpl.providesQrOrderManagerProvider.get());
      return instance;
    }

    /**
     * Only the base and top-bar members are injected here. PurchaseHistoryFragment has no injected
     * fields of its own in this component.
     */
    private PurchaseHistoryFragment injectPurchaseHistoryFragment(
        PurchaseHistoryFragment instance) {
      BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      return instance;
    }

    private TicketForYourJourneyFragmentNew injectTicketForYourJourneyFragmentNew(
        TicketForYourJourneyFragmentNew instance) {
      // The new journey ticket screen receives only a presenter. Unlike
      // TicketForYourJourneyFragment, it gets no base fragment members here.
      BaseDialog_MembersInjector.injectPresenter(instance, ticketForYourJourneyPresenterNew());
      return instance;
    }

    private PrivacyPolicyFragment injectPrivacyPolicyFragment(PrivacyPolicyFragment instance) {
      BaseFragment_MembersInjector.injectTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
      BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
      BaseFragment_MembersInjector.injectMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
      BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
      BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // The privacy policy and terms screens share the mobile pages feed base, so both take the
      // same SecureApiServiceRepository binding. A change to
      // providesMobileSecureApiServiceProvider affects both screens.
      MobilePagesFeedBaseFragment_MembersInjector.injectSecureApiServiceRepository(instance, (SecureApiServiceRepository) appComponentsImpl.providesMobileSecureApiServiceProvider.get());
      return instance;
    }

    private TermsAndConditionsFragment injectTermsAndConditionsFragment(
        TermsAndConditionsFragment instance) {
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

    private RateMyRideDialog injectRateMyRideDialog(RateMyRideDialog instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, rateMyRidePresenter());
      return instance;
    }

    private PaymentSuccessfulFragment injectPaymentSuccessfulFragment(
        PaymentSuccessfulFragment instance) {
      BaseDialog_MembersInjector.injectPresenter(instance, paymentSuccessfulPresenter());
      return instance;
    }

    /**
     * Every call creates a new AppReviewPresenter, so callers that need one shared instance must
     * hold on to the result. The BPS module is read from the app component through its static
     * accessor and passed to BpsModuleFactory.provide on each call. The arguments must stay in
     * constructor order: BPS value, UI prefs, review manager, tag manager, secure user info
     * manager.
     */
    AppReviewPresenter appReviewPresenter() {
      return new AppReviewPresenter(BpsModuleFactory.provide(AppComponentsImpl.getBpsModule(appComponentsImpl)), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), (ReviewManager) appComponentsImpl.bindsReviewManagerProvider.get(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get(), (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
    }
  }
}
