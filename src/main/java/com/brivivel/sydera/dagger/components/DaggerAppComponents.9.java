package com.brivivel.sydera.dagger.components;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.CachePrefs;
import com.brivivel.sydera.logic.ActiveTicketsWorker;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.UpdateServerTimeWorker;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.authetntication.GetPurchaseHistorySingleUseCase;
import com.brivivel.sydera.utils.OxfordTubeHelper;
import com.brivivel.sydera.views.account.MyAccountFindAddressPresenter;
import com.brivivel.sydera.views.account.closure.CloseAccountPresenter;
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentPresenter;
import com.brivivel.sydera.views.account.educationalestablishment.EducationalEstablishmentSearchActivity;
import com.brivivel.sydera.views.account.educationalestablishment.UniversitySearchPresenter;
import com.brivivel.sydera.views.account.signin.LoginPresenter;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountPresenter;
import com.brivivel.sydera.views.base.BaseSingleFragmentActivity;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.base.SCActivity_MembersInjector;
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelinePresenter;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutPresenter;
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerPresenter;
import com.brivivel.sydera.views.buy.ticketsviews.terms.TicketsTermsAndConditionsPresenter;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.contactless.addcard.AddContactlessCardPresenter;
import com.brivivel.sydera.views.contactless.cards.editnickname.EditCardNicknamePresenter;
import com.brivivel.sydera.views.contactless.cards.list.ContactlessCardsPresenter;
import com.brivivel.sydera.views.contactless.journeys.cards.ContactlessJourneysPaymentsCardsPresenter;
import com.brivivel.sydera.views.contactless.journeys.list.ContactlessJourneysPaymentsListPresenter;
import com.brivivel.sydera.views.home.HomeLocationPickerActivity;
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter;
import com.brivivel.sydera.views.home.mytickets.MyTicketsPresenter;
import com.brivivel.sydera.views.home.presenter.ExploreOxtubePresenter;
import com.brivivel.sydera.views.home.presenter.ExplorePresenter;
import com.brivivel.sydera.views.picker.area.AreaPickerActivity;
import com.brivivel.sydera.views.picker.area.AreaPickerPresenter;
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerPresenter;
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionPresenter;
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity;
import com.brivivel.sydera.views.picker.search.BaseLocationPickerActivity_MembersInjector;
import com.brivivel.sydera.views.picker.search.ExplorerSearchPresenter;
import com.brivivel.sydera.views.picker.search.FavouriteEditingPresenter;
import com.brivivel.sydera.views.picker.search.LocationPickerActivity;
import com.brivivel.sydera.views.planner.JourneyActivity;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubePresenter;
import com.brivivel.sydera.views.planner.JourneyPlannerPresenter;
import com.brivivel.sydera.views.planner.JourneyPresenter;
import com.brivivel.sydera.views.planner.JourneyResultListOxfordTubePresenter;
import com.brivivel.sydera.views.planner.JourneyResultListPresenter;
import com.brivivel.sydera.views.planner.details.JourneyDetailsPresenter;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyPresenter;
import com.brivivel.sydera.views.purchase.PurchaseHistoryPresenter;
import com.brivivel.sydera.views.tutorial.TutorialPresenter;
import provider.DaggerProvider;

/**
 * This holds the generated component implementations. The app component is the parent, and
 * activity components read every binding from it.
 */
public final class DaggerAppComponents {

  /**
   * This is the app-level component. Each inject override forwards its target to the
   * member-injection helper of the same name and does nothing else.
   */
  private static final class AppComponentsImpl implements AppComponents {

    /**
     * Injects the fields of the given presenter in place. The instance passed in is the one that
     * gets modified, and nothing is returned.
     */
    @Override
    public void inject(BusRouteTimelinePresenter busRouteTimelinePresenter) {
      injectBusRouteTimelinePresenter(busRouteTimelinePresenter);
    }

    @Override
    public void inject(ExplorerSearchPresenter explorerSearchPresenter) {
      injectExplorerSearchPresenter(explorerSearchPresenter);
    }

    @Override
    public void inject(TutorialPresenter tutorialPresenter) {
      injectTutorialPresenter(tutorialPresenter);
    }

    @Override
    public void inject(MainCheckoutPresenter mainCheckoutPresenter) {
      injectMainCheckoutPresenter(mainCheckoutPresenter);
    }

