/*
 * Root Dagger component for the application. Its builder takes the SCApplication instance, and
 * build yields the graph that fills @Inject members of the application, background workers, a
 * service, a broadcast receiver, many presenters, a few activities and a custom text view. Each
 * inject method only populates members of an object the caller already has. It returns nothing and
 * creates no instance of its target. Bindings scoped with ApplicationScope live as long as the one
 * component instance that created them.
 */
package com.brivivel.sydera.dagger.components

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.intentservices.GeofenceService
import com.brivivel.sydera.logic.ActiveTicketsWorker
import com.brivivel.sydera.logic.TicketActivationKeeper
import com.brivivel.sydera.logic.UpdateServerTimeWorker
import com.brivivel.sydera.logic.alerts.RebootReceiver
import com.brivivel.sydera.utils.OxfordTubeHelper
import com.brivivel.sydera.views.account.MyAccountFindAddressPresenter
import com.brivivel.sydera.views.account.closure.CloseAccountPresenter
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentPresenter
import com.brivivel.sydera.views.account.educationalestablishment.UniversitySearchPresenter
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.socialaccount.CreateSocialAccountPresenter
import com.brivivel.sydera.views.busstop.busroute.timeline.BusRouteTimelinePresenter
import com.brivivel.sydera.views.buy.googlepay.GooglePayActivity
import com.brivivel.sydera.views.buy.paypal.PayPalConnectActivity
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutPresenter
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity
import com.brivivel.sydera.views.buy.ticketfinder.TicketFinderJourneyPlannerPresenter
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter
import com.brivivel.sydera.views.buy.ticketsviews.terms.TicketsTermsAndConditionsPresenter
import com.brivivel.sydera.views.buytickets.BuyTicketPresenter
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.contactless.addcard.AddContactlessCardPresenter
import com.brivivel.sydera.views.contactless.cards.editnickname.EditCardNicknamePresenter
import com.brivivel.sydera.views.buy.paymentmethod.edit.EditPaymentMethodsPresenter
import com.brivivel.sydera.views.buy.basket.MyBasketPresenter
import com.brivivel.sydera.views.buy.payment.discounts.ApplyDiscountPresenter
import com.brivivel.sydera.views.contactless.cards.list.ContactlessCardsPresenter
import com.brivivel.sydera.views.contactless.journeys.cards.ContactlessJourneysPaymentsCardsPresenter
import com.brivivel.sydera.views.contactless.journeys.list.ContactlessJourneysPaymentsListPresenter
import com.brivivel.sydera.views.menu.submenu.contactUs.ContactUsPresenter
import com.brivivel.sydera.views.menu.submenu.faq.details.FaqDetailsPresenter
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqPresenter
import com.brivivel.sydera.views.menu.submenu.feedback.FeedbackPresenter
import com.brivivel.sydera.views.menu.submenu.lostProperty.LostPropertyPresenter
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter
import com.brivivel.sydera.views.home.mytickets.MyTicketsPresenter
import com.brivivel.sydera.views.home.presenter.ExploreOxtubePresenter
import com.brivivel.sydera.views.home.presenter.ExplorePresenter
import com.brivivel.sydera.views.picker.area.AreaPickerPresenter
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerPresenter
import com.brivivel.sydera.views.picker.passengers.PassengerSelectionPresenter
import com.brivivel.sydera.views.picker.search.ExplorerSearchPresenter
import com.brivivel.sydera.views.picker.search.FavouriteEditingPresenter
import com.brivivel.sydera.views.planner.JourneyPlannerOxfordTubePresenter
import com.brivivel.sydera.views.planner.JourneyPlannerPresenter
import com.brivivel.sydera.views.planner.JourneyPresenter
import com.brivivel.sydera.views.planner.JourneyResultListOxfordTubePresenter
import com.brivivel.sydera.views.planner.JourneyResultListPresenter
import com.brivivel.sydera.views.planner.details.JourneyDetailsPresenter
import com.brivivel.sydera.views.planner.ticket.TicketForYourJourneyPresenter
import com.brivivel.sydera.views.plannernew.JourneyPlannerPresenterNew
import com.brivivel.sydera.views.purchase.PurchaseHistoryPresenter
import com.brivivel.sydera.views.splash.SplashScreenPresenter
import com.brivivel.sydera.views.tutorial.TutorialPresenter
import dagger.BindsInstance
import dagger.Component
import payment.ContextHolder

/**
 * Bindings carrying ApplicationScope are created at most once per component instance and then
 * reused for every injection from that instance.
 */
