package com.brivivel.sydera.dagger.components;

import android.content.Context;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideFirebaseAuthFactory;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.LoqateRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.OTBusStopsRepository;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.qr.QrOrderManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;
import com.brivivel.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.ActivateQrTicketUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.views.account.MyAccountFindAddressPresenter;
import com.brivivel.sydera.views.account.MyAccountFindAddressPresenter_MembersInjector;
import com.brivivel.sydera.views.account.signin.LoginPresenter;
import com.brivivel.sydera.views.account.signin.LoginPresenter_MembersInjector;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutPresenter;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutPresenter_MembersInjector;
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter;
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter_MembersInjector;
import com.brivivel.sydera.views.home.mytickets.MyTicketsPresenter;
import com.brivivel.sydera.views.home.mytickets.MyTicketsPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyPresenter;
import com.brivivel.sydera.views.planner.JourneyPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyResultListOxfordTubePresenter;
import com.brivivel.sydera.views.planner.JourneyResultListOxfordTubePresenter_MembersInjector;
import com.brivivel.sydera.views.planner.JourneyResultListPresenter;
import com.brivivel.sydera.views.planner.JourneyResultListPresenter_MembersInjector;
import com.brivivel.sydera.views.planner.suggestedroutes.JourneySuggestionPresenter_MembersInjector;
import inject.DaggerProvider;

/**
 * Holds the app-wide dependency graph and the members-injection routines for the presenters it
 * builds. It only wires objects together and holds no app logic. Each dependency lives in a
 * provider field, and presenters get their fields set after construction rather than through
 * constructor arguments.
 */
public final class DaggerAppComponents {
  /**
   * The only implementation of AppComponents shown here. Every provider field below must be
   * assigned before any inject method runs. Otherwise the first get() on an unassigned field
   * throws a NullPointerException partway through injection, leaving the presenter half-filled.
   */
  private static final class AppComponentsImpl implements AppComponents {
    /**
     * The provider fields are stored as untyped DaggerProvider. Each call site casts the result of
     * get() to the type its injector expects. If a field is bound to the wrong type, it fails with
     * a ClassCastException only when that presenter is injected, not when the graph is built.
     */
    DaggerProvider featureFlagManagerProvider;

    DaggerProvider provideContextProvider2;

    DaggerProvider providesAnalyticsAppsFlyerManagerProvider;

    DaggerProvider journeyRepositoryProvider;

    DaggerProvider bindsFavouritesManagerProvider;

    DaggerProvider bindsReviewManagerProvider;

    DaggerProvider providesUIPrefsProvider;

    DaggerProvider providesMyLocationManagerProvider;

    DaggerProvider providesSecureUserInfoManagerProvider;

    DaggerProvider providesLocationLiveDataProvider;

    DaggerProvider findItinerariesUseCaseProvider;

    DaggerProvider providesGetItineraryUseCaseProvider;

    DaggerProvider getPassengerClassesForLocationUseCaseProvider;

    DaggerProvider providesSearchHistoryManagerProvider;

    DaggerProvider providesTisServiceManagerProvider;

    DaggerProvider oTBusStopsRepositoryProvider;

    DaggerProvider providesRatingManagerProvider;

    DaggerProvider providesCustomerAccountManagerProvider;

    DaggerProvider providesAuthenticationManagerProvider;

    DaggerProvider providesBrivivelTagManagerProvider;

    /**
     * This field supplies the LoqateRepository given to MyAccountFindAddressPresenter. The field
     * name and the type it serves differ, so search by usage rather than by name when rewiring it.
     */
    DaggerProvider providesPCAPredictManagerProvider;

    DaggerProvider networkStateRepositoryProvider;

    DaggerProvider providesDatabaseProvider;

    DaggerProvider providesRefreshPendingTicketsUseCaseProvider;

    DaggerProvider providesCacheTicketManagerProvider;

    DaggerProvider providesGetBasketItemsGroupedUseCaseProvider;

    DaggerProvider providesTakePaymentRepositoryProvider;

    DaggerProvider providesRefreshBasketUseCaseProvider;

    DaggerProvider providesErrorManagerProvider;

    DaggerProvider providesAnalyticsCachePrefsProvider;

    DaggerProvider providesApplyDiscountCodeUseCaseProvider;

    DaggerProvider providesRemoveDiscountCodeUseCaseProvider;

    DaggerProvider viewAuditEventsRepositoryProvider;

    DaggerProvider provideUpdateTicketStatusWithServerTimeSingleUseCaseProvider;