    @Override
    public void inject(MyTicketsPresenter myTicketsPresenter) {
      injectMyTicketsPresenter(myTicketsPresenter);
    }

    @Override
    public void inject(ExplorePresenter explorePresenter) {
      injectExplorePresenter(explorePresenter);
    }

    @Override
    public void inject(ExploreOxtubePresenter explorePresenter) {
      injectExploreOxtubePresenter(explorePresenter);
    }

    @Override
    public void inject(TicketForYourJourneyPresenter ticketForYourJourneyPresenter) {
      injectTicketForYourJourneyPresenter(ticketForYourJourneyPresenter);
    }

    @Override
    public void inject(JourneyPresenter journeyPresenter) {
      injectJourneyPresenter(journeyPresenter);
    }

    @Override
    public void inject(JourneyPlannerPresenter journeyPlannerPresenter) {
      injectJourneyPlannerPresenter(journeyPlannerPresenter);
    }

    @Override
    public void inject(JourneyResultListPresenter journeyResultListPresenter) {
      injectJourneyResultListPresenter(journeyResultListPresenter);
    }

    @Override
    public void inject(FavouriteEditingPresenter favouriteEditingPresenter) {
      injectFavouriteEditingPresenter(favouriteEditingPresenter);
    }

    @Override
    public void inject(PurchaseHistoryPresenter purchaseHistoryPresenter) {
      injectPurchaseHistoryPresenter(purchaseHistoryPresenter);
    }

    @Override
    public void inject(ContactlessCardsPresenter contactlessCardsPresenter) {
      injectContactlessCardsPresenter(contactlessCardsPresenter);
    }

    @Override
    public void inject(
        ContactlessJourneysPaymentsCardsPresenter contactlessJourneysPaymentsCardsPresenter) {
      injectContactlessJourneysPaymentsCardsPresenter(contactlessJourneysPaymentsCardsPresenter);
    }

    @Override
    public void inject(
        ContactlessJourneysPaymentsListPresenter contactlessJourneysPaymentsListPresenter) {
      injectContactlessJourneysPaymentsListPresenter(contactlessJourneysPaymentsListPresenter);
    }

    @Override
    public void inject(AddContactlessCardPresenter addContactlessCardPresenter) {
      injectAddContactlessCardPresenter(addContactlessCardPresenter);
    }

    @Override
    public void inject(EditCardNicknamePresenter editCardNicknamePresenter) {
      injectEditCardNicknamePresenter(editCardNicknamePresenter);
    }

    @Override
    public void inject(CloseAccountPresenter closeAccountPresenter) {
      injectCloseAccountPresenter(closeAccountPresenter);
    }

    @Override
    public void inject(MyFavouritesPresenter myFavouritesPresenter) {
      injectMyFavouritesPresenter(myFavouritesPresenter);
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
      injectLoginPresenter(loginPresenter);
    }

    @Override
    public void inject(CreateSocialAccountPresenter createSocialAccountPresenter) {
      injectCreateSocialAccountPresenter(createSocialAccountPresenter);
    }

    @Override
    public void inject(DateTimePickerPresenter dateTimePickerPresenter) {
      injectDateTimePickerPresenter(dateTimePickerPresenter);
    }

    @Override
    public void inject(PassengerSelectionPresenter passengerSelectionPresenter) {
      injectPassengerSelectionPresenter(passengerSelectionPresenter);
    }

    @Override
    public void inject(MyAccountFindAddressPresenter myAccountFindAddressPresenter) {
      injectMyAccountFindAddressPresenter(myAccountFindAddressPresenter);
    }

    @Override
    public void inject(TicketsTermsAndConditionsPresenter ticketsTermsAndConditionsPresenter) {
      injectTicketsTermsAndConditionsPresenter(ticketsTermsAndConditionsPresenter);
    }

    @Override
    public void inject(AreaPickerPresenter areaPickerPresenter) {
      injectAreaPickerPresenter(areaPickerPresenter);
    }

    @Override
    public void inject(UniversitySearchPresenter universitySearchPresenter) {
      injectUniversitySearchPresenter(universitySearchPresenter);
    }

    @Override
    public void inject(CorporateEnrollmentPresenter corporateEnrollmentPresenter) {
      injectCorporateEnrollmentPresenter(corporateEnrollmentPresenter);
    }

