/*
 * Stores and removes a customer's favourites through CustomerAccountService, and keeps a local
 * record in FavouriteItemEventsPrefs of requests that failed so they can be retried. Each add
 * method builds a data object for its kind of favourite, encodes it to a JSON string with the
 * injected Json, and passes it to storeFavourite. storeFavourite and deleteFavourite record the
 * request as an event when it errors. syncFavourites later reads those events, re-sends the stores
 * whose data the server does not already hold, retries the deletes, and writes back only the
 * events that still failed.
 */
package com.brivivel.sydera.logic.favourites

import com.brivivel.core.model.favourites.DeleteFavouriteEvent
import com.brivivel.core.model.favourites.StoreFavouriteEvent
import com.brivivel.core.model.preferences.FavouriteItemEventsPrefs
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.DeleteFavouriteQuery
import com.brivivel.sydera.model.customeraccount.DeleteFavouriteRequest
import com.brivivel.sydera.model.customeraccount.FavouriteTag
import com.brivivel.sydera.model.customeraccount.GetFavouritesQuery
import com.brivivel.sydera.model.customeraccount.GetFavouritesRequest
import com.brivivel.sydera.model.customeraccount.GetFavouritesResponse
import com.brivivel.sydera.model.customeraccount.SetFavouriteAlertQuery
import com.brivivel.sydera.model.customeraccount.SetFavouriteAlertRequest
import com.brivivel.sydera.model.customeraccount.StoreFavouriteQuery
import com.brivivel.sydera.model.customeraccount.StoreFavouriteRequest
import com.brivivel.sydera.model.customeraccount.StoreFavouriteResponse
import com.brivivel.sydera.model.customeraccount.TravelInformationData
import com.brivivel.sydera.model.itinerary.Operator
import com.brivivel.sydera.service.CustomerAccountService

