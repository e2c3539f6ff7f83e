/*
 * Declares a fragment-level Dagger subcomponent: a caller gets its Builder, passes in the hosting
 * Fragment, builds it, then calls the inject overload that matches its own class so Dagger fills
 * that object's @Inject members. The Fragment given to the Builder becomes a binding, so anything
 * created inside this component can ask for it. Bindings scoped with PerFragment are created at
 * most once per built component, so two fragments that each build their own component never share
 * them. Every listed class needs its own overload because Dagger generates member injection from
 * each parameter's declared type.
 */
package com.brivivel.sydera.dagger.components

import androidx.fragment.app.Fragment

import com.brivivel.sydera.dagger.scopes.PerFragment
import com.brivivel.sydera.views.account.ChangePasswordFragment
import com.brivivel.sydera.views.account.ConfirmPasswordFragment
import com.brivivel.sydera.views.account.EditMyAccountFragment
import com.brivivel.sydera.views.account.MyAccountAddAddressesFragment
import com.brivivel.sydera.views.account.MyAccountFindAddressFragment
import com.brivivel.sydera.views.account.MyAccountFragment
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentFragment
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordFragment
import com.brivivel.sydera.views.account.register.RegisterFragment
import com.brivivel.sydera.views.account.signin.LoginFragment
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountFragment
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.busstop.BusesAndStopsMainFragment
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelineFragment
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment
import com.brivivel.sydera.views.buy.payment.MainCheckoutTermsAndConditionsFragment
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedFraudFragment
import com.brivivel.sydera.views.buy.paymentmethod.edit.EditPaymentMethodsFragment
import com.brivivel.sydera.views.buy.basket.MyBasketFragment
import com.brivivel.sydera.views.buy.payment.discounts.ApplyDiscountFragment
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentOrderReceiptAPIFailsFragment
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutFragment
import com.brivivel.sydera.views.buy.payment.newcard.NewCardFragment
import com.brivivel.sydera.views.buy.payment.changemethod.ChangePaymentMethodFragment
import com.brivivel.sydera.views.buy.payment.paymentmethods.PaymentMethodsFragment
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerFragment
import com.brivivel.sydera.views.buy.ticketsviews.TicketInformationFragment
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragment
import com.brivivel.sydera.views.buytickets.BuyTicketFragment
import com.brivivel.sydera.views.buytickets.multibuy.MultibuyDialog
import com.brivivel.sydera.views.buytickets.ticketFinderInfo.TickerFinderInfoBottomSheetFragment
import com.brivivel.sydera.views.dialog.AppReviewDialog
import com.brivivel.sydera.views.drawer.DrawerFragment
import com.brivivel.sydera.views.home.ExploreFragment
import com.brivivel.sydera.views.home.ExploreOxtubeFragment
import com.brivivel.sydera.views.home.corporate.CorporateValidFragment
import com.brivivel.sydera.views.home.favourites.MyFavouritesFragment
import com.brivivel.sydera.views.home.favourites.edit.EditFavouritePlacesFragment
import com.brivivel.sydera.views.home.favourites.setup.SetupFavouritePlaceFragment
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment
import com.brivivel.sydera.views.home.mytickets.confirmation.PaymentSuccessfulFragment
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragment
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragment
import com.brivivel.sydera.views.menu.termsandconditions.TermsAndConditionsFragment
import com.brivivel.sydera.views.mobilepagesfeed.MobilePagesFeedBaseFragment
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerBottomSheetFragment
import com.brivivel.sydera.views.picker.daytimepicker.newpicker.DateTimePickerDialog
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionBottomSheetFragment
import com.brivivel.sydera.views.picker.passengers.newpicker.PassengerSelectionPickerDialog
import com.brivivel.sydera.views.picker.search.ExplorerSearchFragment
import com.brivivel.sydera.views.picker.search.old.OldStyleSearchFragment
import com.brivivel.sydera.views.planner.JourneyPlannerFragment
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubeFragment
import com.brivivel.sydera.views.planner.JourneyResultListFragment
import com.brivivel.sydera.views.planner.details.JourneyDetailsFragment
import com.brivivel.sydera.views.planner.disruptions.DisruptionsFragment
import com.brivivel.sydera.views.planner.slidingpanel.JourneyDetailsSlidingFragment
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyFragment
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNew
import com.brivivel.sydera.views.plannernew.details.JourneyDetailsNewFragment
import com.brivivel.sydera.views.plannernew.disruptions.DisruptionsFragmentNew
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsFragment
import com.brivivel.sydera.views.plannernew.map.LocationOnMapFragment
import com.brivivel.sydera.views.plannernew.results.JourneyPlannerResultsFragment
import com.brivivel.sydera.views.plannernew.tickets.TicketForYourJourneyFragmentNew
import com.brivivel.sydera.views.purchase.PurchaseHistoryFragment
import com.brivivel.sydera.views.ratemyride.RateMyRideDialog
import com.brivivel.sydera.views.tickets.TicketsFragment
import com.brivivel.sydera.views.tutorial.BaseTutorialCarouselFragment

