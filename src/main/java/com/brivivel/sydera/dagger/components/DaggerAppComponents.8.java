package com.brivivel.sydera.dagger.components;
import android.nfc.NfcAdapter;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.dagger.modules.AppModules;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideGoogleSignInClientFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideGoogleSignInOptionsFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvideLoginManagerFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesGetPurchaseTicketUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesRefundTicketUseCaseFactory;
import com.brivivel.sydera.dagger.modules.AppModules_Companion_ProvidesTimetableServiceMapperFactory;
import com.brivivel.sydera.intentservices.GeofenceService;
import com.brivivel.sydera.logic.CorporateEnrollmentRepository;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.MobileBasketRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.TicketActivationKeeper;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.braintree.GetBraintreeDeviceDataUseCase;
import com.brivivel.sydera.logic.braintree.GetBraintreeTokenUseCase;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.mapper.CompletePaymentModelMapper;
import com.brivivel.sydera.logic.mapper.TakePaymentModelMapper;
import com.brivivel.sydera.logic.mapper.mapper.GooglePayTokenMapper;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.corporate.LeaveCorporateSchemeUseCase;
import com.brivivel.sydera.logic.usecase.corporate.RequestVerificationCodeUseCase;
import com.brivivel.sydera.logic.usecase.corporate.SubmitCorporateSchemeIdUseCase;
import com.brivivel.sydera.logic.usecase.corporate.SubmitVerificationCodeUseCase;
import com.brivivel.sydera.logic.usecase.customeraccount.SaveCustomerDetailsUseCase;
import com.brivivel.sydera.logic.usecase.customeraccount.SendVerificationEmailUseCase;
import com.brivivel.sydera.logic.usecase.explore.GetNearbyServicesInRadius;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteJourneyUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteRouteUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteStopsUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.GetFavouriteLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.GetWorkHomeFavouriteUseCase;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableWithoutRealTimeUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindVehicleTimeTableByFleetNumberUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.LoadServicesKmlAndFindTimeTablesUseCase;
import com.brivivel.sydera.logic.usecase.network.GetCurrentNetworkConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase;
import com.brivivel.sydera.logic.usecase.planner.SearchLocationUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.GetRecentJourneysUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.RemoveRecentJourneyUseCase;
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase;
import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetPurchaseHistoryUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetRecentMobileTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetUniversitiesUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase;
import com.brivivel.sydera.logic.usecase.tickets.qr.RefundTicketUseCase;
import com.brivivel.sydera.persistence.JourneyHistoryDao;
import com.brivivel.sydera.service.OrderService;
import com.brivivel.sydera.service.VehiclesApiService;
import com.brivivel.sydera.utils.reactive.RxSchedulerProvider;
import com.brivivel.sydera.views.account.signin.FacebookLoginManager;
import com.brivivel.sydera.views.account.signin.GoogleLoginManager;
import com.brivivel.sydera.views.buy.googlepay.GetGooglePaymentDataUseCase;
import com.brivivel.sydera.views.buy.googlepay.GooglePayActivity;
import com.brivivel.sydera.views.buy.googlepay.GooglePayPresenter;
import com.brivivel.sydera.views.buy.takepayment.CompleteBpsPaymentInteractor;
import com.brivivel.sydera.views.buy.takepayment.TakeBpsPaymentInteractor;
import com.brivivel.sydera.views.buy.takepayment.TakeBraintreePaymentInteractor;
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity;
import com.brivivel.sydera.views.buy.takepayment.TakePaymentPresenter;
import com.brivivel.sydera.views.buy.takepayment.ThreeDSecureAuthInteractor;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter;
import com.brivivel.sydera.views.buytickets.BuyTicketPresenter;
import com.brivivel.sydera.views.home.TabActivity;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingViewModel;
import com.brivivel.sydera.views.plannernew.JourneyPlannerPresenterNew;
import com.brivivel.sydera.views.splash.SplashScreenPresenter;
import payment.BpsModuleFactory;
import payment.ContextHolder;
import fk.j_2;
import resource.ResourceProviderImpl;