import kotlinx.serialization.json.Json

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RemoteFavouritesRepository(
    private val customerAccountService: CustomerAccountService,
    private val favouriteItemEventsPrefs: FavouriteItemEventsPrefs,
    private val json: Json) {
  /**
   * Wraps the customer UUID in the request and query objects and returns the service's Single
   * unchanged.
   */
  fun getFavourites(customerUuid: String): Single<GetFavouritesResponse> {
    return customerAccountService.getFavourites(
        GetFavouritesQuery(
            GetFavouritesRequest(customerUuid)
        )
    )
  }


  /**
   * Both pending lists are read when this method is called, not when the Single is subscribed, so
   * events saved in between are not part of this pass.
   */
  fun syncFavourites(customerUuid: String): Single<Boolean> {
    // Find all unsuccessful store events
    val unsuccessfulStoreEvents = favouriteItemEventsPrefs.getUnsuccessfulStoreEvents()
    // Filled from inside the stream while it runs; it replaces the stored list only after every
    // store attempt has finished.
    val newStoredFavourites = ArrayList<StoreFavouriteEvent>()

    // Find all unsuccessful delete events
    val unsuccessfulDeleteEvents = favouriteItemEventsPrefs.getUnsuccessfulDeleteEvents()
    val newDeletedFavourites = ArrayList<DeleteFavouriteEvent>()

    // Stores run before deletes. An error from any request ends the chain before either list is
    // written back, so the saved events stay as they were.
    return getFavourites(customerUuid)
        .flatMapObservable { combineStoreEvents(unsuccessfulStoreEvents, it) }
        // Check if the event is not saved remotely and try to store it
        .flatMap { resolveStoreFavourite(customerUuid, it) }

        // Collect failed store events
        .map {
          // A pair whose response reports no success goes back into the pending list for the next
          // sync.
          if (!it.first.success()) {
            newStoredFavourites.add(it.second)
          }
          it.first
        }
        .toList()
        .toObservable()
        .flatMap {
          // Save updated not-stored events
          favouriteItemEventsPrefs.putStoreEventsList(newStoredFavourites)
          // Deletes begin only after the store list has been saved, because toList waits for every
          // store result first.
          Observable.fromIterable(unsuccessfulDeleteEvents)
        }

        // Process delete events
        .flatMap { event -> deleteFavouriteEvent(customerUuid, event) }

        // Collect failed delete events
        .map {
          if (!it.first.success()) {
            // Delete request was not successful
            newDeletedFavourites.add(it.second)
          }
          it.first
        }
        .toList()
        .subscribeOn(Schedulers.io())
        // Save updated not-deleted events
        .flatMap {
          // The result is always true once this point is reached; failures show only in the saved
          // delete list.
          favouriteItemEventsPrefs.putDeleteEventsList(newDeletedFavourites)
          Single.just(true)
        }
  }


  /**
   * Sends the favourite UUID with the new alert flag; unlike store and delete, a failure here is
   * not recorded for retry.
   */
  fun setFavouriteAlert(favouriteUuid: String, alertStatus: Boolean) =
    customerAccountService.setFavouriteAlert(
        SetFavouriteAlertQuery(SetFavouriteAlertRequest(
            favouriteUuid = favouriteUuid,
            sendAlerts = alertStatus
        ))
    )

  fun addJourneyFavourite(customerUuid: String?, from: SCLocation?, to: SCLocation?): Single<StoreFavouriteResponse> {
    // Journey favourites always use the default time and one adult. A missing endpoint gives an
    // empty description string.
    val data = JourneyFavouriteData(
        origin = from,
        destination = to,
        defaultTime = true,
        originDescription = from?.fullText ?: "",
        destinationDescription = to?.fullText ?: "",
        passengerDescription = PassengerDescription(adultCount = 1, totalCount = 1)
    )

    return storeFavourite(
        customerUuid = customerUuid,
        tag = FavouriteTag.journeys,
        data = json.encodeToString(
          JourneyFavouriteData.serializer(),
            data,
        )
    )
  }

  fun addLocationFavourite(customerUuid: String?, location: SCLocation, label: String): Single<StoreFavouriteResponse> {
    // Only the exact labels "Work" and "Home" map to a tag. For example, "Home" gives
    // FavouriteTag.home, while "Gym" gives null and so an error from storeFavourite.
    val tag = when (label) {
        "Work" -> FavouriteTag.work
        "Home" -> FavouriteTag.home
        else -> null
    }
    // This changes the caller's location object, and it happens before encoding, so the stored
    // JSON carries fullText as the id.
    location.id = location.fullText

    val data = LocationFavouriteData(location, label)
    return storeFavourite(
        customerUuid = customerUuid,
        tag = tag,
        data = json.encodeToString(
          LocationFavouriteData.serializer(),
            data
        )
    )
  }

  fun addRouteFavourite(
      customerUuid: String?,
      innerId: String?,
      displayServiceNumber: String?,
      singleDirectionLabel: String?,
      operatorCode: String?,
      operatorName: String?
  ): Single<StoreFavouriteResponse> {
    // Null inputs become empty strings in the encoded data, while extraData below receives innerId
    // as it was passed, null included.
    val data = RouteFavouriteData(
        serviceId = innerId ?: "",
        serviceNumber = displayServiceNumber ?: "",
        description = singleDirectionLabel ?: "",
        operator = Operator(
            operatorCode = operatorCode,
            publicName = operatorName
        )
    )
    val extraData = TravelInformationData(serviceId = innerId)
    return storeFavourite(
        customerUuid = customerUuid,
        tag = FavouriteTag.routes,
        data = json.encodeToString(
          RouteFavouriteData.serializer(),
            data,
        ),
        extraData = extraData
    )
  }

  fun addStopFavourite(
      customerUuid: String?,
      locationId: GeoCode,
      label: String,
      crs: String
  ): Single<StoreFavouriteResponse> {
    // Latitude and longitude are sent as strings, and crs is stored as the stop label both here
    // and in extraData.
    val data = FavouriteStopForRequest(
        busStop = StopFavouriteData(
            geocode = GeoCodeForRequest(locationId.latitude.toString(), locationId.longitude.toString()),
            name = label,
            stopLabel = crs
        )
    )

    val extraData = TravelInformationData(stopLabel = crs)
    return storeFavourite(
        customerUuid = customerUuid,
        tag = FavouriteTag.stops,
        data = json.encodeToString(
          FavouriteStopForRequest.serializer(),
            data
        ),
        extraData = extraData
    )
  }

  private fun storeFavourite(
      customerUuid: String?,
      tag: FavouriteTag?,
      data: String,
      extraData: TravelInformationData? = null
  ): Single<StoreFavouriteResponse> {
    // A null tag fails at once: no request is sent and no event is saved for retry.
    return if (tag == null) {
      Single.error(Throwable())
    } else {
      // Only home and work favourites are marked pinnable.
      val isPinnable = tag == FavouriteTag.home || tag == FavouriteTag.work
      val storeQuery = StoreFavouriteQuery(StoreFavouriteRequest(customerUuid, tag.name, data, isPinnable, extraData))
      // On error, the query is converted to a store event and saved so that syncFavourites can
      // replay it. The error still reaches the subscriber.
      customerAccountService.storeFavourite(storeQuery)
          .doOnError {
            saveUnsuccessfulEvent(storeQuery, it)
          }
    }
  }

  /**
   * A failed delete is saved as a delete event for the next sync, and the error is still passed
   * on.
   */
  fun deleteFavourite(customerUuid: String?, favouriteId: String): Single<BaseHeaderResponse> {
    val deleteQuery = DeleteFavouriteQuery(DeleteFavouriteRequest(customerUuid, favouriteId))

    return customerAccountService.deleteFavourite(deleteQuery)
        .doOnError {
          saveUnsuccessfulEvent(deleteQuery, it)
        }
  }

  /**
   * The throwable is not stored; only the event built from the query is kept.
   */
  private fun saveUnsuccessfulEvent(query: StoreFavouriteQuery, throwable: Throwable) {
    favouriteItemEventsPrefs.saveUnsuccessfulEvent(query.toStoreEvent())
  }

  private fun saveUnsuccessfulEvent(query: DeleteFavouriteQuery, throwable: Throwable) {
    favouriteItemEventsPrefs.saveUnsuccessfulEvent(query.toDeleteEvent())
  }

  /**
   * Pairs each pending store event with the same server response so that resolveStoreFavourite can
   * check it against the remote list.
   */
  private fun combineStoreEvents(
      unsuccessfulStoreEvents: ArrayList<StoreFavouriteEvent>,
      response: GetFavouritesResponse
  ) = Observable.fromIterable(unsuccessfulStoreEvents).map { storeEvent -> Pair(storeEvent, response) }


  /**
   * Returns the service response paired with its event, so the caller can decide whether to keep
   * the event.
   */
  private fun resolveStoreFavourite(customerUuid: String, pair: Pair<StoreFavouriteEvent, GetFavouritesResponse>): ObservableSource<Pair<StoreFavouriteResponse, StoreFavouriteEvent>> {
    // Check if event is already stored remotely
    val remoteFavourites = pair.second.favourites.favourite
    // When the server returns no favourite list, no request is sent for this event.
    if (remoteFavourites != null) {
      val getFavourites: List<String> = remoteFavourites.mapNotNull { it -> it.favouriteData }

      // The match is an exact string comparison between the event's stored JSON and each remote
      // favouriteData, so the same data encoded differently counts as missing.
      if (!getFavourites.contains(pair.first.favouriteData)) {
        return customerAccountService
            .storeFavourite(pair.first.toStoreQuery(customerUuid))
            .subscribeOn(Schedulers.io()).map {
              Pair(it, pair.first)
            }.toObservable()

      }
    }
    // This covers data that is already present or a list that is missing: a default response is
    // emitted in place of a request, and success() on it decides whether the event is kept.
    return Observable.just(Pair(StoreFavouriteResponse(), pair.first))
  }
  /**
   * Rebuilds the delete query from the saved event and pairs the result with that event so that
   * the failure check can re-save it.
   */
  private fun deleteFavouriteEvent(
      customerUuid: String,
      event: DeleteFavouriteEvent
  ): ObservableSource<Pair<BaseHeaderResponse, DeleteFavouriteEvent>> {
    return customerAccountService
        .deleteFavourite(event.toDeleteQuery(customerUuid))
        .subscribeOn(Schedulers.io())
        .map {
          Pair(it, event)
        }.toObservable()
  }
}
