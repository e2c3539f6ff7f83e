package com.brivivel.sydera.dagger.components;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.sydera.basemvp.BaseActivity_MembersInjector;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.RootDetectionUtil;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.model.corporate.ConversionListener;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.navigation.NavDestinationMapper;
import com.brivivel.sydera.views.account.register.LoginRegisterActivity;
import com.brivivel.sydera.views.base.BaseSingleFragmentActivity;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.base.SCActivity_MembersInjector;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.MyBasketActivity;
import com.brivivel.sydera.views.buy.MyBasketActivity_MembersInjector;
import com.brivivel.sydera.views.home.HomeLocationPickerActivity;
import com.brivivel.sydera.views.home.MyLocationPickerActivity;
import com.brivivel.sydera.views.home.TabActivity;
import com.brivivel.sydera.views.home.TabActivity_MembersInjector;
import com.brivivel.sydera.views.home.WorkLocationPickerActivity;
import com.brivivel.sydera.views.menu.MenuActivity;
import com.brivivel.sydera.views.menu.WebViewActivity;
import com.brivivel.sydera.views.menu.WebViewActivity_MembersInjector;
import com.brivivel.sydera.views.picker.area.AreaPickerActivity;
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity;
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity_MembersInjector;
import com.brivivel.sydera.views.picker.search.LocationPickerActivity;
import com.brivivel.sydera.views.planner.recentjourneys.RecentJourneyPickerActivity;
import com.brivivel.sydera.views.planner.recentjourneys.RecentJourneyPickerActivity_MembersInjector;
import com.brivivel.sydera.views.splash.SplashScreenActivity;
import com.brivivel.sydera.views.splash.SplashScreenPresenter;
import provider.DaggerProvider;

public final class DaggerAppComponents {

  // Activity-scoped component: injects app-level dependencies into activities and builds the splash presenter.
  private static final class ActivityComponentsImpl implements ActivityComponents {
    /**
     * Package-visible so the enclosing component can assign it; fragmentsComponentsBuilder returns
     * it as is, so if it is never assigned, callers receive null.
     */
    DaggerProvider fragmentComponentsBuilderProvider;

    /**
     * All app-level providers are read through this reference, so the activity component depends
     * on the app component for its lifetime.
     */
    private final AppComponentsImpl appComponentsImpl;

    /**
     * LoginRegisterActivity and MenuActivity get only the shared SCActivity members.
     */
    private LoginRegisterActivity injectLoginRegisterActivity(LoginRegisterActivity instance) {
      // Every inject method in this class starts with the same seven SCActivity members in the
      // order c, f, b, e, a, d, g; each value is cast from an untyped provider, so a provider
      // bound to the wrong type fails here at runtime.
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return instance;
    }

    private MenuActivity injectMenuActivity(MenuActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return instance;
    }