    DaggerProvider activateQrTicketUseCaseProvider;

    DaggerProvider providesMobileSecureApiServiceProvider;

    DaggerProvider providesNotificationAuditEventManagerProvider;

    DaggerProvider providesQrOrderManagerProvider;

    /**
     * Fills every injected member of a LoginPresenter and returns the same instance, so callers
     * can inject and use the presenter in one expression. Presenters are not constructed here. The
     * caller passes in an already created object.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) providesCustomerAccountManagerProvider.get());
      LoginPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      LoginPresenter_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) providesAuthenticationManagerProvider.get());
      // The authentication, social-check and customer-details use cases come from methods on this
      // component rather than stored provider fields. They are obtained again on every injection
      // and are not shared through a field here.
      LoginPresenter_MembersInjector.injectAuthenticationUserUseCase(instance, authenticationUserUseCase());
      LoginPresenter_MembersInjector.injectCheckSocialCustomerExistsUseCase(instance, checkSocialCustomerExistsUseCase());
      LoginPresenter_MembersInjector.injectSaveCustomerDetailsUseCase(instance, saveCustomerDetailsUseCase());
      LoginPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
      // FirebaseAuth is taken straight from the static module factory on every injection. No
      // provider field caches it in this component.
      LoginPresenter_MembersInjector.injectFirebaseAuth(instance, AppModules_Companion_ProvideFirebaseAuthFactory.provideFirebaseAuth());
      LoginPresenter_MembersInjector.injectFacebookLoginManager(instance, facebookLoginManager());
      LoginPresenter_MembersInjector.injectGoogleLoginManager(instance, googleLoginManager());
      LoginPresenter_MembersInjector.injectGetCurrentNetworkConnectionUseCase(instance, getCurrentNetworkConnectionUseCase());
      LoginPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      LoginPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) providesAnalyticsAppsFlyerManagerProvider.get());
      return instance;
    }

    /**
     * JourneyResultListPresenter receives members through
     * JourneySuggestionPresenter_MembersInjector, so it must be a JourneySuggestionPresenter
     * subtype. The inherited members are set first and the subclass's own member last. If a field
     * is added to the shared parent, it must be added here and in the Oxford Tube variant alike.
     */
    private JourneyResultListPresenter injectJourneyResultListPresenter(
        JourneyResultListPresenter instance) {
      JourneySuggestionPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectFindItinerariesUseCase(instance, (FindItinerariesUseCase) findItinerariesUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectGetItineraryUseCase(instance, (GetItineraryUseCase) providesGetItineraryUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectGetPassengerClassesForLocationUseCase(instance, (GetPassengerClassesForLocationUseCase) getPassengerClassesForLocationUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
      JourneySuggestionPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) providesAnalyticsAppsFlyerManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      JourneySuggestionPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      // This is the only member specific to the result-list presenter. Everything above it is the
      // shared JourneySuggestionPresenter set, kept identical to
      // injectJourneyResultListOxfordTubePresenter.
      JourneyResultListPresenter_MembersInjector.injectSearchLocationUseCase(instance, searchLocationUseCase());
      return instance;
    }

    /**
     * JourneyPresenter has its own injector and does not go through the JourneySuggestionPresenter
     * set. It receives only the repository, favourites, review and UI-preference members.
     */
    private JourneyPresenter injectJourneyPresenter(JourneyPresenter instance) {
      JourneyPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      JourneyPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      JourneyPresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      JourneyPresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      JourneyPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      return instance;
    }

    /**
     * Same inherited JourneySuggestionPresenter members, in the same order, as
     * injectJourneyResultListPresenter. After those, it adds the Oxford Tube bus-stop repository
     * and the rating manager. If either list changes, the other usually needs the same change.
     */
    private JourneyResultListOxfordTubePresenter injectJourneyResultListOxfordTubePresenter(
        JourneyResultListOxfordTubePresenter instance) {
      JourneySuggestionPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectMyLocationManager(instance, (MyLocationManager) providesMyLocationManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectFindItinerariesUseCase(instance, (FindItinerariesUseCase) findItinerariesUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectGetItineraryUseCase(instance, (GetItineraryUseCase) providesGetItineraryUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectGetPassengerClassesForLocationUseCase(instance, (GetPassengerClassesForLocationUseCase) getPassengerClassesForLocationUseCaseProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectSearchHistoryManager(instance, (SearchHistoryManager) providesSearchHistoryManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
      JourneySuggestionPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectTisServiceManager(instance, (TisServiceManager) providesTisServiceManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) providesAnalyticsAppsFlyerManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectReviewManager(instance, (ReviewManager) bindsReviewManagerProvider.get());
      JourneySuggestionPresenter_MembersInjector.injectShowAppReviewUseCase(instance, showAppReviewUseCase());
      JourneySuggestionPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      // These are the subclass-only members. They are set after the parent's members, just as the
      // other subclass sets its own member last.
      JourneyResultListOxfordTubePresenter_MembersInjector.injectOtBusStopsRepository(instance, (OTBusStopsRepository) oTBusStopsRepositoryProvider.get());
      JourneyResultListOxfordTubePresenter_MembersInjector.injectRatingManager(instance, (RatingManager) providesRatingManagerProvider.get());
      return instance;
    }

    /**
     * The find-address presenter depends on one member only, the LoqateRepository.
     */
    private MyAccountFindAddressPresenter injectMyAccountFindAddressPresenter(
        MyAccountFindAddressPresenter instance) {
      MyAccountFindAddressPresenter_MembersInjector.injectLoqateRepository(instance, (LoqateRepository) providesPCAPredictManagerProvider.get());
      return instance;
    }

    /**
     * MyTicketsPresenter combines stored singletons-by-field with per-injection use cases.
     * Purchased-ticket and refund use cases come from component methods. All others are read from
     * provider fields.
     */
    private MyTicketsPresenter injectMyTicketsPresenter(MyTicketsPresenter instance) {
      MyTicketsPresenter_MembersInjector.injectDatabaseProvider(instance, (DatabaseProvider) providesDatabaseProvider.get());
      MyTicketsPresenter_MembersInjector.injectRefreshPendingTicketsUseCase(instance, (RefreshPendingTicketsUseCase) providesRefreshPendingTicketsUseCaseProvider.get());
      MyTicketsPresenter_MembersInjector.injectGetPurchasedTicketsUseCase(instance, getPurchasedTicketsUseCase());
      MyTicketsPresenter_MembersInjector.injectRefundTicketUseCase(instance, refundTicketUseCase());
      // The server-time ticket status use case comes from a provider field whose name starts with
      // provide rather than provides. Keep that exact name when editing the wiring.
      MyTicketsPresenter_MembersInjector.injectUpdateTicketStatusWithServerTimeSingleUseCase(instance, (UpdateTicketStatusWithServerTimeSingleUseCase) provideUpdateTicketStatusWithServerTimeSingleUseCaseProvider.get());
      MyTicketsPresenter_MembersInjector.injectQrOrderManager(instance, (QrOrderManager) providesQrOrderManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectCustomerAccountManager(instance, (CustomerAccountManager) providesCustomerAccountManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectNotificationAuditEventManager(instance, (NotificationAuditEventManager) providesNotificationAuditEventManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectSecureApiServiceRepository(instance, (SecureApiServiceRepository) providesMobileSecureApiServiceProvider.get());
      MyTicketsPresenter_MembersInjector.injectViewAuditEventsRepository(instance, (ViewAuditEventsRepository) viewAuditEventsRepositoryProvider.get());
      MyTicketsPresenter_MembersInjector.injectActivateQrTicketUseCase(instance, (ActivateQrTicketUseCase) activateQrTicketUseCaseProvider.get());
      MyTicketsPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
      MyTicketsPresenter_MembersInjector.injectUiPrefs(instance, (UIPrefs) providesUIPrefsProvider.get());
      MyTicketsPresenter_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) networkStateRepositoryProvider.get());
      return instance;
    }

    /**
     * MyFavouritesPresenter gets most of its use cases from component methods rather than provider
     * fields. Only the itinerary use case is read from a field. It is also the one presenter here
     * that is given a Context directly.
     */
    private MyFavouritesPresenter injectMyFavouritesPresenter(MyFavouritesPresenter instance) {
      MyFavouritesPresenter_MembersInjector.injectGetWorkHomeFavouriteUseCase(instance, getWorkHomeFavouriteUseCase());
      MyFavouritesPresenter_MembersInjector.injectGetFavouriteLocationUseCase(instance, getFavouriteLocationUseCase());
      MyFavouritesPresenter_MembersInjector.injectDeleteCustomerFavouriteRouteUseCase(instance, deleteCustomerFavouriteRouteUseCase());
      MyFavouritesPresenter_MembersInjector.injectDeleteCustomerFavouriteJourneyUseCase(instance, deleteCustomerFavouriteJourneyUseCase());
      // The same home-or-work update use case is also given to both journey result presenters. It
      // comes from the same component method each time, not from a shared field.
      MyFavouritesPresenter_MembersInjector.injectUpdateHomeOrWorkLocationUseCase(instance, updateHomeOrWorkLocationUseCase());
      MyFavouritesPresenter_MembersInjector.injectDeleteHomeOrWorkLocationUseCase(instance, deleteHomeOrWorkLocationUseCase());
      MyFavouritesPresenter_MembersInjector.injectDeleteCustomerFavouriteStopsUseCase(instance, deleteCustomerFavouriteStopsUseCase());
      MyFavouritesPresenter_MembersInjector.injectGetItineraryUseCase(instance, (GetItineraryUseCase) providesGetItineraryUseCaseProvider.get());
      MyFavouritesPresenter_MembersInjector.injectLocationLiveData(instance, (LocationLiveData) providesLocationLiveDataProvider.get());
      MyFavouritesPresenter_MembersInjector.injectFavouritesManager(instance, (FavouritesManager) bindsFavouritesManagerProvider.get());
      MyFavouritesPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
      MyFavouritesPresenter_MembersInjector.injectNetworkStateRepository(instance, (NetworkStateRepository) networkStateRepositoryProvider.get());
      MyFavouritesPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      MyFavouritesPresenter_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
      MyFavouritesPresenter_MembersInjector.injectSendVerificationEmailUseCase(instance, sendVerificationEmailUseCase());
      MyFavouritesPresenter_MembersInjector.injectJourneyRepository(instance, (JourneyRepository) journeyRepositoryProvider.get());
      // The Context comes from provideContextProvider2, the only Context binding on this
      // component. Any code that needs a Context should use that binding.
      MyFavouritesPresenter_MembersInjector.injectContext(instance, (Context) provideContextProvider2.get());
      return instance;
    }

    /**
     * Every MainCheckoutPresenter member, discount, basket and payment use cases included, comes
     * from a stored provider field. No per-call component method is used here, unlike the ticket
     * and favourites presenters.
     */
    private MainCheckoutPresenter injectMainCheckoutPresenter(MainCheckoutPresenter instance) {
      MainCheckoutPresenter_MembersInjector.injectRemoveDiscountCodeUseCase(instance, (RemoveDiscountCodeUseCase) providesRemoveDiscountCodeUseCaseProvider.get());
      MainCheckoutPresenter_MembersInjector.injectGetBasketItemsGroupedUseCase(instance, (GetBasketItemsGroupedUseCase) providesGetBasketItemsGroupedUseCaseProvider.get());
      MainCheckoutPresenter_MembersInjector.injectTakePaymentRepository(instance, (TakePaymentRepository) providesTakePaymentRepositoryProvider.get());
      MainCheckoutPresenter_MembersInjector.injectSecureUserInfoManager(instance, (SecureUserInfoManager) providesSecureUserInfoManagerProvider.get());
      MainCheckoutPresenter_MembersInjector.injectRefreshBasketUseCase(instance, (RefreshBasketUseCase) providesRefreshBasketUseCaseProvider.get());
      MainCheckoutPresenter_MembersInjector.injectErrorManager(instance, (ErrorManager) providesErrorManagerProvider.get());
      MainCheckoutPresenter_MembersInjector.injectCacheTicketManager(instance, (CacheTicketManager) providesCacheTicketManagerProvider.get());
      MainCheckoutPresenter_MembersInjector.injectBrivivelTagManager(instance, (BrivivelTagManager) providesBrivivelTagManagerProvider.get());
      // The cached analytics preferences are injected typed as FirebaseAnalyticsCachePrefs, from
      // the core module. Changing that binding affects this checkout presenter.
      MainCheckoutPresenter_MembersInjector.injectFirebaseAnalyticsCachePrefs(instance, (FirebaseAnalyticsCachePrefs) providesAnalyticsCachePrefsProvider.get());
      MainCheckoutPresenter_MembersInjector.injectApplyDiscountCodeUseCase(instance, (ApplyDiscountCodeUseCase) providesApplyDiscountCodeUseCaseProvider.get());
      MainCheckoutPresenter_MembersInjector.injectAnalyticsAppsFlyerManager(instance, (AnalyticsAppsFlyerManager) providesAnalyticsAppsFlyerManagerProvider.get());
      MainCheckoutPresenter_MembersInjector.injectFeatureFlagManager(instance, (FeatureFlagManager) featureFlagManagerProvider.get());
      return instance;
    }
  }
}