import com.brivivel.sydera.views.menu.submenu.contactUs.ContactUsDescriptionFragment
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * PerFragment must be a scope annotation for Dagger to accept it on a subcomponent; bindings
 * marked with it live as long as one instance of this component, so rebuilding the component
 * yields fresh instances of them.
 */
@PerFragment
@Subcomponent
interface FragmentComponents {
    /**
     * Dagger generates the implementation of this builder and the parent component that declares
     * this subcomponent hands it out; fragment(...) must be called before build(), otherwise the
     * generated builder throws IllegalStateException for the missing instance.
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * Binds the argument under the exact type androidx Fragment, so injection sites must
         * request Fragment rather than a concrete subclass; the parameter is non-null, so null
         * cannot be bound.
         */
        @BindsInstance
        fun fragment(fragment: Fragment): Builder

        /**
         * Each call returns a new component instance, so objects scoped to one build are never
         * seen by another.
         */
        fun build(): FragmentComponents
    }

    fun inject(changePasswordFragment: ChangePasswordFragment)
    fun inject(confirmPasswordFragment: ConfirmPasswordFragment)
    fun inject(editMyAccountFragment: EditMyAccountFragment)
    fun inject(myAccountAddAddressesFragment: MyAccountAddAddressesFragment)
    fun inject(myAccountFindAddressFragment: MyAccountFindAddressFragment)
    fun inject(myAccountFragment: MyAccountFragment)
    fun inject(corporateEnrollmentFragment: CorporateEnrollmentFragment)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(registerFragment: RegisterFragment)
    fun inject(loginFragment: LoginFragment)
    fun inject(createSocialAccountFragment: CreateSocialAccountFragment)
    fun inject(baseDialogFragment: BaseDialogFragment)
    fun inject(baseFragmentWithTopBar: BaseFragmentWithTopBar)
    fun inject(busesAndStopsMainFragment: BusesAndStopsMainFragment)
    fun inject(busRouteTimelineFragment: BusRouteTimelineFragment)
    fun inject(recentlyPurchasedFragment: RecentlyPurchasedFragment)
    fun inject(mainCheckoutTermsAndConditionsFragment: MainCheckoutTermsAndConditionsFragment)
    fun inject(paymentFailedFraudFragment: PaymentFailedFraudFragment)
    fun inject(editPaymentMethodsFragment: EditPaymentMethodsFragment)
    fun inject(myBasketFragment: MyBasketFragment)
    fun inject(applyDiscountFragment: ApplyDiscountFragment)
    fun inject(paymentFailedRetryFragment: PaymentFailedRetryFragment)
    fun inject(paymentOrderReceiptAPIFailsFragment: PaymentOrderReceiptAPIFailsFragment)
    fun inject(mainCheckoutFragment: MainCheckoutFragment)
    fun inject(newCardFragment: NewCardFragment)
    fun inject(paymentMethodsFragment: PaymentMethodsFragment)
    fun inject(changePaymentMethodFragment: ChangePaymentMethodFragment)
    fun inject(ticketFinderJourneyPlannerFragment: TicketFinderJourneyPlannerFragment)
    fun inject(ticketInformationFragment: TicketInformationFragment)
    fun inject(activeTicketFragment: ActiveTicketFragment)
    fun inject(buyTicketFragment: BuyTicketFragment)
    fun inject(multibuyDialog: MultibuyDialog)
    fun inject(tickerFinderInfoBottomSheetFragment: TickerFinderInfoBottomSheetFragment)
    fun inject(appReviewDialog: AppReviewDialog)
    fun inject(drawerFragment: DrawerFragment)
    fun inject(exploreFragment: ExploreFragment)
    fun inject(exploreOxtubeFragment: ExploreOxtubeFragment)
    fun inject(myFavouritesFragment: MyFavouritesFragment)
    fun inject(editFavouritePlacesFragment: EditFavouritePlacesFragment)
    fun inject(setupFavouritePlaceFragment: SetupFavouritePlaceFragment)
    fun inject(myTicketsFragment: MyTicketsFragment)
    fun inject(paymentSuccessfulFragment: PaymentSuccessfulFragment)
    fun inject(qrTicketTransferFragment: QRTicketTransferFragment)
    fun inject(privacyPolicyFragment: PrivacyPolicyFragment)
    fun inject(termsAndConditionsFragment: TermsAndConditionsFragment)
    /**
     * Kotlin resolves among these overloads by the static type of the argument, so calling inject
     * with a variable typed as a supertype selects the supertype's overload even when the runtime
     * object is more specific.
     */
    fun inject(mobilePagesFeedBaseFragment: MobilePagesFeedBaseFragment)
    fun inject(dateTimePickerBottomSheetFragment: DateTimePickerBottomSheetFragment)
    fun inject(dateTimePickerDialog: DateTimePickerDialog)
    fun inject(passengerSelectionBottomSheetFragment: PassengerSelectionBottomSheetFragment)
    fun inject(passengerSelectionPickerDialog: PassengerSelectionPickerDialog)
    fun inject(explorerSearchFragment: ExplorerSearchFragment)
    fun inject(oldStyleSearchFragment: OldStyleSearchFragment)
    fun inject(journeyPlannerFragment: JourneyPlannerFragment)
    fun inject(journeyPlannerOxfordTubeFragment: JourneyPlannerOxfordTubeFragment)
    fun inject(journeyResultListFragment: JourneyResultListFragment)
    fun inject(journeyDetailsFragment: JourneyDetailsFragment)
    fun inject(disruptionsFragment: DisruptionsFragment)
    fun inject(journeyDetailsSlidingFragment: JourneyDetailsSlidingFragment)
    fun inject(ticketForYourJourneyFragment: TicketForYourJourneyFragment)
    /**
     * The classes in the plannernew package are distinct types from the similarly named planner
     * ones above, so each needs its own overload, and removing one breaks injection only for that
     * class.
     */
    fun inject(journeyPlannerFragmentNew: JourneyPlannerFragmentNew)
    fun inject(journeyDetailsNewFragment: JourneyDetailsNewFragment)
    fun inject(disruptionsFragmentNew: DisruptionsFragmentNew)
    fun inject(legDetailsFragment: LegDetailsFragment)
    fun inject(locationOnMapFragment: LocationOnMapFragment)
    fun inject(journeyPlannerResultsFragment: JourneyPlannerResultsFragment)
    fun inject(ticketForYourJourneyFragmentNew: TicketForYourJourneyFragmentNew)
    fun inject(purchaseHistoryFragment: PurchaseHistoryFragment)
    fun inject(rateMyRideDialog: RateMyRideDialog)
    fun inject(corporateValidFragment: CorporateValidFragment)
    fun inject(ticketsFragment: TicketsFragment)
    fun inject(baseTutorialCarouselFragment: BaseTutorialCarouselFragment)
    /**
     * Injection runs synchronously, so injected members are set once inject returns; a class must
     * call it before it reads any of them.
     */
    fun inject(contactUsDescriptionFragment: ContactUsDescriptionFragment)
}
