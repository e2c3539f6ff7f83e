package com.brivivel.sydera.dagger.components;

import androidx.fragment.app.Fragment;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.ViewAuditEventsRepository;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.views.account.ChangePasswordFragment;
import com.brivivel.sydera.views.account.ConfirmPasswordFragment;
import com.brivivel.sydera.views.account.EditMyAccountFragment;
import com.brivivel.sydera.views.account.MyAccountAddAddressesFragment;
import com.brivivel.sydera.views.account.MyAccountFindAddressFragment;
import com.brivivel.sydera.views.account.MyAccountFragment;
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentFragment;
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordFragment;
import com.brivivel.sydera.views.account.register.RegisterFragment;
import com.brivivel.sydera.views.account.signin.LoginFragment;
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountFragment;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar;
import com.brivivel.sydera.views.base.SCActivity;
import com.brivivel.sydera.views.busstop.BusesAndStopsMainFragment;
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelineFragment;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment;
import com.brivivel.sydera.views.buy.payment.MainCheckoutTermsAndConditionsFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedFraudFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment;
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentOrderReceiptAPIFailsFragment;
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutFragment;
import com.brivivel.sydera.views.buy.payment.newcard.NewCardFragment;
import com.brivivel.sydera.views.buy.payment.paymentmethods.PaymentMethodsFragment;
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerFragment;
import com.brivivel.sydera.views.buy.ticketsviews.TicketInformationFragment;
import com.brivivel.sydera.views.buy.ticketsviews.TicketInformationPresenter;
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragment;
import com.brivivel.sydera.views.buytickets.BuyTicketFragment;
import com.brivivel.sydera.views.buytickets.multibuy.MultibuyDialog;
import com.brivivel.sydera.views.dialog.AppReviewDialog;
import com.brivivel.sydera.views.drawer.DrawerFragment;
import com.brivivel.sydera.views.home.ExploreFragment;
import com.brivivel.sydera.views.home.ExploreOxtubeFragment;
import com.brivivel.sydera.views.home.favourites.MyFavouritesFragment;
import com.brivivel.sydera.views.home.favourites.edit.EditFavouritePlacesFragment;
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlaceFragment;
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment;
import com.brivivel.sydera.views.home.mytickets.confirmation.PaymentSuccessfulFragment;
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragment;
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragment;
import com.brivivel.sydera.views.menu.termsandconditions.TermsAndConditionsFragment;
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment;
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerBottomSheetFragment;
import com.brivivel.sydera.views.picker.daytimepicker.newpicker.DateTimePickerDialog;
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionBottomSheetFragment;
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerDialog;
import com.brivivel.sydera.views.picker.search.ExplorerSearchFragment;
import com.brivivel.sydera.views.picker.search.old.OldStyleSearchFragment;
import com.brivivel.sydera.views.planner.JourneyPlannerFragment;
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubeFragment;
import com.brivivel.sydera.views.planner.JourneyResultListFragment;
import com.brivivel.sydera.views.planner.details.JourneyDetailsFragment;
import com.brivivel.sydera.views.planner.disruptions.DisruptionsFragment;
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingFragment;
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyFragment;
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNew;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;
import com.brivivel.sydera.views.plannernew.details.JourneyDetailsNewFragment;
import com.brivivel.sydera.views.plannernew.disruptions.DisruptionsFragmentNew;
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsFragment;
import com.brivivel.sydera.views.plannernew.map.LocationOnMapFragment;
import com.brivivel.sydera.views.plannernew.results.JourneyPlannerResultsFragment;
import com.brivivel.sydera.views.plannernew.tickets.TicketForYourJourneyFragmentNew;
import com.brivivel.sydera.views.plannernew.tickets.TicketForYourJourneyPresenterNew;
import com.brivivel.sydera.views.purchase.PurchaseHistoryFragment;
import com.brivivel.sydera.views.ratemyride.RateMyRideDialog;
import com.brivivel.sydera.views.tickets.TicketsFragment;
import com.brivivel.sydera.views.tickets.TicketsPresenter;
import com.brivivel.sydera.views.tutorial.BaseTutorialCarouselFragment;
import dagger.internal.Preconditions;

