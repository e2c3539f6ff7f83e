package com.brivivel.sydera.dagger.components;

import androidx.fragment.app.Fragment;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.basemvp.BaseDialog_MembersInjector;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.BiometricPromptManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase;
import com.brivivel.sydera.utils.SecurityUtils;
import com.brivivel.sydera.views.account.ChangePasswordFragment;
import com.brivivel.sydera.views.account.ChangePasswordFragment_MembersInjector;
import com.brivivel.sydera.views.account.ConfirmPasswordFragment;
import com.brivivel.sydera.views.account.ConfirmPasswordFragment_MembersInjector;
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentFragment;
import com.brivivel.sydera.views.account.educationalestablishment.EducationalEstablishmentSearchActivity;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountFragment;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.base.BaseDialogFragment_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar_MembersInjector;
import com.brivivel.sydera.views.base.BaseFragment_MembersInjector;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.busstop.BusesAndStopsMainFragment;
import com.brivivel.sydera.views.busstop.BusesAndStopsMainFragment_MembersInjector;
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelineFragment;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragment;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragment_MembersInjector;
import com.brivivel.sydera.views.buytickets.BuyTicketFragment;
import com.brivivel.sydera.views.dialog.AppReviewDialog;
import com.brivivel.sydera.views.menu.WebViewActivity;
import com.brivivel.sydera.views.picker.daytimepicker.newpicker.DateTimePickerDialog;
import com.brivivel.sydera.views.planner.JourneyActivity;
import com.brivivel.sydera.views.planner.recentjourneys.RecentJourneyPickerActivity;
import com.brivivel.sydera.views.splash.SplashScreenActivity;
import com.brivivel.sydera.views.tutorial.BaseTutorialCarouselFragment;
import com.brivivel.sydera.views.tutorial.BaseTutorialCarouselFragment_MembersInjector;

import qrcode.QrCodeGenerator;

/**
 * Dagger-style component container. The nested Impl classes wire dependencies into Android screens
 * by calling the per-type MembersInjector helpers, so every field a screen expects is set before
 * the screen uses it.
 */
public final class DaggerAppComponents {

    /**
     * Activity-level component. Each inject overload only forwards to a matching private inject
     * method; the overload picked depends on the static type of the argument, so a subclass passed
     * as its supertype receives only the supertype's fields.
     */
    private static final class ActivityComponentsImpl implements ActivityComponents {

        @Override
        public void inject(JourneyActivity journeyActivity) {
            injectJourneyActivity(journeyActivity);
        }

        @Override
        public void inject(SCActivity scActivity) {
            injectSCActivity(scActivity);
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        @Override
        public void inject(RecentJourneyPickerActivity recentJourneyPickerActivity) {
            injectRecentJourneyPickerActivity(recentJourneyPickerActivity);
        }

        @Override
        public void inject(EducationalEstablishmentSearchActivity educationalEstablishmentSearchActivity) {
            injectEducationalEstablishmentSearchActivity(educationalEstablishmentSearchActivity);
        }

        @Override
        public void inject(SplashScreenActivity splashScreenActivity) {
            injectSplashScreenActivity(splashScreenActivity);
        }
    }

    /**
     * Fragment-level component built for one fragment. It keeps references to the app-level and
     * activity-level components so it can pull shared providers from them. It does not keep the
     * fragment argument.
     */
    private static final class FragmentComponentsImpl implements FragmentComponents {
        /**
         * Self-reference kept for nested subcomponents that need to reach this component; it
         * points at this very instance.
         */
        private final FragmentComponentsImpl fragmentComponentsImpl = this;
        private final AppComponentsImpl appComponentsImpl;
        private final ActivityComponentsImpl activityComponentsImpl;

        /**
         * The fragment parameter is accepted but not stored. Members are injected per call, so the
         * same component can serve any fragment passed to an inject method.
         */
        FragmentComponentsImpl(AppComponentsImpl appComponentsImpl, ActivityComponentsImpl activityComponentsImpl,
                Fragment fragment) {
            this.appComponentsImpl = appComponentsImpl;
            this.activityComponentsImpl = activityComponentsImpl;
        }

        /**
         * Dialogs on the basemvp base get only their presenter, which is built fresh by
         * appReviewPresenter() on each injection and is not shared between dialogs.
         */
        private AppReviewDialog injectAppReviewDialog(AppReviewDialog instance) {
            BaseDialog_MembersInjector.injectPresenter(instance, appReviewPresenter());
            return instance;
        }

        /**
         * Base dialog fragments receive just the tag manager; subclasses that need more are
         * handled by their own inject method, which repeats this step first.
         */
        private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
            BaseDialogFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
            return instance;
        }