    private MyBasketActivity injectMyBasketActivity(MyBasketActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // MyBasketActivity adds one member, the analytics cache prefs, after the SCActivity set.
      MyBasketActivity_MembersInjector.a(instance, (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get());
      return instance;
    }

    private MyLocationPickerActivity injectMyLocationPickerActivity(
        MyLocationPickerActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // Location pickers add four BaseLocationPickerActivity members on top of the SCActivity set;
      // WorkLocationPickerActivity receives the same four, so a change to the base picker's fields
      // has to be made in both methods.
      BaseLocationPickerActivity_MembersInjector.a(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.c(instance, (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.b(instance, (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.d(instance, (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return instance;
    }

    private RecentJourneyPickerActivity injectRecentJourneyPickerActivity(
        RecentJourneyPickerActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // The get and remove use cases are built on each injection, while JourneyRepository comes
      // from its provider.
      RecentJourneyPickerActivity_MembersInjector.a(instance, appComponentsImpl.getRecentJourneysUseCase());
      RecentJourneyPickerActivity_MembersInjector.c(instance, appComponentsImpl.removeRecentJourneyUseCase());
      RecentJourneyPickerActivity_MembersInjector.b(instance, (JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get());
      return instance;
    }

    /**
     * Used for activities that only need the SCActivity members; subclasses with members of their
     * own go through their own inject method.
     */
    private SCActivity injectSCActivity(SCActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // The presenter is injected after the SCActivity members, so the activity's shared fields
      // are already set when the presenter arrives; it is created fresh here, not fetched from a
      // provider.
      BaseActivity_MembersInjector.a(instance, splashScreenPresenter());
      return instance;
    }

    private TabActivity injectTabActivity(TabActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // TabActivity receives the seven SCActivity members first and then its own eleven; the
      // single-letter setter names are matched to types only by the casts, so the cast on each
      // provider is what ties a value to its field.
      TabActivity_MembersInjector.c(instance, (CustomerAccountPrefs) appComponentsImpl.providesCustomerAccountPrefsProvider.get());
      TabActivity_MembersInjector.b(instance, (AuthenticationManager) appComponentsImpl.providesAuthenticationManagerProvider.get());
      TabActivity_MembersInjector.h(instance, (NotificationAuditEventManager) appComponentsImpl.providesNotificationAuditEventManagerProvider.get());
      // The NFC manager, the review use case and the other use cases built through
      // appComponentsImpl methods are made per call instead of being read from a cached provider
      // field.
      TabActivity_MembersInjector.g(instance, appComponentsImpl.appNfcManager());
      TabActivity_MembersInjector.k(instance, (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
      TabActivity_MembersInjector.e(instance, (GetServerTimeSingleUseCase) appComponentsImpl.providesGetServerTimeSingleUseCaseProvider.get());
      // NavDestinationMapper is constructed directly instead of being taken from a provider, so
      // each TabActivity gets its own mapper.
      TabActivity_MembersInjector.f(instance, new NavDestinationMapper());
      TabActivity_MembersInjector.i(instance, (PermissionsManager) appComponentsImpl.bindPermissionManagerProvider.get());
      // Built by a factory method on each injection, unlike the ReviewManager on the next line,
      // which comes from its provider.
      TabActivity_MembersInjector.a(instance, appComponentsImpl.showAppReviewUseCase());
      TabActivity_MembersInjector.j(instance, (ReviewManager) appComponentsImpl.bindsReviewManagerProvider.get());
      TabActivity_MembersInjector.d(instance, (FeatureFlagManager) appComponentsImpl.featureFlagManagerProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // The network-connection use case is built on each injection rather than shared through a
      // provider.
      WebViewActivity_MembersInjector.a(instance, appComponentsImpl.getCurrentNetworkConnectionUseCase());
      // The JSON formatter is cast to json.JsonFormat here, so the provider must yield that type
      // or injection fails with a ClassCastException at runtime.
      WebViewActivity_MembersInjector.b(instance, (json.JsonFormat) appComponentsImpl.provideJsonProvider.get());
      return instance;
    }

    private WorkLocationPickerActivity injectWorkLocationPickerActivity(
        WorkLocationPickerActivity instance) {
      SCActivity_MembersInjector.c(instance, (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.f(instance, (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.b(instance, (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.e(instance, (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.a(instance, (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.d(instance, (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.g(instance, (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.a(instance, (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.c(instance, (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.b(instance, (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.d(instance, (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return instance;
    }

    /**
     * Hands fragments the builder needed to create their own subcomponent from this activity
     * component.
     */
    @Override
    public fragments.FragmentComponentsBuilder fragmentsComponentsBuilder() {
      // Returns the provider field itself as the builder; no new builder is created per call, so
      // every caller shares this one instance.
      return fragmentComponentsBuilderProvider;
    }

    /**
     * Each inject overload only forwards to its matching inject method; the chosen overload
     * follows the static type of the argument, so a subclass passed as its base type receives only
     * the base members.
     */
    @Override
    public void inject(LoginRegisterActivity loginRegisterActivity) {
      injectLoginRegisterActivity(loginRegisterActivity);
    }

    @Override
    public void inject(TabActivity tabActivity) {
      injectTabActivity(tabActivity);
    }

    @Override
    public void inject(AreaPickerActivity areaPickerActivity) {
      injectAreaPickerActivity(areaPickerActivity);
    }

    /**
     * Called with the base picker type, only the members known to BaseLocationPickerActivity are
     * set.
     */
    @Override
    public void inject(BaseLocationPickerActivity baseLocationPickerActivity) {
      injectBaseLocationPickerActivity(baseLocationPickerActivity);
    }

    @Override
    public void inject(HomeLocationPickerActivity homeLocationPickerActivity) {
      injectHomeLocationPickerActivity(homeLocationPickerActivity);
    }

    @Override
    public void inject(WorkLocationPickerActivity workLocationPickerActivity) {
      injectWorkLocationPickerActivity(workLocationPickerActivity);
    }

    @Override
    public void inject(LocationPickerActivity locationPickerActivity) {
      injectLocationPickerActivity(locationPickerActivity);
    }

    @Override
    public void inject(MyLocationPickerActivity myLocationPickerActivity) {
      injectMyLocationPickerActivity(myLocationPickerActivity);
    }

    /**
     * Activities injected as BaseSingleFragmentActivity go through this entry.
     */
    @Override
    public void inject(BaseSingleFragmentActivity baseSingleFragmentActivity) {
      injectBaseSingleFragmentActivity(baseSingleFragmentActivity);
    }

    @Override
    public void inject(MyBasketActivity myBasketActivity) {
      injectMyBasketActivity(myBasketActivity);
    }

    @Override
    public void inject(MenuActivity menuActivity) {
      injectMenuActivity(menuActivity);
    }

    /**
     * Called only from injectSplashScreenActivity, which is the sole activity here that receives a
     * presenter through BaseActivity_MembersInjector.
     */
    SplashScreenPresenter splashScreenPresenter() {
      // Builds a new presenter on every call, so each injected SplashScreenActivity gets its own
      // presenter while the arguments come from the app-level providers and may be shared. The
      // argument order must match the SplashScreenPresenter constructor; several arguments are
      // interfaces or repositories, so a swap between two parameters of the same type would
      // compile but pass the wrong dependency.
      return new SplashScreenPresenter((UIPrefs) appComponentsImpl.providesUIPrefsProvider.get(), AppComponentsImpl.getApplication(appComponentsImpl), (RootDetectionUtil) appComponentsImpl.provideRootDetectionUtilProvider.get(), (ConversionListener) appComponentsImpl.provideConversionListenerProvider.get(), (PermissionsManager) appComponentsImpl.bindPermissionManagerProvider.get(), (SecureApiServiceRepository) appComponentsImpl.providesMobileSecureApiServiceProvider.get(), (remoteconfig.FirebaseRemoteConfigRepository) appComponentsImpl.provideFirebaseRemoteConfigRepositoryProvider.get());
    }
  }
}