import payment.BpsModuleFactory;

public final class DaggerAppComponents {

  /**
   * Fragment-scoped component. Every dependency it hands out comes from the providers held by
   * appComponentsImpl, so one instance of this class serves a single fragment.
   */
  private static final class FragmentComponentsImpl implements FragmentComponents {
    private final AppComponentsImpl appComponentsImpl;

    /**
     * This fragment declares no injectable members, so the call does nothing. If a field is added
     * for injection it stays null until this body changes.
     */
    @Override
    public void inject(DateTimePickerBottomSheetFragment fragment) {
      // No members to inject.
    }

    /**
     * Same as the date-time picker: nothing is injected, so this fragment must not rely on
     * injected fields.
     */
    @Override
    public void inject(PassengerSelectionBottomSheetFragment fragment) {
      // No members to inject.
    }

    /**
     * Overloads are chosen by the static type at the call site. A subclass passed as
     * BaseFragmentWithTopBar only receives the members this base overload sets.
     */
    @Override
    public void inject(BaseFragmentWithTopBar fragment) {
      injectBaseFragmentWithTopBar(fragment);
    }

    /**
     * Receives only the members injectBaseTutorialCarouselFragment sets. Subclasses reach their
     * own fields only through a dedicated overload.
     */
    @Override
    public void inject(BaseTutorialCarouselFragment fragment) {
      injectBaseTutorialCarouselFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(CreateSocialAccountFragment fragment) {
      injectCreateSocialAccountFragment(fragment);
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    @Override
    public void inject(MyAccountFragment fragment) {
      injectMyAccountFragment(fragment);
    }

    /**
     * Injection is done at the level of this base type, so fragments extending it get the base
     * members when passed under this type.
     */
    @Override
    public void inject(MobilePagesFeedBaseFragment fragment) {
      injectMobilePagesFeedBaseFragment(fragment);
    }

    @Override
    public void inject(ConfirmPasswordFragment fragment) {
      injectConfirmPasswordFragment(fragment);
    }

    @Override
    public void inject(PaymentMethodsFragment fragment) {
      injectPaymentMethodsFragment(fragment);
    }

    @Override
    public void inject(EditMyAccountFragment fragment) {
      injectEditMyAccountFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    @Override
    public void inject(BusesAndStopsMainFragment fragment) {
      injectBusesAndStopsMainFragment(fragment);
    }

    @Override
    public void inject(ExplorerSearchFragment fragment) {
      injectExplorerSearchFragment(fragment);
    }

    /**
     * The older search fragment has its own injector, kept separate from ExplorerSearchFragment,
     * so the two screens can differ in what they receive.
     */
    @Override
    public void inject(OldStyleSearchFragment fragment) {
      injectOldStyleSearchFragment(fragment);
    }

    @Override
    public void inject(BusRouteTimelineFragment fragment) {
      injectBusRouteTimelineFragment(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    @Override
    public void inject(BuyTicketFragment fragment) {
      injectBuyTicketFragment(fragment);
    }

    @Override
    public void inject(MainCheckoutTermsAndConditionsFragment fragment) {
      injectMainCheckoutTermsAndConditionsFragment(fragment);
    }

    @Override
    public void inject(MainCheckoutFragment fragment) {
      injectMainCheckoutFragment(fragment);
    }

    @Override
    public void inject(MyAccountAddAddressesFragment fragment) {
      injectMyAccountAddAddressesFragment(fragment);
    }

    @Override
    public void inject(MyTicketsFragment fragment) {
      injectMyTicketsFragment(fragment);
    }

    @Override
    public void inject(ActiveTicketFragment fragment) {
      injectActiveTicketFragment(fragment);
    }

    @Override
    public void inject(NewCardFragment fragment) {
      injectNewCardFragment(fragment);
    }

    @Override
    public void inject(PaymentFailedRetryFragment fragment) {
      injectPaymentFailedRetryFragment(fragment);
    }

    @Override
    public void inject(PaymentOrderReceiptAPIFailsFragment fragment) {
      injectPaymentOrderReceiptAPIFailsFragment(fragment);
    }

    @Override
    public void inject(PaymentSuccessfulFragment fragment) {
      injectPaymentSuccessfulFragment(fragment);
    }

    @Override
    public void inject(PaymentFailedFraudFragment fragment) {
      injectPaymentFailedFraudFragment(fragment);
    }

    @Override
    public void inject(TermsAndConditionsFragment fragment) {
      injectTermsAndConditionsFragment(fragment);
    }

    @Override
    public void inject(PurchaseHistoryFragment fragment) {
      injectPurchaseHistoryFragment(fragment);
    }

    @Override
    public void inject(PrivacyPolicyFragment fragment) {
      injectPrivacyPolicyFragment(fragment);
    }

    @Override
    public void inject(RecentlyPurchasedFragment fragment) {
      injectRecentlyPurchasedFragment(fragment);
    }

    @Override
    public void inject(TicketForYourJourneyFragment fragment) {
      injectTicketForYourJourneyFragment(fragment);
    }

    @Override
    public void inject(JourneyPlannerFragment fragment) {
      injectJourneyPlannerFragment(fragment);
    }

    @Override
    public void inject(JourneyPlannerOxfordTubeFragment fragment) {
      injectJourneyPlannerOxfordTubeFragment(fragment);
    }

    /**
     * This is separate from the JourneyPlannerFragment overload. Both planner screens can be live
     * in the same build and are injected independently.
     */
    @Override
    public void inject(JourneyPlannerFragmentNew fragment) {
      injectJourneyPlannerFragmentNew(fragment);
    }

    @Override
    public void inject(JourneyDetailsFragment fragment) {
      injectJourneyDetailsFragment(fragment);
    }

    @Override
    public void inject(JourneyDetailsSlidingFragment fragment) {
      injectJourneyDetailsSlidingFragment(fragment);
    }

    @Override
    public void inject(JourneyResultListFragment fragment) {
      injectJourneyResultListFragment(fragment);
    }

    @Override
    public void inject(MyAccountFindAddressFragment fragment) {
      injectMyAccountFindAddressFragment(fragment);
    }

    @Override
    public void inject(ExploreFragment fragment) {
      injectExploreFragment(fragment);
    }

    @Override
    public void inject(ExploreOxtubeFragment fragment) {
      injectExploreOxtubeFragment(fragment);
    }

    /**
     * The tickets screen is paired with the ticketsPresenter() factory below, which builds a new
     * presenter each time it is called.
     */
    @Override
    public void inject(TicketsFragment fragment) {
      injectTicketsFragment(fragment);
    }

    @Override
    public void inject(MyFavouritesFragment fragment) {
      injectMyFavouritesFragment(fragment);
    }

    @Override
    public void inject(DrawerFragment fragment) {
      injectDrawerFragment(fragment);
    }

    @Override
    public void inject(QRTicketTransferFragment fragment) {
      injectQRTicketTransferFragment(fragment);
    }

    /**
     * Dialogs typed as BaseDialogFragment resolve here. A dialog subclass with its own overload,
     * such as RateMyRideDialog, gets that overload only when the caller's variable has the
     * subclass type.
     */
    @Override
    public void inject(BaseDialogFragment dialog) {
      injectBaseDialogFragment(dialog);
    }

    /**
     * Distinct from the PassengerSelectionBottomSheetFragment overload, which injects nothing.
     * This dialog does receive members.
     */
    @Override
    public void inject(PassengerSelectionPickerDialog dialog) {
      injectPassengerSelectionPickerDialog(dialog);
    }

    @Override
    public void inject(CorporateEnrollmentFragment fragment) {
      injectCorporateEnrollmentFragment(fragment);
    }

    @Override
    public void inject(TicketFinderJourneyPlannerFragment fragment) {
      injectTicketFinderJourneyPlannerFragment(fragment);
    }

    /**
     * Selected only when the argument is typed as RateMyRideDialog. Under a base dialog type, the
     * BaseDialogFragment overload runs instead.
     */
    @Override
    public void inject(RateMyRideDialog rateMyRideDialog) {
      injectRateMyRideDialog(rateMyRideDialog);
    }

    /**
     * Paired with ticketInformationPresenter(), so every injection of this fragment gets a
     * presenter with a freshly obtained use case.
     */
    @Override
    public void inject(TicketInformationFragment fragment) {
      injectTicketInformationFragment(fragment);
    }

    @Override
    public void inject(DisruptionsFragment fragment) {
      injectDisruptionsFragment(fragment);
    }

    @Override
    public void inject(AppReviewDialog dialog) {
      injectAppReviewDialog(dialog);
    }

    @Override
    public void inject(LocationOnMapFragment fragment) {
      injectLocationOnMapFragment(fragment);
    }

    @Override
    public void inject(JourneyDetailsNewFragment fragment) {
      injectJourneyDetailsNewFragment(fragment);
    }

    @Override
    public void inject(LegDetailsFragment fragment) {
      injectLegDetailsFragment(fragment);
    }

    @Override
    public void inject(DisruptionsFragmentNew fragment) {
      injectDisruptionsFragmentNew(fragment);
    }

    /**
     * Ticket screen for the newer planner. Its presenter is built by
     * ticketForYourJourneyPresenterNew() below rather than being shared with
     * TicketForYourJourneyFragment.
     */
    @Override
    public void inject(TicketForYourJourneyFragmentNew fragment) {
      injectTicketForYourJourneyFragmentNew(fragment);
    }

    /**
     * The parameter is named after the dialog type, but the overload is selected by
     * MultibuyDialog's static type like every other entry here.
     */
    @Override
    public void inject(MultibuyDialog multibuyDialog) {
      injectMultibuyDialog(multibuyDialog);
    }

    /**
     * Distinct from the DateTimePickerBottomSheetFragment overload, which injects nothing. This
     * dialog does receive members.
     */
    @Override
    public void inject(DateTimePickerDialog dateTimePickerDialog) {
      injectDateTimePickerDialog(dateTimePickerDialog);
    }

    @Override
    public void inject(JourneyPlannerResultsFragment fragment) {
      injectJourneyPlannerResultsFragment(fragment);
    }

    @Override
    public void inject(SetupFavouritePlaceFragment fragment) {
      injectSetupFavouritePlaceFragment(fragment);
    }

    @Override
    public void inject(EditFavouritePlacesFragment fragment) {
      injectEditFavouritePlacesFragment(fragment);
    }

    /**
     * A new presenter is built on every call. Whether the collaborators are shared or fresh
     * depends on how each provider is scoped, not on this method. The casts are needed because the
     * provider fields are read without a type argument. The argument order must match the
     * presenter's constructor exactly, since several parameters would fail the casts if reordered.
     */
    TicketForYourJourneyPresenterNew ticketForYourJourneyPresenterNew() {
      return new TicketForYourJourneyPresenterNew((JourneyRepository) appComponentsImpl.journeyRepositoryProvider.get(), (JourneyPlannerStore) appComponentsImpl.journeyPlannerStoreProvider.get(), (FavouritesManager) appComponentsImpl.bindsFavouritesManagerProvider.get(), (GetDurationCategoriesUseCase) appComponentsImpl.getDurationCategoriesUseCaseProvider.get(), (SaveDurationCategoriesUseCase) appComponentsImpl.saveDurationCategoriesUseCaseProvider.get(), (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get(), (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get(), (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get(), (ErrorManager) appComponentsImpl.providesErrorManagerProvider.get(), (FirebaseAnalyticsCachePrefs) appComponentsImpl.providesAnalyticsCachePrefsProvider.get(), (AnalyticsAppsFlyerManager) appComponentsImpl.providesAnalyticsAppsFlyerManagerProvider.get(), (BrivivelTagManager) appComponentsImpl.providesBrivivelTagManagerProvider.get(), (FeatureFlagManager) appComponentsImpl.featureFlagManagerProvider.get(), (UIPrefs) appComponentsImpl.providesUIPrefsProvider.get());
    }

    /**
     * The only dependency is the use case returned by isHostAvailableUseCase() on this component,
     * called again each time a presenter is created.
     */
    TicketInformationPresenter ticketInformationPresenter() {
      return new TicketInformationPresenter(isHostAvailableUseCase());
    }

    /**
     * The first argument is a context taken from BpsModuleFactory using the app component's
     * payment module, not the fragment's own context. The purchased-tickets use case is obtained
     * through a method on the app component instead of a provider field.
     */
    TicketsPresenter ticketsPresenter() {
      return new TicketsPresenter(BpsModuleFactory.provideContext(AppComponentsImpl.getBpsModule(appComponentsImpl)), (CacheTicketManager) appComponentsImpl.providesCacheTicketManagerProvider.get(), (SecureUserInfoManager) appComponentsImpl.providesSecureUserInfoManagerProvider.get(), (CustomerAccountManager) appComponentsImpl.providesCustomerAccountManagerProvider.get(), (NetworkStateRepository) appComponentsImpl.networkStateRepositoryProvider.get(), (ViewAuditEventsRepository) appComponentsImpl.viewAuditEventsRepositoryProvider.get(), (SecureApiServiceRepository) appComponentsImpl.providesMobileSecureApiServiceProvider.get(), appComponentsImpl.getPurchasedTicketsUseCase());
    }
  }

  /**
   * Builder for the fragment component. The app and activity components are fixed when it is
   * created, and the fragment has to be supplied before build().
   */
  private static final class FragmentComponentsBuilder implements FragmentComponents.Builder {
    private Fragment fragment;
    private final AppComponentsImpl appComponentsImpl;
    private final ActivityComponentsImpl activityComponentsImpl;

    @Override
    public FragmentComponents build() {
      // If fragment(...) was never called, this throws IllegalStateException naming Fragment, so a
      // component is never built without its fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build() returns a new component instance. Calling it twice on the same builder gives
      // two components that share the same app and activity graphs.
      return new FragmentComponentsImpl(appComponentsImpl, activityComponentsImpl, fragment);
    }

    /**
     * The constructor is private and takes both parent graphs, so a fragment builder can only be
     * obtained through its enclosing components.
     */
    private FragmentComponentsBuilder(AppComponentsImpl appComponentsImpl,
        ActivityComponentsImpl activityComponentsImpl) {
      this.appComponentsImpl = appComponentsImpl;
      this.activityComponentsImpl = activityComponentsImpl;
    }

    @Override
    public FragmentComponentsBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here with NullPointerException, so the failure points at the
      // caller that passed it rather than surfacing later in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Builder for the activity component. The activity is the only value the caller supplies; the
   * app graph is bound when the builder is created.
   */
  private static final class ActivityComponentsBuilder implements ActivityComponents.Builder {
    private SCActivity activity;
    private final AppComponentsImpl appComponentsImpl;

    @Override
    public ActivityComponents build() {
      // Throws IllegalStateException naming SCActivity when activity(...) was not called first.
      Preconditions.checkBuilderRequirement(activity, SCActivity.class);
      return new ActivityComponentsImpl(appComponentsImpl, activity);
    }

    /**
     * The constructor is private, so only DaggerAppComponents can create this builder, always tied
     * to an existing app component.
     */
    private ActivityComponentsBuilder(AppComponentsImpl appComponentsImpl) {
      this.appComponentsImpl = appComponentsImpl;
    }

    @Override
    public ActivityComponentsBuilder activity(SCActivity activity) {
      // Null activities fail here with NullPointerException rather than in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }
}