        /**
         * Shared base-fragment wiring. The nine BaseFragment and BaseFragmentWithTopBar injections
         * here are repeated verbatim in each concrete top-bar fragment's injector below, so a new
         * base-class dependency must be added to every one of those methods too, or those screens
         * will be left with an unset field.
         */
        private BaseFragmentWithTopBar injectBaseFragmentWithTopBar(BaseFragmentWithTopBar instance) {
            // Each provider's get() is called per injection; whether the same instance comes back
            // depends on the provider's scope, not on this code.
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
            // The top-bar subclass's own field is set after all the BaseFragment fields, matching
            // the superclass-first order used throughout this file.
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * Tutorial carousel fragments take only the tag manager through their own injector, not
         * the full BaseFragment set.
         */
        private BaseTutorialCarouselFragment injectBaseTutorialCarouselFragment(BaseTutorialCarouselFragment baseTutorialCarouselFragment) {
            BaseTutorialCarouselFragment_MembersInjector.injectBrivivelTagManager(baseTutorialCarouselFragment, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
            return baseTutorialCarouselFragment;
        }

        /**
         * Timeline fragment needs nothing beyond the top-bar base set, so its body is the base
         * sequence alone.
         */
        private BusRouteTimelineFragment injectBusRouteTimelineFragment(BusRouteTimelineFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * Base fragment fields are set first, then the five fields specific to this screen:
         * location, favourites, nearby-stop lookup, feature flags and secure user info.
         */
        private BusesAndStopsMainFragment injectBusesAndStopsMainFragment(BusesAndStopsMainFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            BusesAndStopsMainFragment_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) this.appComponentsImpl.providesMyLocationManagerProvider.get());
            // Favourites come from a binds-style provider, so the object injected is whatever
            // implementation that binding maps FavouritesManager to.
            BusesAndStopsMainFragment_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) this.appComponentsImpl.bindsFavouritesManagerProvider.get());
            BusesAndStopsMainFragment_MembersInjector.injectGetNearbyBusStopUseCase(instance, (GetNearbyBusStopUseCase) this.appComponentsImpl.providesGetNearbyBusStopUseCaseProvider.get());
            BusesAndStopsMainFragment_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) this.appComponentsImpl.featureFlagManagerProvider.get());
            BusesAndStopsMainFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) this.appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            return instance;
        }

        /**
         * Active ticket screen extends the dialog-fragment base, so it starts with the dialog
         * tag-manager step rather than the BaseFragment set.
         */
        private ActiveTicketFragment injectActiveTicketFragment(ActiveTicketFragment instance) {
            BaseDialogFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            ActiveTicketFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) this.appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            // The SecureApiServiceRepository field is filled from the mobile secure API service
            // provider; the cast names the expected type.
            ActiveTicketFragment_MembersInjector.injectSecureApiServiceRepository(instance, (SecureApiServiceRepository) this.appComponentsImpl.providesMobileSecureApiServiceProvider.get());
            ActiveTicketFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) this.appComponentsImpl.networkStateRepositoryProvider.get());
            ActiveTicketFragment_MembersInjector.injectQrCodeGenerator(instance, (QrCodeGenerator) this.appComponentsImpl.provideQrCodeGeneratorProvider.get());
            // SecurityUtils is built directly with new rather than through a provider, so each
            // injection gets its own instance and none is shared.
            ActiveTicketFragment_MembersInjector.injectSecurityUtils(instance, new SecurityUtils());
            ActiveTicketFragment_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) this.appComponentsImpl.providesCustomerAccountManagerProvider.get());
            return instance;
        }

        /**
         * Uses the basemvp BaseFragment injector, a different class from the views.base one
         * imported above, hence the fully qualified name; it sets only the presenter.
         */
        private BuyTicketFragment injectBuyTicketFragment(BuyTicketFragment instance) {
            // buyTicketPresenter() builds the presenter at injection time, so each fragment
            // instance gets its own.
            com.brivivel.sydera.basemvp.BaseFragment_MembersInjector.injectPresenter(instance, buyTicketPresenter());
            return instance;
        }

        /**
         * Top-bar base set, then the user-info and customer-account managers that the password
         * change screen relies on.
         */
        private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            ChangePasswordFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) this.appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            ChangePasswordFragment_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) this.appComponentsImpl.providesCustomerAccountManagerProvider.get());
            return instance;
        }

        /**
         * Top-bar base set, then biometric prompt, secure user info and authentication managers,
         * in that order.
         */
        private ConfirmPasswordFragment injectConfirmPasswordFragment(ConfirmPasswordFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            ConfirmPasswordFragment_MembersInjector.injectBiometricPromptManager(instance, (BiometricPromptManager) this.appComponentsImpl.providesBiometricPromptManagerProvider.get());
            ConfirmPasswordFragment_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) this.appComponentsImpl.providesSecureUserInfoManagerProvider.get());
            ConfirmPasswordFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) this.appComponentsImpl.providesAuthenticationManagerProvider.get());
            return instance;
        }

        /**
         * Corporate enrollment needs only the top-bar base set; any extra dependency must be added
         * here explicitly.
         */
        private CorporateEnrollmentFragment injectCorporateEnrollmentFragment(CorporateEnrollmentFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * Social account creation also takes only the top-bar base set.
         */
        private CreateSocialAccountFragment injectCreateSocialAccountFragment(CreateSocialAccountFragment instance) {
            BaseFragment_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) this.appComponentsImpl.providesBrivivelTagManagerProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) this.appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get());
            BaseFragment_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) this.appComponentsImpl.providesCacheTicketManagerProvider.get());
            BaseFragment_MembersInjector.injectErrorManager(instance, (ErrorManager) this.appComponentsImpl.providesErrorManagerProvider.get());
            BaseFragment_MembersInjector.injectMyMissingTicketsAlertManager(instance, (MyMissingTicketsAlertManager) this.appComponentsImpl.providesMyMissingTicketsAlertManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) this.appComponentsImpl.providesDatabaseProvider.get());
            BaseFragment_MembersInjector.injectCachePrefs(instance, (CachePrefs) this.appComponentsImpl.providesCachePrefsProvider.get());
            BaseFragment_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) this.appComponentsImpl.networkStateRepositoryProvider.get());
            BaseFragmentWithTopBar_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) this.appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
            return instance;
        }

        /**
         * Picker dialog follows the same basemvp pattern as the app review dialog: only a freshly
         * built presenter is injected.
         */
        private DateTimePickerDialog injectDateTimePickerDialog(DateTimePickerDialog instance) {
            BaseDialog_MembersInjector.injectPresenter(instance, dateTimePickerDialogPresenter());
            return instance;
        }

    }
}