public final class DaggerAppComponents {

    /**
     * Component implementation behind AppComponents. Each j_2 field is used only through get(),
     * cast at the call site to the type it serves; whether get() returns a shared instance or a
     * new one is decided by how the field is assigned, which this class does not show. The factory
     * methods without a field of their own build a fresh object on every call.
     */
    private static final class AppComponentsImpl implements AppComponents {
        private final SCApplication application;

        private final ContextHolder bpsModule;

        /**
         * Field names describe the dependency each provider serves; the casts at each get() call
         * fix the type, so a provider must hand back exactly the type it is cast to or a
         * ClassCastException surfaces when the method that reads it runs.
         */
        j_2 networkStateRepositoryProvider;

        j_2 getGooglePaymentDataUseCaseProvider;

        j_2 providesMobileBasketManagerProvider;

        j_2 providesSecureUserInfoManagerProvider;

        j_2 providesTakePaymentRepositoryProvider;

        j_2 providesTisServiceManagerProvider;

        j_2 provideOrderServiceProvider;

        j_2 provideJsonProvider;

        j_2 providesVehiclesApiServiceProvider;

        j_2 providesDatabaseProvider;

        j_2 providesTisRepositoryProvider;

        j_2 corporateEnrollmentRepositoryProvider;

        j_2 bindsFavouritesManagerProvider;

        j_2 providesKmlManagerProvider;

        j_2 bindRxSchedulerProvider;

        j_2 provideJourneysHistoryDaoProvider;

        j_2 providesOrderServiceRepositoryProvider;

        j_2 bindsReviewManagerProvider;

        j_2 providesCustomerAccountManagerProvider;

        j_2 providesTicketManagerProvider;

        j_2 journeyDetailsSlidingViewModelProvider;

        /**
         * A new mapper per call, sharing whatever provideJsonProvider hands back.
         */
        GooglePayTokenMapper googlePayTokenMapper() {
            return new GooglePayTokenMapper(((lm.a_2) provideJsonProvider.get()));
        }

        /**
         * The use case comes from its provider while the token mapper is built fresh, so two
         * presenters can differ in mapper instance even when the use case is shared.
         */
        GooglePayPresenter googlePayPresenter() {
            return new GooglePayPresenter(((GetGooglePaymentDataUseCase) getGooglePaymentDataUseCaseProvider.get()), googlePayTokenMapper());
        }

        /**
         * No caching here: the NFC adapter is requested from AppModules on every call, and any
         * null the module returns for a device without NFC is passed straight on to the caller.
         */
        NfcAdapter nfcAdapter() {
            return AppModules.Companion.provideNfcAdapter(application);
        }

