package com.brivivel.sydera.dagger.components;

import android.content.Context;
import android.location.Geocoder;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.LoqateRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.braintree.StoreBraintreePaymentMethodUseCase;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.cybersource.GetTransientTokenUseCase;
import com.brivivel.sydera.logic.usecase.network.IsHostAvailableUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetAgenciesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetLiveTimesForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetLocationDetailsUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetServicesForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetTicketsForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.LocationReverseUseCase;
import com.brivivel.sydera.logic.usecase.planner.PlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.SearchLocationNewUseCase;
import com.brivivel.sydera.logic.usecase.ticketfinder.FindTicketsForTheJourneyUseCase;
import com.brivivel.sydera.logic.usecase.ticketfinder.FindTicketsWithItineraryUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.persistence.JourneyHistoryDao;
import com.brivivel.sydera.service.OtpService;
import com.brivivel.sydera.service.PoiService;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordPresenter;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.payment.newcard.NewCardPresenter;
import com.brivivel.sydera.views.buy.payment.paymentmethods.PaymentMethodsPresenter;
import com.brivivel.sydera.views.buytickets.BuyTicketPresenter;
import com.brivivel.sydera.views.buytickets.multibuy.MultibuyPresenter;
import com.brivivel.sydera.views.buytickets.ticketFinderInfo.TickerFinderInfoBottomSheetFragment;
import com.brivivel.sydera.views.home.favourites.edit.EditFavouritePlacesPresenter;
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlacePresenter;
import com.brivivel.sydera.views.home.mytickets.confirmation.PaymentSuccessfulPresenter;
import com.brivivel.sydera.views.picker.daytimepicker.newpicker.DateTimePickerDialogPresenter;
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerPresenter;
import com.brivivel.sydera.views.plannernew.JourneyPlannerPresenterNew;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;
import com.brivivel.sydera.views.plannernew.details.JourneyDetailsNewPresenter;
import com.brivivel.sydera.views.plannernew.disruptions.DisruptionsPresenter;
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsPresenter;
import com.brivivel.sydera.views.plannernew.map.LocationOnMapPresenter;
import com.brivivel.sydera.views.plannernew.results.JourneyPlannerResultsPresenter;
import com.brivivel.sydera.views.ratemyride.RateMyRidePresenter;

import okhttp3.OkHttpClient;

import payment.BpsModuleFactory;
import payment.PaymentMethodsDependencyFactory;

public final class DaggerAppComponents {
  // Builds fragment presenters and use cases from the application component's providers.
  private static final class FragmentComponentsImpl implements FragmentComponents {
    /**
     * Every binding is taken from this parent component, so this class holds no state of its own
     * apart from this reference.
     */
    private final AppComponentsImpl appComponentsImpl;

