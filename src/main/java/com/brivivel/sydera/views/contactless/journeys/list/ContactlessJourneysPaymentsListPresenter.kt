/*
 * Presents a week-by-week pager of journeys and payments for one contactless card. The use cases
 * and the user info manager are injected in the constructor, and activities are loaded on first
 * bind and again on reload or cancelAndReload. Each request is built from the customer UUID, the
 * card UUID, the optional form factor and start and end dates derived from
 * viewState.adapterPosition. The adapterPosition value is shared state: selectPage writes it,
 * while the week label and the date getters read it at call time. Scroll callbacks from the view
 * choose between showing the next week and showing the empty state.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardActivitiesUseCase
import com.brivivel.sydera.logic.usecase.contactless.GetSelectedWeekDateUseCase
import com.brivivel.sydera.model.contactless.FormFactorType
import com.brivivel.sydera.model.contactless.OperationalDay
import com.brivivel.sydera.views.contactless.uimodel.DayJourneysUIModel
import javax.inject.Inject
import io.reactivex.observers.DisposableSingleObserver

class ContactlessJourneysPaymentsListPresenter(
    application: SCApplication,
    private val contactlessCardUuid: String,
    private val formFactor: String?
) :
    BasePresenter<ContactlessJourneyPaymentsListView, PagerViewState>(){

    @Inject
    lateinit var getSelectedWeekDateUseCase: GetSelectedWeekDateUseCase

    @Inject
    lateinit var getContactlessCardActivitiesUseCase: GetContactlessCardActivitiesUseCase

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Injection runs during construction, so the lateinit fields are set before any other method
     * can read them; reading one earlier would throw.
     */
    init {
        application.appComponents.inject(this)
    }

    /**
     * Starts on page 0, which the navigate-back check treats as the first week.
     */
    override fun createInitialViewState() = PagerViewState(0)

    /**
     * Sends the label for the current page's week start together with the page index, so the label
     * always matches adapterPosition.
     */
    private fun showSelectedWeek() {
        dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
            view.showWeek(
                formattedFirstDayOfSelectedWeek,
                viewState.adapterPosition
            )
        }
    }

    /**
     * The getter runs on every read, so the label always follows the page that is currently
     * selected.
     */
    private val formattedFirstDayOfSelectedWeek
        get() = DateUtils().formatDate(
            "E d MMM yyyy",
            getSelectedWeekDateUseCase.getWeekStartDate(viewState.adapterPosition)
        )

    /**
     * Like endDate, this getter recomputes on each read, so a request covers whichever page is
     * selected at the moment loadActivities runs.
     */
    private val startDate
        get() = DateUtils().formatDate(
            "yyyy-MM-dd'Z'",
            getSelectedWeekDateUseCase.getWeekStartDate(viewState.adapterPosition)
        )

    private val endDate
        get() = DateUtils().formatDate(
            "yyyy-MM-dd'Z'",
            getSelectedWeekDateUseCase.getWeekEndDate(viewState.adapterPosition)
        )

    /**
     * Only updates the page and its label; no data is reloaded here.
     */
    fun selectPage(position: Int) {
        viewState.adapterPosition = position
        showSelectedWeek()
    }

    fun reload() {
        getOperationalDaysOrShowErrorIfCustomerUuidIsNull()
    }

    private fun getOperationalDaysOrShowErrorIfCustomerUuidIsNull() {
        val customerUUIDNotNull = secureUserInfoManager.customerUUID
        // A null or empty customer UUID skips loading entirely and only shows no operational days
        // and the journeys-not-available alert.
        if (!customerUUIDNotNull.isNullOrEmpty()) {
            loadActivities(customerUUIDNotNull)
        } else {
            dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                view.showNoOperationalDays(true)
                view.showJourneysNotAvailableAlert()
            }
        }
    }

    private fun loadActivities(customerUuid: String) {
        // The refreshing indicator turns on before the request, and both the success and error
        // callbacks turn it off first.
        dispatchViewChange {view: ContactlessJourneyPaymentsListView -> view.setRefreshing(true) }
        // The parameters are evaluated here, when the call is made, so the dates come from the
        // page selected at this point.
        getContactlessCardActivitiesUseCase.execute(object :
            DisposableSingleObserver<List<OperationalDay>>() {
            override fun onSuccess(list: List<OperationalDay>) {
                hideRefreshing()
                showJournies(list)
            }

            override fun onError(e: Throwable) {
                hideRefreshing()
                dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                    view.showNoOperationalDays(true)
                    view.showJourneysNotAvailableAlert() }
                // The failure is logged only after the view has been told that no journeys are
                // available.
                logError("Can't load activities for contactless card", e)
            }
        }, GetContactlessCardActivitiesUseCase.GetContactlessCardActivityUseCaseParams(
            customerUuid,
            contactlessCardUuid,
            startDate,
            endDate,
            // the ALL form factor is sent as no filter
            formFactor.takeIf { it != FormFactorType.ALL.code }
        ))
    }

    /**
     * Passes the message and the throwable straight to CrashlyticsLogger.
     */
    private fun logError(message: String, e: Throwable) {
        CrashlyticsLogger.logError(message, e)
    }

    /**
     * Empty state only applies when the first visible item is not the first, and only while the
     * day list is shown.
     */
    private fun shouldShowEmptyState(firstVisibleItemPosition: Int, isDayListShown: Boolean) = firstVisibleItemPosition > 0 && isDayListShown

    private fun showJournies(res: List<OperationalDay>) {
        // An empty week shows no operational days and leaves the journey list untouched; a
        // non-empty one passes false to showNoOperationalDays.
        if (res.isEmpty()) {
            dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                view.showNoOperationalDays(true)
            }
        } else {
            dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                view.showNoOperationalDays(false)
                // Savings are summed as Double, then narrowed to Float; for example, savings of
                // 1.5 and 2.25 give 3.75f.
                view.showJourneys(res.map { DayJourneysUIModel(it) },
                    res.sumByDouble { it.savings }.toFloat()
                )
            }
        }
    }

    private fun hideRefreshing(){
        dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
            view.setRefreshing(false)
        }
    }

    /**
     * The next week is shown only when the first item is visible and the day list is not shown,
     * the opposite case to the empty state.
     */
    private fun shouldShowNextWeek(firstVisibleItemPosition: Int, isDayListShown: Boolean) = firstVisibleItemPosition == 0 && !isDayListShown

    /**
     * Worked cases with totalItemCount 10: if the last visible item is 9, nothing happens. If the
     * last is 5, the first is 0 and the day list is hidden, the next week is shown. If the last is
     * 5, the first is 3 and the day list is shown, the empty state is shown.
     */
    fun onVisibleRangeChanged(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int, totalItemCount: Int, isDayListShown: Boolean) {
        // When the last visible item is the last item, neither the next week nor the empty state
        // is dispatched.
        if (lastVisibleItemPosition != totalItemCount - 1) {
            if (shouldShowNextWeek(firstVisibleItemPosition, isDayListShown)) {
                dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                    view.showNextWeek()
                    // This refreshes the week label through its own dispatch, after the view has
                    // moved to the next week.
                    showSelectedWeek()
                }
            } else if (shouldShowEmptyState(firstVisibleItemPosition, isDayListShown)) {
                dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                    view.showEmptyState()
                    showSelectedWeek()
                }
            }
        }
    }

    fun hideEmptyState(){
        dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
            view.hideEmptyState()
        }
    }

    fun goToPreviousWeek(){
        dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
            view.goToPreviousWeek()
        }
    }

    /**
     * Applies only the next-week check, with neither the last-item guard nor the empty-state case
     * of onVisibleRangeChanged.
     */
    fun onScrollIdle(firstVisibleItemPosition: Int, isDayListShown: Boolean) {
        if (shouldShowNextWeek(firstVisibleItemPosition, isDayListShown)) {
            dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                view.showNextWeek()
                showSelectedWeek()
            }
        }
    }
    

    fun goToNextWeekOrNavigateBack() {
        // Page 0 navigates back; any other page goes to the next week instead.
        if (viewState.adapterPosition == 0) {
            dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                view.navigateBack()
            }
        } else {
            dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
                view.goToNextWeek()
            }
        }
    }

    fun navigateBack(){
        dispatchViewChange { view: ContactlessJourneyPaymentsListView ->
            view.navigateBack()
        }
    }

    /**
     * Data is first requested here, once the initial state is bound; after that, loads happen only
     * through reload or cancelAndReload.
     */
    override fun onFirstBind(state: PagerViewState) {
        super.onFirstBind(state)
        getOperationalDaysOrShowErrorIfCustomerUuidIsNull()
    }

    /**
     * Disposes the activity use case in addition to whatever the base class disposes.
     */
    override fun disposeCompositeDisposable() {
        getContactlessCardActivitiesUseCase.dispose()
        super.disposeCompositeDisposable()
    }

    /**
     * Unlike reload, this disposes the running activities request before repeating the customer
     * UUID check and load.
     */
    fun cancelAndReload() {
        getContactlessCardActivitiesUseCase.dispose()
        getOperationalDaysOrShowErrorIfCustomerUuidIsNull()
    }

    companion object

}