    @Override
    public void inject(JourneyDetailsPresenter journeyDetailsPresenter) {
      injectJourneyDetailsPresenter(journeyDetailsPresenter);
    }

    /**
     * Workers are injected after construction, in the same way as the presenters.
     */
    @Override
    public void inject(ActiveTicketsWorker activeTicketsWorker) {
      injectActiveTicketsWorker(activeTicketsWorker);
    }

    @Override
    public void inject(UpdateServerTimeWorker updateServerTimeWorker) {
      injectUpdateServerTimeWorker(updateServerTimeWorker);
    }

    /**
     * A view is injected through the app component directly, without going through an activity or
     * fragment component.
     */
    @Override
    public void inject(SCTextView scTextView) {
      injectSCTextView(scTextView);
    }

    @Override
    public void inject(TicketFinderJourneyPlannerPresenter ticketFinderJourneyPlannerPresenter) {
      injectTicketFinderJourneyPlannerPresenter(ticketFinderJourneyPlannerPresenter);
    }

    @Override
    public void inject(JourneyPlannerOxfordTubePresenter journeyPlannerOxfordTubePresenter) {
      injectJourneyPlannerOxfordTubePresenter(journeyPlannerOxfordTubePresenter);
    }

    @Override
    public void inject(JourneyResultListOxfordTubePresenter journeyResultListOxfordTubePresenter) {
      injectJourneyResultListOxfordTubePresenter(journeyResultListOxfordTubePresenter);
    }

    /**
     * A helper class is injected through the same app-level path as the presenters.
     */
    @Override
    public void inject(OxfordTubeHelper oxfordTubeHelper) {
      injectOxfordTubeHelper(oxfordTubeHelper);
    }
  }

  /**
   * This is a per-activity component. It keeps its parent app component, resolves activity
   * bindings from the parent's providers, and offers a builder for fragment components.
   */
  private static final class ActivityComponentsImpl implements ActivityComponents {
    /**
     * This is assigned once in initialize and read by fragment component creation. It stays null
     * until the constructor has run initialize.
     */
    DaggerProvider fragmentComponentsBuilderProvider;

    private final AppComponentsImpl appComponentsImpl;

    /**
     * Holds a reference to this component so that child builders receive the activity component
     * itself, not a new one.
     */
    private final ActivityComponentsImpl activityComponentsImpl = this;

    /**
     * The parent must be assigned before initialize runs, because the provider built there reads
     * appComponentsImpl through the accessor. The activity argument is passed to initialize but is
     * not read there.
     */
    ActivityComponentsImpl(AppComponentsImpl appComponentsImpl, SCActivity activity) {
      this.appComponentsImpl = appComponentsImpl;
      initialize(activity);
    }

    // Accessors used by the fragment builder provider below.
    static ActivityComponentsImpl accessActivityComponentsImpl(ActivityComponentsImpl impl) {
      return impl.activityComponentsImpl;
    }

    /**
     * This is a static accessor for the parent app component that this activity component was
     * created with.
     */
    static AppComponentsImpl accessAppComponentsImpl(ActivityComponentsImpl impl) {
      return impl.appComponentsImpl;
    }

    /**
     * This only wires the fragment builder provider. All other bindings come from the parent app
     * component's providers.
     */
    private void initialize(SCActivity activity) {
      // A new FragmentComponents.Builder is made on every get(), so builders are never shared
      // between callers. Each one is bound to this activity component and to its parent app
      // component.
      fragmentComponentsBuilderProvider = new DaggerProvider() {
        @Override
        public FragmentComponents.Builder get() {
          // The accessors are called with ActivityComponentsImpl.this, not with the anonymous
          // provider. They hand over the same parent and self references that this component
          // holds.
          return new FragmentComponentsBuilder(
              ActivityComponentsImpl.accessAppComponentsImpl(ActivityComponentsImpl.this),
              ActivityComponentsImpl.accessActivityComponentsImpl(ActivityComponentsImpl.this));
        }
      };
    }

