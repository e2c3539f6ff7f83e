/*
 * Keeps the user's favourite stops, routes, journeys and home and work locations in a local store
 * and mirrors them to a remote account service. Adds call the server first, then store the item
 * locally with the server's uuid; if anything in that chain fails, the item is stored locally
 * without a uuid. Removals work the other way: the local store removes the item first, then a
 * fire-and-forget remote delete runs only when a uuid was kept. Alert toggles need the server's
 * success before the local copy changes. Two bulk paths exist: uploadLocalFavourites pushes local
 * items the server lacks once per enabled flag, and fetchFavourites replaces the local store with
 * the server's list.
 */
package com.brivivel.sydera.logic.favourites

import androidx.core.os.bundleOf
import io.reactivex.schedulers.Schedulers
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.AskForReviewForFavouriteEvent
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.BrivivelTagManager.Companion.FavouriteInteractionType
import com.brivivel.sydera.logic.BrivivelTagManager.Companion.FavouriteType
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.GetFavouritesResponse
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteResponseItem
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops
import com.brivivel.sydera.model.exception.account.EmailNotVerifiedException
import com.brivivel.sydera.model.preferences.UIPrefs
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

class FavouritesManagerImpl constructor(
    private val remoteRepository: RemoteFavouritesRepository,
    private val localRepository: LocalFavouritesRepository,
    private val brivivelTagManager: BrivivelTagManager,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val networkStateRepository: NetworkStateRepository,
    private val uiPrefs: UIPrefs
) : FavouritesManager {
    /**
     * Holds the subscription of the running fetchFavourites chain; fetchFavourites starts a new
     * fetch only while this is null or disposed.
     */
    private var syncDisposable: Disposable? = null

    /**
     * Each getter reads through to the local repository on every access, so nothing is cached
     * here.
     */
    override val favouriteStops: ArrayList<FavouriteStops>
        get() = localRepository.favouriteStops
    override val favouriteRoutes: ArrayList<FavouriteRoutes>
        get() = localRepository.favouriteRoutes
    /**
     * Home and work are kept as lists locally; the first entry is exposed, and an empty list gives
     * null.
     */
    override val favouriteHome: FavouriteLocation?
        get() = localRepository.favouriteHome.firstOrNull()
    override val favouriteWork: FavouriteLocation?
        get() = localRepository.favouriteWork.firstOrNull()
    override val favouriteJourneys: ArrayList<FavouriteJourney>
        get() = localRepository.favouriteJourneys

    /**
     * Sends one analytics event whose bundle carries the interaction and favourite type values, so
     * both alert and removal paths share the same event name.
     */
    private fun trackFavouriteInteraction(interactionType: FavouriteInteractionType, favouriteType: FavouriteType) =
        brivivelTagManager.logEvent(
            "favourite_interaction",
            bundleOf(
                "interaction_type" to interactionType.value,
                "favourite_type" to favouriteType.value
            )
        )

    /**
     * The local repository returns a pair of (removed, uuid). The remote delete is started only
     * when the removal succeeded and a uuid exists; its outcome is only logged and never changes
     * the returned flag, which is the local result alone.
     */
    override fun removeFavouriteWork(): Single<Boolean> {
        return localRepository.removeWork()
            .map { result ->
                val favouriteUuid = result.second
                if (result.first && favouriteUuid != null) {
                    remoteRepository.deleteFavourite(secureUserInfoManager.customerUUID, favouriteUuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, { Timber.e(it) })
                }
                result.first
            }
    }

    /**
     * The analytics events fire at call time, before and regardless of subscription. Because
     * onErrorResumeNext sits after flatMap, a failure of either the remote add or the local save
     * with uuid falls back to a local save without a uuid, so the item is still kept offline.
     */
    override fun saveFavouriteHome(location: SCLocation): Single<Boolean> {
        brivivelTagManager.logEvent("fav_shortcut_added_or_updated")
        brivivelTagManager.logEvent("save_home")
        return remoteRepository.addLocationFavourite(
            secureUserInfoManager.customerUUID,
            location,
            "Home"
        ).flatMap { response ->
            localRepository.setFavouriteHome(location, response.uuid)
        }.onErrorResumeNext {
            localRepository.setFavouriteHome(location)
        }
    }

    /**
     * Same flow as saveFavouriteHome with the label "Work"; a remote or local failure retries the
     * local save without a uuid.
     */
    override fun saveFavouriteWork(location: SCLocation): Single<Boolean> {
        brivivelTagManager.logEvent("fav_shortcut_added_or_updated")
        brivivelTagManager.logEvent("save_work")
        return remoteRepository.addLocationFavourite(
            secureUserInfoManager.customerUUID,
            location,
            "Work"
        ).flatMap { response ->
            localRepository.setFavouriteWork(location, response.uuid)
        }.onErrorResumeNext { localRepository.setFavouriteWork(location) }
    }

    /**
     * The analytics event and the review-prompt event on the application bus are sent when this
     * method is called, not when the returned Single is subscribed. The direction is stored
     * locally but never sent to the server.
     */
    override fun addFavouriteRoute(
        serviceId: String,
        serviceNumber: String,
        description: String,
        direction: String,
        operatorCode: String,
        publicName: String
    ): Single<Boolean> {
        brivivelTagManager.logEvent(LOG_FAV_EVENT_NAME)
        SCApplication.getInstance().bus.post(AskForReviewForFavouriteEvent())
        return remoteRepository
            .addRouteFavourite(
                secureUserInfoManager.customerUUID,
                serviceId,
                serviceNumber,
                description,
                operatorCode,
                publicName
            )
            .flatMap<Boolean> { response ->
                localRepository.addRoute(
                    serviceId,
                    serviceNumber,
                    description,
                    direction,
                    operatorCode,
                    publicName,
                    response.uuid
                )
            }
            .onErrorResumeNext {
                // Fallback path: reached on a remote failure or a failure of the first local add;
                // the route is kept locally without a server uuid.
                localRepository.addRoute(
                    serviceId,
                    serviceNumber,
                    description,
                    direction,
                    operatorCode,
                    publicName
                )
            }
    }

    /**
     * Returns Single<Any> because it passes through whatever the local addJourney emits; on any
     * error the journey is stored locally without a uuid.
     */
    override fun addFavouriteJourney(
        origin: SCLocation,
        destination: SCLocation
    ): Single<Any> {
        brivivelTagManager.logEvent(LOG_FAV_EVENT_NAME)
        return remoteRepository.addJourneyFavourite(
            secureUserInfoManager.customerUUID,
            origin,
            destination
        ).flatMap<Any> { response ->
            localRepository.addJourney(origin, destination, response.uuid)
        }.onErrorResumeNext {
            localRepository.addJourney(origin, destination)
        }
    }

    /**
     * Remote-first add; the stop label, name and geocode go to both stores, and the server uuid is
     * attached only when the remote call succeeded.
     */
    override fun addFavouriteStop(
        geocode: GeoCode,
        name: String,
        stopLabel: String
    ): Single<Boolean> {
        brivivelTagManager.logEvent(LOG_FAV_EVENT_NAME)
        return remoteRepository.addStopFavourite(
            secureUserInfoManager.customerUUID,
            geocode,
            name,
            stopLabel
        ).flatMap<Boolean> { response ->
            localRepository.addBusStop(geocode, name, stopLabel, response.uuid)
        }.onErrorResumeNext {
            localRepository.addBusStop(geocode, name, stopLabel)
        }
    }

    /**
     * The analytics event is logged before the uuid check, so it is recorded even when the call
     * fails immediately.
     */
    override fun setFavouriteRouteAlert(
        favouriteRoutes: FavouriteRoutes,
        addAlert: Boolean
    ): Single<Boolean> {
        trackFavouriteInteraction(
            if (addAlert)
                FavouriteInteractionType.ADD_ALERT
            else FavouriteInteractionType.REMOVE_ALERT,
            FavouriteType.SERVICE
        )
        // The return inside let leaves the method, so the elvis branch runs only when the route
        // has no server uuid; such a route cannot have an alert and gets a plain error without any
        // network call.
        favouriteRoutes.uuid?.let {
            return remoteRepository
                .setFavouriteAlert(it, addAlert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    if (response.success())
                        // The local alert state changes only after the server confirms, keeping
                        // both stores in step.
                        localRepository.updateRouteAlerts(favouriteRoutes, addAlert)
                    else {
                        // Server error id "CAB15" is turned into EmailNotVerifiedException so
                        // callers can react to it; every other failure becomes a bare Throwable.
                        if (response.errorInfo?.id == "CAB15") {
                            Single.error(EmailNotVerifiedException())
                        } else Single.error(Throwable())
                    }
                }
        } ?: return Single.error(Throwable())
    }

    /**
     * Same flow as setFavouriteRouteAlert for a stop: tracked first, rejected without a uuid, and
     * updated locally only after server success.
     */
    override fun setFavouriteStopAlert(
        favouriteStop: FavouriteStops,
        addAlert: Boolean
    ): Single<Boolean> {
        trackFavouriteInteraction(
            if (addAlert)
                FavouriteInteractionType.ADD_ALERT
            else FavouriteInteractionType.REMOVE_ALERT,
            FavouriteType.STOP
        )
        favouriteStop.uuid?.let {
            return remoteRepository
                .setFavouriteAlert(it, addAlert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    if (response.success())
                        localRepository.updateStopAlerts(favouriteStop, addAlert)
                    else {
                        if (response.errorInfo?.id == "CAB15") {
                            Single.error(EmailNotVerifiedException())
                        } else Single.error(Throwable())
                    }
                }
        } ?: return Single.error(Throwable())
    }

    /**
     * The local removal decides the result; when it removed a journey that had a uuid, the
     * matching server favourite is deleted in the background and errors are only logged.
     */
    override fun removeFavouriteJourney(
        origin: SCLocation,
        destination: SCLocation
    ): Single<Boolean> {
        brivivelTagManager.logEvent(LOG_FAV_REMOVED_EVENT_NAME)
        return localRepository.removeJourney(origin, destination)
            .map { p ->
                val favouriteUuid = p.second
                if (p.first && favouriteUuid != null) {
                    remoteRepository.deleteFavourite(secureUserInfoManager.customerUUID, favouriteUuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, { Timber.e(it) })
                }
                p.first
            }
    }

    /**
     * routeId is passed unchanged to the local repository, including null; the remote delete
     * follows only when a uuid came back.
     */
    override fun removeFavouriteRoute(routeId: String?): Single<Boolean> {
        brivivelTagManager.logEvent(LOG_FAV_REMOVED_EVENT_NAME)
        trackFavouriteInteraction(
            FavouriteInteractionType.REMOVE_FAVOURITE,
            FavouriteType.SERVICE
        )
        return localRepository.removeRoute(routeId)
            .map { p ->
                val favouriteUuid = p.second
                if (p.first && favouriteUuid != null) {
                    remoteRepository.deleteFavourite(secureUserInfoManager.customerUUID, favouriteUuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, { Timber.e(it) })
                }
                p.first
            }
    }

    /**
     * Stops are matched locally by stop label; a background remote delete follows when the removed
     * stop had a uuid.
     */
    override fun removeFavouriteStop(stopLabel: String): Single<Boolean> {
        brivivelTagManager.logEvent(LOG_FAV_REMOVED_EVENT_NAME)
        trackFavouriteInteraction(
            FavouriteInteractionType.REMOVE_FAVOURITE,
            FavouriteType.STOP
        )
        return localRepository.removeBusStop(stopLabel)
            .map { p ->
                val favouriteUuid = p.second
                if (p.first && favouriteUuid != null) {
                    remoteRepository.deleteFavourite(secureUserInfoManager.customerUUID, favouriteUuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, { Timber.e(it) })
                }
                p.first
            }
    }

    override fun setLastSearchedJourney(origin: SCLocation?, destination: SCLocation?) =
        localRepository.setLastSearchedJourney(origin, destination)

    /**
     * Mirrors removeFavouriteWork; no analytics event is logged here.
     */
    override fun removeFavouriteHome(): Single<Boolean> {
        return localRepository.removeHomeFavourite()
            .map { result ->
                val favouriteUuid = result.second
                if (result.first && favouriteUuid != null) {
                    remoteRepository.deleteFavourite(secureUserInfoManager.customerUUID, favouriteUuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, { Timber.e(it) })
                }
                result.first
            }
    }

    /**
     * Runs only when connected, signed in (uuid present) and the synchronize flag is set.
     * Otherwise it emits an empty list.
     */
    override fun uploadLocalFavourites(): Single<List<Any>> {
        val uuid = secureUserInfoManager.customerUUID
        val canBeSynchronized = uiPrefs.shouldSynchronizeFavourites().get()

        return if (networkStateRepository.isConnected() && uuid != null && canBeSynchronized) {
            // The flag is cleared before the upload runs, so later calls return an empty list even
            // if this upload fails.
            uiPrefs.edit().shouldSynchronizeFavourites(false)

            // Five lists in the order work, home, routes, stops, journeys; flatten turns them into
            // one item per stored favourite, each later mapped to one Single.
            val stored = arrayListOf(
                localRepository.favouriteWork,
                localRepository.favouriteHome,
                localRepository.favouriteRoutes,
                localRepository.favouriteStops,
                localRepository.favouriteJourneys
            )

            // A failure of this fetch is not covered by the inner onErrorReturn, so it reaches the
            // caller as an error.
            remoteRepository
                .getFavourites(uuid)
                .map { r: GetFavouritesResponse ->
                    r.favourites.favourite
                        ?.mapNotNull { it.favouriteData }
                }
                .flatMap { old ->
                    // Upload each local favourite that the server does not have yet
                    Single
                        .zip(
                            stored.flatten().map { new ->
                                when (new) {
                                    is FavouriteRoutes -> {
                                        // Matching is by substring of the server's favourite data:
                                        // serviceId "12" also matches an entry containing "123",
                                        // so such a route would not be uploaded. A null server
                                        // list makes the check false, so every item is uploaded.
                                        if (old?.any { it.contains(new.serviceId.toString()) } == true) Single.just(
                                            FavouriteResponseItem()
                                        )
                                        else
                                            remoteRepository.addRouteFavourite(
                                                uuid,
                                                new.serviceId,
                                                new.serviceNumber,
                                                new.description,
                                                new.operator?.operatorCode,
                                                new.operator?.publicName
                                            )
                                    }

                                    is FavouriteStops -> {
                                        // A stop counts as present when its stop label appears
                                        // anywhere in any server entry's text.
                                        if (old?.any { new.busStop.stopLabel in it } == true) Single.just(
                                            FavouriteResponseItem()
                                        )
                                        else
                                            remoteRepository.addStopFavourite(
                                                uuid,
                                                new.busStop.geocode,
                                                new.busStop.name,
                                                new.busStop.stopLabel
                                            )
                                    }

                                    is FavouriteJourney -> {
                                        // Both full texts must appear in one entry. A missing
                                        // location turns into the text "null" through toString,
                                        // and that text is what gets matched.
                                        if (old?.any {
                                                it.contains(new.originLocation?.fullText.toString())
                                                        && it.contains(new.destinationLocation?.fullText.toString())
                                            } == true) Single.just(
                                            FavouriteResponseItem()
                                        )
                                        else
                                            remoteRepository.addJourneyFavourite(
                                                uuid,
                                                new.originLocation,
                                                new.destinationLocation
                                            )
                                    }

                                    is FavouriteLocation -> {
                                        // Home and work are matched by their name, such as "Home"
                                        // or "Work", appearing in a server entry.
                                        if (old?.any { new.name in it } == true) Single.just(
                                            FavouriteResponseItem()
                                        )
                                        else
                                            remoteRepository.addLocationFavourite(
                                                uuid,
                                                new.location,
                                                new.name
                                            )
                                    }

                                    else -> Single.just(FavouriteResponseItem())
                                }
                            }

                        ) { it.toList() }
                        .onErrorReturn { emptyList() }
                        .doFinally { Timber.d("First-time synchronization ended") }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            // Offline, signed out or already synchronized: nothing is uploaded.
            Single.just(listOf())
        }
    }

    /**
     * Fire-and-forget: the result is only logged, and a fetch already in progress makes the call a
     * no-op apart from a log line.
     */
    override fun fetchFavourites() {
        // Start only when no fetch is in progress.
        if (syncDisposable == null || syncDisposable?.isDisposed == true) {
            // The hash code in the log tells apart calls made on different manager instances.
            Timber.d(
                "Fetching favourites and storing locally started ${
                    this.hashCode()
                }"
            )
            // When offline or without a uuid nothing starts, and syncDisposable keeps its earlier
            // value.
            val uuid = secureUserInfoManager.customerUUID
            if (networkStateRepository.isConnected() && uuid != null) {
                // Order matters: the server sync runs first, then the fresh list is read, and only
                // then is the whole local store replaced.
                syncDisposable = remoteRepository.syncFavourites(uuid)
                    .flatMap {
                        remoteRepository
                            .getFavourites(uuid)
                    }
                    .flatMap { response ->
                        localRepository.replaceAllFavourites(response.favourites.favourite)
                    }
                    .flatMapCompletable {
                        // A false result from replaceAllFavourites is turned into an error so it
                        // ends in the error log, not the success log.
                        if (it) Completable.complete()
                        else Completable.error(Throwable())
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("Fetching favourites and storing locally ended")
                    }, { Timber.e(it) })
            }
        }
        else if (syncDisposable?.isDisposed == false)
            // Reached only when a subscription exists and is not yet disposed, meaning a fetch is
            // still running.
            Timber.d("Fetching favourites and storing locally called while in progress")
    }

    /**
     * Analytics event names shared by the add and remove paths.
     */
    companion object {
        private const val LOG_FAV_EVENT_NAME = "fav_added"
        private const val LOG_FAV_REMOVED_EVENT_NAME = "fav_removed"
    }
}