    DateTimePickerDialogPresenter dateTimePickerDialogPresenter() {
      // Each call builds a new presenter; only the objects fetched through appComponentsImpl
      // providers can be shared, depending on how those providers are scoped.
      return new DateTimePickerDialogPresenter(appComponentsImpl.getDynamicSettingsFromCacheUseCase(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get());
    }

    DisruptionsPresenter disruptionsPresenter() {
      return new DisruptionsPresenter((JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    EditFavouritePlacesPresenter editFavouritePlacesPresenter() {
      // The favourite-location and delete use cases are built by appComponentsImpl methods, so
      // each call gets new instances. Only the tag manager comes through a provider.
      return new EditFavouritePlacesPresenter(appComponentsImpl.getFavouriteLocationUseCase(), appComponentsImpl.deleteHomeOrWorkLocationUseCase(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
    }

    ForgotPasswordPresenter forgotPasswordPresenter() {
      return new ForgotPasswordPresenter((CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get(), (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
    }

    GetAgenciesUseCase getAgenciesUseCase() {
      return new GetAgenciesUseCase((OtpService) appComponentsImpl.providesOtpServiceProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    GetLiveTimesForPlanConnectionUseCase getLiveTimesForPlanConnectionUseCase(
    ) {
      return new GetLiveTimesForPlanConnectionUseCase((TisRepository) appComponentsImpl.providesTisRepositoryProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    GetLocationDetailsUseCase getLocationDetailsUseCase() {
      return new GetLocationDetailsUseCase((PoiService) appComponentsImpl.providesPoiServiceProvider.get());
    }

    GetServicesForPlanConnectionUseCase getServicesForPlanConnectionUseCase(
    ) {
      return new GetServicesForPlanConnectionUseCase((TisRepository) appComponentsImpl.providesTisRepositoryProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    GetTicketsForPlanConnectionUseCase getTicketsForPlanConnectionUseCase(
    ) {
      return new GetTicketsForPlanConnectionUseCase((TicketService) appComponentsImpl.provideTicketServiceProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get());
    }

    IsHostAvailableUseCase isHostAvailableUseCase() {
      // The host check is given the OkHttpClient from the component's provider rather than a
      // client created here.
      return new IsHostAvailableUseCase((OkHttpClient) appComponentsImpl.provideOkHttpClientProvider.get());
    }

    JourneyDetailsNewPresenter journeyDetailsNewPresenter() {
      return new JourneyDetailsNewPresenter((JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get(), appComponentsImpl.findVehiclesUseCase());
    }

    /**
     * Two of the arguments, searchLocationNewUseCase() and getLocationDetailsUseCase(), come from
     * this class and are built fresh for this presenter. The rest come from the application
     * component, so the argument order must match the presenter's constructor exactly.
     */
    JourneyPlannerPresenterNew journeyPlannerPresenterNew() {
      return new JourneyPlannerPresenterNew(AppComponentsImpl.getApplication(appComponentsImpl), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get(), (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get(), (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get(), appComponentsImpl.getRecentMobileTicketsUseCase(), appComponentsImpl.addTicketsToBasketUseCase(), (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get(), (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get(), searchLocationNewUseCase(), appComponentsImpl.updateHomeOrWorkLocationUseCase(), (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get(), (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get(), getLocationDetailsUseCase(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), (GetPassengerClassesForLocationUseCase) appComponentsImpl.getPassengerClassesForLocationUseCaseProvider.get(), appComponentsImpl.getFavouriteLocationUseCase());
    }

    /**
     * planConnectionUseCase(), the three plan-connection use cases and getAgenciesUseCase() are
     * each built new here, but all of them read the JourneyPlannerStore from the same provider as
     * the presenter. Whether they share one store depends on that provider's scope.
     */
    JourneyPlannerResultsPresenter journeyPlannerResultsPresenter() {
      return new JourneyPlannerResultsPresenter(AppComponentsImpl.getApplication(appComponentsImpl), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get(), planConnectionUseCase(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), getServicesForPlanConnectionUseCase(), getLiveTimesForPlanConnectionUseCase(), getAgenciesUseCase(), (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get(), (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get(), getTicketsForPlanConnectionUseCase());
    }

    LegDetailsPresenter legDetailsPresenter() {
      return new LegDetailsPresenter((JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    LocationOnMapPresenter locationOnMapPresenter() {
      // locationReverseUseCase() is built fresh for each map presenter, on top of the PoiService
      // provider.
      return new LocationOnMapPresenter((LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get(), locationReverseUseCase(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
    }

    LocationReverseUseCase locationReverseUseCase() {
      return new LocationReverseUseCase((PoiService) appComponentsImpl.providesPoiServiceProvider.get());
    }

    MultibuyPresenter multibuyPresenter() {
      return new MultibuyPresenter((BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
    }

    NewCardPresenter newCardPresenter() {
      // The LoqateRepository comes from providesPCAPredictManagerProvider, so the provider name
      // does not match the type. The cast to LoqateRepository is what fixes the binding.
      return new NewCardPresenter((LoqateRepository) appComponentsImpl.providesPCAPredictManagerProvider.get(), (GetTransientTokenUseCase) appComponentsImpl.getTransientTokenUseCaseProvider.get(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), (GetBasketItemsGroupedUseCase) appComponentsImpl.providesGetBasketItemsGroupedUseCaseProvider.get(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
    }

    PassengerSelectionPickerPresenter passengerSelectionPickerPresenter() {
      return new PassengerSelectionPickerPresenter((JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get());
    }

    PaymentMethodsPresenter paymentMethodsPresenter() {
      // PaymentMethodsDependencyFactory.provide() is called directly rather than through a
      // provider, so this binding does not go through the component's providers.
      // storeBraintreePaymentMethodUseCase() is built here too, on the same TakePaymentRepository
      // provider as the presenter.
      return new PaymentMethodsPresenter(AppComponentsImpl.getApplication(appComponentsImpl), (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get(), (PermissionsManager) appComponentsImpl.bindPermissionManagerProvider.get(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get(), (TakePaymentRepository) appComponentsImpl.providesTakePaymentRepositoryProvider.get(), appComponentsImpl.getBraintreeTokenUseCase(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), (GetBasketItemsGroupedUseCase) appComponentsImpl.providesGetBasketItemsGroupedUseCaseProvider.get(), appComponentsImpl.getBraintreeDeviceDataUseCase(), PaymentMethodsDependencyFactory.provide(), storeBraintreePaymentMethodUseCase());
    }

    PaymentSuccessfulPresenter paymentSuccessfulPresenter() {
      // The BPS module passed in is obtained from appComponentsImpl and then run through
      // BpsModuleFactory.provide(), so the presenter gets the factory's result, not the module
      // itself.
      return new PaymentSuccessfulPresenter(BpsModuleFactory.provide(AppComponentsImpl.getBpsModule(appComponentsImpl)), (RatingManager) appComponentsImpl.providesRatingManagerProvider.get(), (mb.a_2) appComponentsImpl.provideReviewManagerProvider.get(), (FeatureFlagManager) appComponentsImpl.featureFlagManagerProvider.get(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get(), (TakePaymentRepository) appComponentsImpl.providesTakePaymentRepositoryProvider.get());
    }

    PlanConnectionUseCase planConnectionUseCase() {
      // This use case takes JourneyHistoryDao in addition to the store and repository. It is the
      // only factory in this class that passes the history DAO.
      return new PlanConnectionUseCase((OtpService) appComponentsImpl.providesOtpServiceProvider.get(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (JourneyHistoryDao) appComponentsImpl.provideJourneysHistoryDaoProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get());
    }

    RateMyRidePresenter rateMyRidePresenter() {
      return new RateMyRidePresenter((SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get(), (OrderServiceRepository) appComponentsImpl.providesOrderServiceRepositoryProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
    }

    SearchLocationNewUseCase searchLocationNewUseCase() {
      return new SearchLocationNewUseCase((PoiService) appComponentsImpl.providesPoiServiceProvider.get());
    }

    SetupFavouritePlacePresenter setupFavouritePlacePresenter() {
      // searchLocationNewUseCase() and getLocationDetailsUseCase() are built new here, separate
      // from the instances given to JourneyPlannerPresenterNew.
      return new SetupFavouritePlacePresenter(searchLocationNewUseCase(), (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get(), (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get(), (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get(), appComponentsImpl.updateHomeOrWorkLocationUseCase(), getLocationDetailsUseCase());
    }

    StoreBraintreePaymentMethodUseCase storeBraintreePaymentMethodUseCase() {
      return new StoreBraintreePaymentMethodUseCase((TakePaymentRepository) appComponentsImpl.providesTakePaymentRepositoryProvider.get());
    }

    /**
     * findTicketsWithItineraryUseCase() builds its own FindTicketsForTheJourneyUseCase, so this
     * presenter gets two separate instances of that use case: one passed directly and one held
     * inside the itinerary use case.
     */
    BuyTicketPresenter buyTicketPresenter() {
      return new BuyTicketPresenter((Context) appComponentsImpl.provideContextProvider2.get(), (SecureApiServiceRepository) appComponentsImpl.providesMobileSecureApiServiceProvider.get(), (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get(), (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get(), (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get(), (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get(), (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get(), (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get(), (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), (TicketServiceRepository) appComponentsImpl.providesTicketManagerProvider.get(), (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get(), (SaveDurationCategoriesUseCase) appComponentsImpl.saveDurationCategoriesUseCaseProvider.get(), (GetDurationCategoriesUseCase) appComponentsImpl.getDurationCategoriesUseCaseProvider.get(), (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get(), findTicketsForTheJourneyUseCase(), findTicketsWithItineraryUseCase(), (FeatureFlagManager) appComponentsImpl.featureFlagManagerProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), (Geocoder) appComponentsImpl.providesGeocoderProvider.get(), (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
    }

    FindTicketsForTheJourneyUseCase findTicketsForTheJourneyUseCase() {
      return new FindTicketsForTheJourneyUseCase((TicketServiceRepository) appComponentsImpl.providesTicketManagerProvider.get(), (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get(), (DatabaseProvider) appComponentsImpl.providesDatabaseProvider.get());
    }

    /**
     * The FindTicketsForTheJourneyUseCase is built new on every call rather than taken from a
     * provider, so it is never the same object as one passed to a presenter elsewhere.
     */
    FindTicketsWithItineraryUseCase findTicketsWithItineraryUseCase() {
      return new FindTicketsWithItineraryUseCase((TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get(), findTicketsForTheJourneyUseCase());
    }

    /**
     * This injection method has an empty body, so nothing is assigned on the fragment.
     */
    @Override
    public void inject(TickerFinderInfoBottomSheetFragment tickerFinderInfoBottomSheetFragment) {
    }
  }
}