    /**
     * This fills the seven SCActivity members from app-level providers and returns the same
     * activity instance. DaggerProvider.get() is untyped, so every value is cast. A provider bound
     * to the wrong type fails with ClassCastException here, at injection time rather than at
     * startup.
     */
    private AreaPickerActivity injectAreaPickerActivity(AreaPickerActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      // Each call asks the provider for a value. Whether repeated calls return one shared instance
      // depends on how that provider is scoped.
      SCActivity_MembersInjector.injectGetPurchaseHistorySingleUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return activity;
    }

    /**
     * This runs the seven SCActivity injections first, then the four BaseLocationPickerActivity
     * ones. Keeping the superclass fields first means everything SCActivity declares is set before
     * the subclass's own fields.
     */
    private BaseLocationPickerActivity injectBaseLocationPickerActivity(BaseLocationPickerActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectGetPurchaseHistorySingleUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // These four members exist only on BaseLocationPickerActivity and its subclasses. Activities
      // that do not extend it stop after the tag manager.
      BaseLocationPickerActivity_MembersInjector.injectLocationLiveData(activity,
          (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectSearchHistoryManager(activity,
          (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectMyLocationManager(activity,
          (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectTisServiceManager(activity,
          (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return activity;
    }

    /**
     * This sets only the SCActivity members. It has the same seven steps, in the same order, as
     * the other plain activity injectors.
     */
    private BaseSingleFragmentActivity injectBaseSingleFragmentActivity(BaseSingleFragmentActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectGetPurchaseHistorySingleUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return activity;
    }

    /**
     * This sets only the base SCActivity members. Any member added to SCActivity must be added to
     * every injector in this class, or that activity keeps a null field.
     */
    private EducationalEstablishmentSearchActivity injectEducationalEstablishmentSearchActivity(EducationalEstablishmentSearchActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectGetPurchaseHistorySingleUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return activity;
    }

    /**
     * This injects as a location picker: the seven SCActivity members plus the four
     * BaseLocationPickerActivity members, in the same order as injectBaseLocationPickerActivity.
     */
    private HomeLocationPickerActivity injectHomeLocationPickerActivity(HomeLocationPickerActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectGetPurchaseHistorySingleUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // These are the same location bindings that injectBaseLocationPickerActivity sets. If they
      // change, both places must change together.
      BaseLocationPickerActivity_MembersInjector.injectLocationLiveData(activity,
          (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectSearchHistoryManager(activity,
          (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectMyLocationManager(activity,
          (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectTisServiceManager(activity,
          (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return activity;
    }

    /**
     * This sets only the SCActivity members. It gets nothing from the location provider set.
     */
    private JourneyActivity injectJourneyActivity(JourneyActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectGetPurchaseHistorySingleUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      return activity;
    }

    /**
     * This injects as a location picker, with the SCActivity members first and the four location
     * members after them.
     */
    private LocationPickerActivity injectLocationPickerActivity(LocationPickerActivity activity) {
      SCActivity_MembersInjector.injectCustomerAccountManager(activity,
          (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get());
      SCActivity_MembersInjector.injectSecureUserInfoManager(activity,
          (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get());
      SCActivity_MembersInjector.injectCacheTicketManager(activity,
          (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get());
      SCActivity_MembersInjector.injectNetworkStateRepository(activity,
          (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get());
      SCActivity_MembersInjector.injectCachePrefs(activity,
          (CachePrefs) appComponentsImpl.providesCachePrefsProvider.get());
      SCActivity_MembersInjector.injectGetPurchaseHistorySingleUseCase(activity,
          (GetPurchaseHistorySingleUseCase) appComponentsImpl.getPurchaseHistorySingleUseCaseProvider.get());
      SCActivity_MembersInjector.injectBrivivelTagManager(activity,
          (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get());
      // These location members come last, matching the order used by the other location pickers.
      BaseLocationPickerActivity_MembersInjector.injectLocationLiveData(activity,
          (LocationLiveData) appComponentsImpl.providesLocationLiveDataProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectSearchHistoryManager(activity,
          (SearchHistoryManager) appComponentsImpl.providesSearchHistoryManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectMyLocationManager(activity,
          (MyLocationManager) appComponentsImpl.providesMyLocationManagerProvider.get());
      BaseLocationPickerActivity_MembersInjector.injectTisServiceManager(activity,
          (TisServiceManager) appComponentsImpl.providesTisServiceManagerProvider.get());
      return activity;
    }
  }

}
