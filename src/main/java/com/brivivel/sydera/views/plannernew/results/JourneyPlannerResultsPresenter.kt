/*
 * Drives the journey planner results screen by turning the journey query held in JourneyRepository
 * into a planned connection, and keeps the favourite state and analytics in step with it. search
 * fires the tracking events and clears the shared JourneyPlannerStore. It then runs one reactive
 * chain that fetches agencies, plans the connection, stores it, and adds live times, services and
 * tickets before handing the result to the view. The favourite methods read the same origin and
 * destination from the repository, and indexOfItinerary searches the connection that search
 * stored. Each subscription is handed to addDisposable.
 */
package com.brivivel.sydera.views.plannernew.results

import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.usecase.planner.GetAgenciesUseCase
import com.brivivel.sydera.logic.usecase.planner.GetLiveTimesForPlanConnectionUseCase
import com.brivivel.sydera.logic.usecase.planner.GetServicesForPlanConnectionUseCase
import com.brivivel.sydera.logic.usecase.planner.GetTicketsForPlanConnectionUseCase
import com.brivivel.sydera.logic.usecase.planner.PlanConnectionUseCase
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore
import androidx.core.os.bundleOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date
import java.util.EnumMap

/**
 * The presenter keeps no journey state of its own: the query lives in journeyRepository and the
 * current plan connection lives in journeyPlannerStore.
 */
