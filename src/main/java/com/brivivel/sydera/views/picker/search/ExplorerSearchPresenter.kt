/*
 * Runs bus-service and location searches on an IO thread and delivers the outcome to the bound
 * view on the main thread. Each search clears its container before adding a new subscription, so
 * an older in-flight request of the same kind is disposed and cannot overwrite newer results. The
 * bus container and the suggestion container are separate, so bus searches and location searches
 * cancel only their own kind. Unbinding clears both containers, and final disposal disposes them.
 */
package com.brivivel.sydera.views.picker.search

import android.content.Context

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext
import com.brivivel.sydera.model.busservice.ServiceResult
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.model.location.LocationResults

import javax.inject.Inject

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ExplorerSearchPresenter(context: Context) :
    BasePresenter<ExplorerSearchPresenter.ExplorerSearchView, EmptyViewState>() {

    /**
     * Filled by the injection in init, so every search depends on that constructor step having
     * run.
     */
    @Inject
    lateinit var tisServiceManager: TisServiceManager

    /**
     * Holds only searches started by searchBuses; clearing it leaves location work running.
     */
    private val busSearchDisposables = CompositeDisposable()
    /**
     * Shared by searchCombined and searchLocations, so starting either one disposes a pending
     * request from the other.
     */
    private val suggestionDisposables = CompositeDisposable()

    /**
     * The cast requires the application context to be an SCApplication; any other type throws
     * ClassCastException at construction.
     */
    init {
        (context.applicationContext as SCApplication).getAppComponents().inject(this)
    }

    interface ExplorerSearchView {
        fun showBusResults(busResults: ServiceResult?)
        fun showLocationResults(locationResults: LocationResults?)
        fun showLoading()
        fun hideLoading()
        fun setBusSuggestions(suggestions: List<SearchRowDescriptor>, animateResultsAdd: Boolean, isVisible: Boolean)
    }

    private class CombinedSearchResult(
        var busResult: ServiceResult?,
        var locationResults: LocationResults?
    )

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    fun searchBuses(searchQuery: String) {
        /**
         * Disposing the previous subscription also triggers its doFinally, so the loading
         * indicator is hidden before the new request shows it again.
         */
        busSearchDisposables.clear()
        busSearchDisposables.add(
            Observable.fromCallable { tisServiceManager.searchServices(searchQuery) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _ -> view?.showLoading() }
                .doFinally { view?.hideLoading() }
                .subscribe({ result ->
                    val responseMessages = result?.responseMessages
                    // A result counts as a failure when the result, its response messages or its
                    // service list is null, or when the messages report no success.
                    if (result == null || responseMessages == null || !responseMessages.isSuccess || result.getServices() == null) {
                        view?.setBusSuggestions(ArrayList(), true, false)
                    } else {
                        view?.showBusResults(result)
                    }
                }, { throwable ->
                    CrashlyticsLogger.logException(throwable)
                    // Errors thrown by searchServices end up here after being logged, and the view
                    // gets the same empty suggestions as a failed result.
                    view?.setBusSuggestions(ArrayList(), true, false)
                })
        )
    }

    fun searchCombined(query: LocationQuery) {
        val busSearchObservable = Single.fromCallable {
            // A null searchText falls back to an empty string so the bus search still runs
            // alongside the location search.
            tisServiceManager.searchServices(query.searchText ?: "")
        }
        val locationSearchObservable = Single.fromCallable {
            tisServiceManager.searchLocations(query)
        }

        suggestionDisposables.clear()
        // Both searches run together; each successful part is shown on its own
        suggestionDisposables.add(
            Single.zip(
                busSearchObservable,
                locationSearchObservable
            ) { busResult, locationResults ->
                CombinedSearchResult(busResult, locationResults)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _ -> view?.showLoading() }
                .doFinally { view?.hideLoading() }
                .subscribe({ combinedSearchResult ->
                    val busResult = combinedSearchResult.busResult
                    val locationResults = combinedSearchResult.locationResults

                    // For example, a response with isSuccess true but a null service list yields
                    // false, so only the location part can be shown.
                    val isValidBusResult = busResult?.let {
                        it.responseMessages?.isSuccess == true && it.getServices() != null
                    } == true

                    val isValidLocationResult = locationResults?.let {
                        it.responseMessages?.isSuccess == true
                    } == true

                    if (isValidBusResult) {
                        view?.showBusResults(busResult)
                    }
                    if (isValidLocationResult) {
                        view?.showLocationResults(locationResults)
                    }

                    // The view is updated with empty suggestions only when neither part is usable.
                    if (!isValidBusResult && !isValidLocationResult) {
                        view?.setBusSuggestions(ArrayList(), true, false)
                        view?.setBusSuggestions(ArrayList(), false, false)
                    }
                }, { throwable ->
                    CrashlyticsLogger.logException(throwable)
                    // Single.zip fails as a whole if either callable throws, so a failure in one
                    // search also hides a successful result from the other.
                    view?.setBusSuggestions(ArrayList(), false, false)
                })
        )
    }

    /**
     * Both search containers are cleared together with the base ones, so no callback reaches the
     * view once it is unbound.
     */
    override fun clearUnbindDisposables() {
        super.clearUnbindDisposables()
        busSearchDisposables.clear()
        suggestionDisposables.clear()
    }

    override fun disposeCompositeDisposable() {
        super.disposeCompositeDisposable()
        // After dispose, a CompositeDisposable disposes anything added later at once, so searches
        // started after this point never run.
        busSearchDisposables.dispose()
        suggestionDisposables.dispose()
    }

    /**
     * Asks the manager to stop the service search and drops the pending bus subscription, while
     * location and combined searches keep running.
     */
    fun cancelSearch() {
        tisServiceManager.cancelServiceSearch()
        busSearchDisposables.clear()
    }

    fun searchLocations(query: LocationQuery) {
        suggestionDisposables.clear()
        suggestionDisposables.add(
            Observable.fromCallable { tisServiceManager.searchLocations(query) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _ -> view?.showLoading() }
                .doFinally { view?.hideLoading() }
                .subscribe({ result ->
                    val responseMessages = result?.responseMessages
                    // Unlike the bus checks, no list inside the result is checked here; a
                    // successful response is enough.
                    if (result == null || responseMessages == null || !responseMessages.isSuccess) {
                        view?.setBusSuggestions(ArrayList(), false, false)
                    } else {
                        view?.showLocationResults(result)
                    }
                }, { throwable ->
                    CrashlyticsLogger.logException(throwable)
                    view?.setBusSuggestions(ArrayList(), false, false)
                })
        )
    }

    /**
     * Gives the presenter framework a way to build this presenter from a root context and to
     * identify it by its class.
     */
    class ExplorerSearchPresenterFactory(rootContext: Context) : PresenterFactoryBaseContext<ExplorerSearchPresenter>(rootContext) {
        override fun createPresenter(): ExplorerSearchPresenter {
            return ExplorerSearchPresenter(rootContext)
        }

        override val presenterClass: Class<ExplorerSearchPresenter> get() {
            return ExplorerSearchPresenter::class.java
        }
    }
}