        /**
         * Two calls to this method yield two interactors, each with its own
         * cardinalRepositoryImpl() result and its own TakePaymentModelMapper.
         */
        TakeBpsPaymentInteractor takeBpsPaymentInteractor() {
            return new TakeBpsPaymentInteractor(((MobileBasketRepository) providesMobileBasketManagerProvider.get()), cardinalRepositoryImpl(), ((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()), new TakePaymentModelMapper());
        }

        /**
         * Argument order must match the TakePaymentPresenter constructor: BPS payment, Braintree
         * payment, BPS completion, Braintree token, Braintree device data, 3-D Secure, then the
         * repository. Each interactor and use case is freshly built, so takeBpsPaymentInteractor()
         * and threeDSecureAuthInteractor() each obtain their own cardinalRepositoryImpl() result.
         */
        TakePaymentPresenter takePaymentPresenter() {
            return new TakePaymentPresenter(takeBpsPaymentInteractor(), takeBraintreePaymentInteractor(), completeBpsPaymentInteractor(), getBraintreeTokenUseCase(), getBraintreeDeviceDataUseCase(), threeDSecureAuthInteractor(), ((TakePaymentRepository) providesTakePaymentRepositoryProvider.get()));
        }

        GoogleLoginManager googleLoginManager() {
            return new GoogleLoginManager(googleSignInClient());
        }

        /**
         * Options are rebuilt from the application on each call; googleSignInClient() depends on
         * this running first.
         */
        GoogleSignInOptions googleSignInOptions() {
            return AppModules_Companion_ProvideGoogleSignInOptionsFactory.provideGoogleSignInOptions(application);
        }

        /**
         * Options must exist before the client, which is why googleSignInOptions() is called
         * inside this argument list rather than held as a field.
         */
        GoogleSignInClient googleSignInClient() {
            return AppModules_Companion_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(application, googleSignInOptions());
        }

        /**
         * The login manager comes from a static factory that takes no application context.
         */
        FacebookLoginManager facebookLoginManager() {
            return new FacebookLoginManager(AppModules_Companion_ProvideLoginManagerFactory.provideLoginManager());
        }

        SaveCustomerDetailsUseCase saveCustomerDetailsUseCase() {
            return new SaveCustomerDetailsUseCase(((CustomerAccountManager) providesCustomerAccountManagerProvider.get()), ((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()));
        }

        CompleteBpsPaymentInteractor completeBpsPaymentInteractor() {
            return new CompleteBpsPaymentInteractor(((MobileBasketRepository) providesMobileBasketManagerProvider.get()), ((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()), new CompletePaymentModelMapper());
        }

        GetBraintreeTokenUseCase getBraintreeTokenUseCase() {
            return new GetBraintreeTokenUseCase(braintreeClientTokenRepository());
        }

        GetBraintreeDeviceDataUseCase getBraintreeDeviceDataUseCase() {
            // Device data collection takes its context from the BPS module rather than from the
            // application field, so it follows whatever context bpsModule holds.
            return new GetBraintreeDeviceDataUseCase(BpsModuleFactory.provideContext(bpsModule));
        }

        TakeBraintreePaymentInteractor takeBraintreePaymentInteractor() {
            return new TakeBraintreePaymentInteractor(((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()), ((MobileBasketRepository) providesMobileBasketManagerProvider.get()));
        }

        ThreeDSecureAuthInteractor threeDSecureAuthInteractor() {
            return new ThreeDSecureAuthInteractor(cardinalRepositoryImpl());
        }

        /**
         * Only these overrides delegate to an inject helper. The empty inject overrides below
         * leave their argument untouched, so those types receive nothing from this component even
         * though the interface accepts them.
         */
        @Override
        public void inject(SCApplication application) {
            injectSCApplication(application);
        }

        @Override
        public void inject(JourneyPlannerPresenterNew jppn) {
        }

        @Override
        public void inject(SplashScreenPresenter presenter) {
        }

        @Override
        public void inject(TakePaymentActivity activity) {
            injectTakePaymentActivity(activity);
        }

        @Override
        public void inject(TabActivity activity) {
            injectTabActivity(activity);
        }

        @Override
        public void inject(GooglePayActivity activity) {
            injectGooglePayActivity(activity);
        }

        @Override
        public void inject(GeofenceService service) {
            injectGeofenceService(service);
        }

        @Override
        public void inject(BuyTicketPresenter presenter) {
        }

        // Map of view model classes to their providers
        fk.h_2 mapOfClassOfAndProviderOfViewModelBuilder(ContextHolder bpsModuleParam,
                SCApplication applicationParam) {
            // Sized for exactly one entry, matching the single put below; adding a view model here
            // means raising this count too.
            fk.h_2.b_2 builder = fk.h_2.b(1);
            // Keyed by class so a factory can look up the provider for a requested view model
            // type.
            builder.c(JourneyDetailsSlidingViewModel.class, journeyDetailsSlidingViewModelProvider);
            return builder.b();
        }

        /**
         * Built through the module factory rather than a constructor, so any extra setup the
         * module performs is kept.
         */
        RefundTicketUseCase refundTicketUseCase() {
            return AppModules_Companion_ProvidesRefundTicketUseCaseFactory.providesRefundTicketUseCase(((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()), ((OrderService) provideOrderServiceProvider.get()));
        }

        GetNearbyServicesInRadius getNearbyServicesInRadius() {
            return new GetNearbyServicesInRadius(((VehiclesApiService) providesVehiclesApiServiceProvider.get()));
        }

        GetCurrentNetworkConnectionUseCase getCurrentNetworkConnectionUseCase() {
            return new GetCurrentNetworkConnectionUseCase(((NetworkStateRepository) networkStateRepositoryProvider.get()));
        }

        UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase() {
            return new UpdateHomeOrWorkLocationUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        GetDynamicSettingsFromCacheUseCase getDynamicSettingsFromCacheUseCase() {
            return new GetDynamicSettingsFromCacheUseCase(((DatabaseProvider) providesDatabaseProvider.get()));
        }

        DeleteHomeOrWorkLocationUseCase deleteHomeOrWorkLocationUseCase() {
            return new DeleteHomeOrWorkLocationUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        FindVehiclesUseCase findVehiclesUseCase() {
            return new FindVehiclesUseCase(((VehiclesApiService) providesVehiclesApiServiceProvider.get()));
        }

        LoadServicesKmlAndFindTimeTablesUseCase loadServicesKmlAndFindTimeTablesUseCase() {
            // The timetable use case is rebuilt for this call, not shared with
            // findVehicleTimeTableByFleetNumberUseCase().
            return new LoadServicesKmlAndFindTimeTablesUseCase(((VehiclesApiService) providesVehiclesApiServiceProvider.get()), findServiceTimetableUseCase(), ((KmlRepository) providesKmlManagerProvider.get()));
        }

        FindVehicleTimeTableByFleetNumberUseCase findVehicleTimeTableByFleetNumberUseCase() {
            // Like the KML loader, this gets its own findServiceTimetableUseCase() instance.
            return new FindVehicleTimeTableByFleetNumberUseCase(((VehiclesApiService) providesVehiclesApiServiceProvider.get()), findServiceTimetableUseCase());
        }

        GetFavouriteLocationUseCase getFavouriteLocationUseCase() {
            return new GetFavouriteLocationUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        GetWorkHomeFavouriteUseCase getWorkHomeFavouriteUseCase() {
            return new GetWorkHomeFavouriteUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        DeleteCustomerFavouriteStopsUseCase deleteCustomerFavouriteStopsUseCase(
                ) {
            return new DeleteCustomerFavouriteStopsUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        GetRecentJourneysUseCase getRecentJourneysUseCase() {
            // Argument order is favourites manager then history DAO; removeRecentJourneyUseCase()
            // takes the same two in the reverse order, so they are not interchangeable.
            return new GetRecentJourneysUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()), ((JourneyHistoryDao) provideJourneysHistoryDaoProvider.get()));
        }

        DeleteCustomerFavouriteRouteUseCase deleteCustomerFavouriteRouteUseCase(
                ) {
            return new DeleteCustomerFavouriteRouteUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        DeleteCustomerFavouriteJourneyUseCase deleteCustomerFavouriteJourneyUseCase(
                ) {
            return new DeleteCustomerFavouriteJourneyUseCase(((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        RemoveRecentJourneyUseCase removeRecentJourneyUseCase() {
            // DAO first, favourites manager second, the opposite of getRecentJourneysUseCase().
            return new RemoveRecentJourneyUseCase(((JourneyHistoryDao) provideJourneysHistoryDaoProvider.get()), ((FavouritesManager) bindsFavouritesManagerProvider.get()));
        }

        FindServiceTimetableUseCase findServiceTimetableUseCase() {
            // The timetable use case comes from a module factory fed by the TIS service manager
            // and the database provider, not by a direct constructor call.
            return AppModules_Companion_ProvidesFindServiceTimetableUseCaseFactory.providesFindServiceTimetableUseCase(((TisServiceManager) providesTisServiceManagerProvider.get()), ((DatabaseProvider) providesDatabaseProvider.get()));
        }

        FindServiceTimetableWithoutRealTimeUseCase findServiceTimetableWithoutRealTimeUseCase(
                ) {
            // The mapper is requested from the module on each call alongside the TIS repository.
            return new FindServiceTimetableWithoutRealTimeUseCase(((TisRepository) providesTisRepositoryProvider.get()), AppModules_Companion_ProvidesTimetableServiceMapperFactory.providesTimetableServiceMapper());
        }

        GetPurchaseHistoryUseCase getPurchaseHistoryUseCase() {
            return new GetPurchaseHistoryUseCase(((DatabaseProvider) providesDatabaseProvider.get()), ((OrderServiceRepository) providesOrderServiceRepositoryProvider.get()));
        }

        GetPurchasedTicketsUseCase getPurchasedTicketsUseCase() {
            // Needs the scheduler provider in addition to storage and user info, presumably
            // because the module wires threading into the use case.
            return AppModules_Companion_ProvidesGetPurchaseTicketUseCaseFactory.providesGetPurchaseTicketUseCase(((DatabaseProvider) providesDatabaseProvider.get()), ((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()), ((RxSchedulerProvider) bindRxSchedulerProvider.get()));
        }

        GetRecentMobileTicketsUseCase getRecentMobileTicketsUseCase() {
            return new GetRecentMobileTicketsUseCase(((OrderServiceRepository) providesOrderServiceRepositoryProvider.get()));
        }

        ShowAppReviewUseCase showAppReviewUseCase() {
            return new ShowAppReviewUseCase(((ReviewManager) bindsReviewManagerProvider.get()));
        }

        /**
         * All four corporate scheme use cases take the same repository and user-info providers in
         * the same order.
         */
        SubmitCorporateSchemeIdUseCase submitCorporateSchemeIdUseCase(
                ) {
            return new SubmitCorporateSchemeIdUseCase(((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get()), ((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()));
        }

        SubmitVerificationCodeUseCase submitVerificationCodeUseCase(
                ) {
            return new SubmitVerificationCodeUseCase(((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get()), ((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()));
        }

        RequestVerificationCodeUseCase requestVerificationCodeUseCase(
                ) {
            return new RequestVerificationCodeUseCase(((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get()), ((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()));
        }

        LeaveCorporateSchemeUseCase leaveCorporateSchemeUseCase() {
            return new LeaveCorporateSchemeUseCase(((CorporateEnrollmentRepository) corporateEnrollmentRepositoryProvider.get()), ((SecureUserInfoManager) providesSecureUserInfoManagerProvider.get()));
        }

        GetUniversitiesUseCase getUniversitiesUseCase() {
            return new GetUniversitiesUseCase(((TicketServiceRepository) providesTicketManagerProvider.get()));
        }

        SendVerificationEmailUseCase sendVerificationEmailUseCase(
                ) {
            return new SendVerificationEmailUseCase(((CustomerAccountManager) providesCustomerAccountManagerProvider.get()));
        }

        SearchLocationUseCase searchLocationUseCase() {
            return new SearchLocationUseCase(((TisServiceManager) providesTisServiceManagerProvider.get()));
        }

        ResourceProviderImpl resourceProviderImpl() {
            // Resources resolve against the BPS module's context, the same one the Braintree
            // device-data use case uses.
            return new ResourceProviderImpl(BpsModuleFactory.provideContext(bpsModule));
        }

        @Override
        public void inject(ActiveTicketPresenter presenter) {
            injectActiveTicketPresenter(presenter);
        }

        @Override
        public void inject(TicketActivationKeeper keeper) {
        }
    }
}