class JourneyPlannerResultsPresenter(
    private val application: SCApplication,
    val brivivelTagManager: BrivivelTagManager,
    private val journeyPlannerStore: JourneyPlannerStore,
    private val planConnectionUseCase: PlanConnectionUseCase,
    private val journeyRepository: JourneyRepository,
    private val getServicesForPlanConnectionUseCase: GetServicesForPlanConnectionUseCase,
    private val getLiveTimesForPlanConnectionUseCase: GetLiveTimesForPlanConnectionUseCase,
    private val getAgenciesUseCase: GetAgenciesUseCase,
    private val analyticsAppsFlyerManager: AnalyticsAppsFlyerManager,
    private val favouritesManager: FavouritesManager,
    private val getTicketsForPlanConnectionUseCase: GetTicketsForPlanConnectionUseCase
) : BasePresenter<JourneyPlannerResultsView>() {

    companion object

    // Passenger summary text built from the adult, child, concession, student and young person counts
    private fun describePassengers(items: EnumMap<PassengerClass.Code, Int?>): String {
        // Missing codes format as 0, so a map holding only Adult=2 and Child=1 fills the string's
        // placeholders with 2, 1, 0, 0, 0.
        return application.getString(
            R.string.journey_planner_results_describe_passengers,
            items.getOrDefault(PassengerClass.Code.Adult, 0),
            items.getOrDefault(PassengerClass.Code.Child, 0),
            items.getOrDefault(PassengerClass.Code.Concession, 0),
            items.getOrDefault(PassengerClass.Code.Student, 0),
            items.getOrDefault(PassengerClass.Code.YoungPerson, 0)
        )
    }

    /**
     * Copies only positive counts, so {Adult=2, Child=0, Student=1} sets just Adult=2 and
     * Student=1, and an all-zero map leaves the new PassengerClassFilters untouched.
     */
    private fun toPassengerClassFilters(map: EnumMap<PassengerClass.Code, Int>): PassengerClassFilters {
        return PassengerClassFilters().apply {
            map.entries
                .map { it.toPair() }
                .filter { it.second > 0 }
                .forEach { set(it.first, it.second) }
        }
    }

    private fun logCrashlytics(message: String, throwable: Throwable) {
        CrashlyticsLogger.logError(message, throwable)
    }

    /**
     * Writes the error to the Timber log only.
     */
    private fun reportToAnalytics(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    /**
     * Logs locally first, then records the same message and throwable through CrashlyticsLogger.
     */
    private fun logAndReport(message: String, throwable: Throwable) {
        reportToAnalytics(message, throwable)
        logCrashlytics(message, throwable)
    }

    fun search(
        after: String? = null,
        before: String? = null,
        includesOtherOperators: Boolean
    ) {
        // Tracking runs synchronously before any network work, so the events are logged even when
        // the search later fails.
        trackPlanJourneySearch()
        // After this clear, indexOfItinerary sees no connection and returns -1 until the new plan
        // is stored.
        journeyPlannerStore.clearPlanConnection()

        // The agencies result is ignored by the next step. It only has to succeed before planning
        // starts. subscribeOn moves the subscription of this upstream work onto the io scheduler,
        // wherever the call sits in the chain.
        getAgenciesUseCase.fetchBrivivelAgencies()
            .flatMap { planConnectionUseCase.execute(after, before, includesOtherOperators) }
            .subscribeOn(Schedulers.io())
            .map { planConnection ->
                journeyPlannerStore.storePlanConnection(planConnection)
                // The connection is stored before live times, services and tickets are requested.
                // Those steps take nothing from the stream, so this store is the only link this
                // chain gives them to the new plan.
                planConnection
            }
            .flatMap { getLiveTimesForPlanConnectionUseCase.fetchLiveTimes() }
            .flatMap { getServicesForPlanConnectionUseCase.loadServices() }
            .flatMap { getTicketsForPlanConnectionUseCase.fetchTicketsForPlanConnection() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.hideLoading() }
            .subscribe(
                { connection ->
                    savePassengerFilters()
                    // The value shown comes from the ticket step, the last in the chain. Passenger
                    // filters are written back to the repository only after the whole chain
                    // succeeds.
                    view?.showItinerary(connection!!)
                },
                {
                    // On any failure in the chain, the view is handed an empty PlanConnection
                    // rather than nothing.
                    view?.showItinerary(PlanConnection())
                    // doFinally also calls hideLoading, so on error the view receives it twice and
                    // must tolerate that.
                    view?.hideLoading()
                    logAndReport("Can't load itinerary", it)
                }
            )
            .let(::addDisposable)
    }

    private fun trackPlanJourneySearch() {
        brivivelTagManager.logEvent("otp_search_all")

        // Missing locations become empty strings in the tag bundle, while AppsFlyer below receives
        // them as null.
        val tagBundle = BrivivelTagManager.TagBundle.create()
            .setScreenName("JourneyPlanner")
            .setFrom(journeyRepository.originSCLocation?.fullText ?: "")
            .setTo(journeyRepository.destinationSCLocation?.fullText ?: "")

        brivivelTagManager.logSelectContent("planJourneyClickEvent", tagBundle.bundle)

        analyticsAppsFlyerManager.trackEvent(
            event = AnalyticsAppsFlyerManager.Event.PLAN_A_JOURNEY,
            fromStop = journeyRepository.originSCLocation?.fullText,
            toStop = journeyRepository.destinationSCLocation?.fullText
        )

        // A null or zero stored time both mean now, so with timeValue 0 the tracked date and time
        // are those of the search itself.
        val dateTime = journeyRepository.timeValue?.takeIf { it != 0L }?.let { Date(it) } ?: Date(System.currentTimeMillis())
        // With no stored passenger counts the default filters are described, so the pax text is
        // always built from some map.
        val passengerFilters = journeyRepository.passengerCodeQuantityValue?.let {
            toPassengerClassFilters(it)
        } ?: PassengerClassFilters.getDefault()
        // dep_arrive is the target time type's enum name, or "Leave" when none is set.
        trackPlanJourney(
            from = journeyRepository.originSCLocation?.fullText,
            to = journeyRepository.destinationSCLocation?.fullText,
            date = DateUtils().formatDate("dd/MM/yy", dateTime),
            time = DateUtils().formatDate("HH:mm", dateTime),
            dep_arrive = journeyRepository.targetTimeTypeValue?.name ?: "Leave",
            passengers = describePassengers(passengerFilters.map)
        )
    }

    /**
     * Sends the fields as the bundle of a "journey_planner" ecommerce event with an empty item
     * list. origin and destination may be null inside the bundle.
     */
    private fun trackPlanJourney(
        from: String?,
        to: String?,
        date: String,
        time: String,
        dep_arrive: String,
        passengers: String
    ) {
        brivivelTagManager.logEcommerceEvent(
            "journey_planner", emptyList(), bundleOf(
                Pair("origin", from),
                Pair("destination", to),
                Pair("travel_date", date),
                Pair("travel_time", time),
                Pair("depart_arrive", dep_arrive),
                Pair("pax", passengers)
            )
        )
    }

    /**
     * Uses the same fallback as tracking, so a search with no stored passengers writes the default
     * filters back into the repository.
     */
    private fun savePassengerFilters() {
        val passengerFilters = journeyRepository.passengerCodeQuantityValue?.let {
            toPassengerClassFilters(it)
        } ?: PassengerClassFilters.getDefault()
        journeyRepository.updateJourneyInfo(passengerFilters)
    }

    /**
     * Does nothing when either origin or destination is unset.
     */
    fun addFavourite() {
        val origin = journeyRepository.originSCLocation
        val dest = journeyRepository.destinationSCLocation
        if (origin != null && dest != null) {
            favouritesManager
                .addFavouriteJourney(origin, dest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { added ->
                        if (added == true) {
                            // Only a result of exactly true updates the button, so a null or false
                            // result leaves the UI unchanged and shows no message.
                            view?.setFavouriteButtonState(true)
                            view?.showMessageRes(R.string.fav_response_add_success)
                        }
                    },
                    { error: Throwable ->
                        CrashlyticsLogger.recordException(error)
                        // The error is recorded to Crashlytics and the user sees a generic
                        // message.
                        view?.showMessageRes(R.string.fav_response_error)
                    }
                )
                .let(::addDisposable)
        }
    }

    /**
     * Works synchronously on favouriteJourneys and makes no reactive call, so the button reflects
     * whatever list the manager currently holds.
     */
    fun updateFavouriteButtonState() {
        val favouriteJourneys = favouritesManager.favouriteJourneys
        view?.setFavouriteButtonState(
            favouriteJourneys
                .find {
                    // Both locations must match, so a journey saved in the opposite direction does
                    // not count as a favourite.
                    it.originLocation == journeyRepository.originSCLocation &&
                            it.destinationLocation == journeyRepository.destinationSCLocation
                } != null
        )
    }

    /**
     * Mirrors addFavourite. Here a true result means the removal took effect, so the button is
     * turned off.
     */
    fun removeFavourite() {
        val origin = journeyRepository.originSCLocation
        val dest = journeyRepository.destinationSCLocation
        if (origin != null && dest != null) {
            favouritesManager
                .removeFavouriteJourney(origin, dest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { added ->
                        if (added) {
                            view?.setFavouriteButtonState(false)
                            view?.showMessageRes(R.string.fav_response_remove_success)
                        }
                    },
                    { error: Throwable ->
                        CrashlyticsLogger.recordException(error)
                        view?.showMessageRes(R.string.fav_response_error)
                    }
                )
                .let(::addDisposable)
        }
    }

    fun getJourneyData() {
        val dtLong = journeyRepository.timeValue ?: 0L
        // A missing, zero or negative time shows the current moment instead.
        val formatedTime = if (dtLong > 0) {
            DateUtils().formatDate("EEE d MMM yy, HH:mm", Date(dtLong))
        } else {
            DateUtils().formatDate("EEE d MMM yy, HH:mm", Date())
        }
        // Passenger filters are null here when none are stored, unlike the tracking and save
        // paths, which substitute the defaults.
        view?.setJourneyInfo(
            journeyRepository.originSCLocation?.fullText,
            journeyRepository.destinationSCLocation?.fullText,
            formatedTime,
            journeyRepository.passengerCodeQuantityValue?.let { toPassengerClassFilters(it) }
        )
    }

    /**
     * Returns the position of the first node equal to itinerary in the stored connection. It
     * returns -1 when there is no match or no stored connection, which includes the time while a
     * search is running.
     */
    fun indexOfItinerary(itinerary: Itinerary): Int {
        return journeyPlannerStore.planConnection?.edges
            ?.map { it.node }
            ?.indexOf(itinerary) ?: -1
    }

}
