/*
 * Serves the bus stop list from the local database. When the database is empty or reports
 * EmptyDatabaseResultException, it fetches the stops from TicketServiceRepository, saves them, and
 * re-reads the database. Callers therefore always receive the stored form. The currently chosen
 * origin and destination stops are held in BehaviorSubjects that start with a blank stop and
 * replay the latest choice to each new subscriber.
 */
package com.brivivel.sydera.logic

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.OTBusStop
import com.brivivel.sydera.model.exception.EmptyDatabaseResultException
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.Single

@ApplicationScope
class OTBusStopsRepository(
    private val ticketServiceRepository: TicketServiceRepository,
    private val databaseProvider: DatabaseProvider
) {

    private val defaultStop = OTBusStop("", "", "" )
    private val originStopSubject = BehaviorSubject.createDefault(defaultStop)
    private val destinationStopSubject = BehaviorSubject.createDefault(defaultStop)

    /**
     * Both an EmptyDatabaseResultException and an empty list lead to a remote fetch, while other
     * errors pass through. If the list fetched on the error path is itself empty, the flatMap
     * fetches once more.
     */
    fun getOTBusStops(): Single<List<OTBusStop>> {
        return databaseProvider.getOTBusStops()
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is EmptyDatabaseResultException) {
                    fetchAndCacheOTBusStops()
                } else
                    Single.error(throwable)
            }.flatMap {
                if (it.isEmpty()) {
                    fetchAndCacheOTBusStops()
                } else {
                    Single.just(it)
                }
            }
    }

    fun getDestinationBusStop(): Observable<OTBusStop> {
        // hide() hands out a read-only view, so values change only through the set methods below.
        return destinationStopSubject.hide()
    }

    fun getOriginBusStop(): Observable<OTBusStop> {
        return originStopSubject.hide()
    }

    fun setDestinationBusStop(busStop: OTBusStop) {
        destinationStopSubject.onNext(busStop)
    }

    fun setOriginBusStop(busStop: OTBusStop) {
        originStopSubject.onNext(busStop)
    }



    /**
     * Remote stops are converted and saved, then read back from the database. A failure in any
     * step ends the Single with that error, since the log calls only observe it.
     */
    private fun fetchAndCacheOTBusStops(): Single<List<OTBusStop>>{
        return ticketServiceRepository.getBusStopsForOxfordTube()
            .doOnSuccess { Timber.d("OT bus stops successfully loaded from remote: %s", it) }
            .flatMapCompletable { saveStopsToDatabase(it) }
            .doOnComplete { Timber.d("OT bus stops successfully saved in database") }
            .doOnError { Timber.e(it, "Error saving stops in database") }
            .andThen(databaseProvider.getOTBusStops())
            .doOnSuccess { Timber.d("Successfully get OT bus stops from database: %s", it) }
    }

    private fun saveStopsToDatabase(it: List<com.brivivel.sydera.model.tickets.OTBusStop>) =
        databaseProvider.saveOtBusStops(it.map { busStop -> busStop.toBusStop() })
}