@ApplicationScope
@Component
interface AppComponents {

    /**
     * Dagger generates the implementation of this builder. Setters return the builder so the calls
     * can be chained before build.
     */
    @Component.Builder
    interface Builder {

        /**
         * Binds the given SCApplication so it can be injected anywhere in the graph. build throws
         * if this was never called.
         */
        fun application(@BindsInstance application: SCApplication): Builder

        /**
         * Each call returns a new component, so bound instances and scoped bindings are not shared
         * between two built components.
         */
        fun build(): AppComponents

        fun bpsModule(bpsModule: ContextHolder): Builder
    }

    fun inject(target: SCApplication)
    /**
     * The worker, service, receiver and helper types below get their fields through members
     * injection. Each must call its inject method before touching injected members.
     */
    fun inject(target: ActiveTicketsWorker)
    fun inject(target: GeofenceService)
    fun inject(target: RebootReceiver)
    fun inject(target: TicketActivationKeeper)
    fun inject(target: UpdateServerTimeWorker)
    fun inject(target: OxfordTubeHelper)
    /**
     * From here on the presenters are injected from the application graph. Their dependencies
     * therefore come only from application-level bindings, never from the activity subcomponent.
     */
    fun inject(target: CloseAccountPresenter)
    fun inject(target: CorporateEnrollmentPresenter)
    fun inject(target: UniversitySearchPresenter)
    fun inject(target: LoginPresenter)
    fun inject(target: CreateSocialAccountPresenter)
    fun inject(target: AddContactlessCardPresenter)
    fun inject(target: EditCardNicknamePresenter)
    fun inject(target: EditPaymentMethodsPresenter)
    fun inject(target: MyBasketPresenter)
    fun inject(target: ApplyDiscountPresenter)
    fun inject(target: ContactlessCardsPresenter)
    fun inject(target: ContactlessJourneysPaymentsCardsPresenter)
    fun inject(target: ContactlessJourneysPaymentsListPresenter)
    fun inject(target: LostPropertyPresenter)
    fun inject(target: FeedbackPresenter)
    fun inject(target: ContactUsPresenter)
    fun inject(target: FaqPresenter)
    fun inject(target: FaqDetailsPresenter)
    fun inject(target: MyFavouritesPresenter)
    /**
     * TabActivity also has an inject method on ActivityComponents. Which graph fills its fields
     * depends on which component the caller uses.
     */
    fun inject(target: TabActivity)
    fun inject(target: PurchaseHistoryPresenter)
    fun inject(target: MyTicketsPresenter)
    fun inject(target: ExploreOxtubePresenter)
    fun inject(target: ExplorePresenter)
    fun inject(target: JourneyDetailsPresenter)
    fun inject(target: TicketForYourJourneyPresenter)
    fun inject(target: JourneyPlannerOxfordTubePresenter)
    fun inject(target: JourneyPlannerPresenter)
    fun inject(target: JourneyPlannerPresenterNew)
    fun inject(target: JourneyPresenter)
    fun inject(target: JourneyResultListOxfordTubePresenter)
    fun inject(target: JourneyResultListPresenter)
    fun inject(target: TutorialPresenter)
    /**
     * These payment activities are injected here rather than through ActivityComponents, so the
     * SCActivity bound in that subcomponent is not available to them.
     */
    fun inject(target: TakePaymentActivity)
    fun inject(target: GooglePayActivity)
    fun inject(target: PayPalConnectActivity)
    fun inject(target: DateTimePickerPresenter)
    fun inject(target: ExplorerSearchPresenter)
    fun inject(target: FavouriteEditingPresenter)
    fun inject(target: PassengerSelectionPresenter)
    fun inject(target: AreaPickerPresenter)
    fun inject(target: ActiveTicketPresenter)
    fun inject(target: BusRouteTimelinePresenter)
    fun inject(target: BuyTicketPresenter)
    fun inject(target: MyAccountFindAddressPresenter)
    /**
     * A custom view injected from the application graph. Its dependencies cannot include bindings
     * that exist only in ActivityComponents, such as the SCActivity instance.
     */
    fun inject(target: SCTextView)
    fun inject(target: TicketsTermsAndConditionsPresenter)
    fun inject(target: SplashScreenPresenter)
    fun inject(target: MainCheckoutPresenter)
    /**
     * Overloads are resolved at compile time. A type with no overload of its own, and no listed
     * supertype, cannot be injected through this component.
     */
    fun inject(target: TicketFinderJourneyPlannerPresenter)
}
