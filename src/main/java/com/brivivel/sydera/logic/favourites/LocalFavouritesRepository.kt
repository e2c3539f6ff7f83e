/*
 * Keeps the user's favourites in one private SharedPreferences file, with one string per kind of
 * favourite. Home and work are each stored as a single JSON-encoded FavouriteResponseItem.
 * Journeys, routes and bus stops are each stored as a JSON array of FavouriteResponseItem. Every
 * item carries its real payload as a nested JSON string in favouriteData, so reads decode twice
 * and writes encode twice. Writers read and change the stored value when the method is called, but
 * commit only when the returned Single or Observable is subscribed, so a write built before an
 * earlier one commits starts from the older value. Getters decode the stored strings, some after
 * renaming JSON keys, and unwrap the payloads. replaceAllFavourites clears all five keys and then
 * re-adds server items one at a time through addFavouriteItem.
 */
package com.brivivel.sydera.logic.favourites

import android.content.Context

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.FavouriteTag
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteResponseItem
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStopData
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops
import com.brivivel.sydera.model.itinerary.Operator

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import java.util.UUID

/**
 ** Helper class to save and recuperate the favourite items in shared preferences.
 ** Items are stored as json strings.
 ** Home and work items stored with the "scLocation" key are read with "location" instead.
 ** If the json string is empty, an empty list is returned
 */
class LocalFavouritesRepository(
    private val json: Json,
    context: Context
) :
    SharedPreferencesHelper(
        context.getSharedPreferences(
            "com.sydera.SCApplication_CustomerAccountPrefs",
            Context.MODE_PRIVATE
        )
    ) {

    /**
     * Add or replace Home favourite on sharedPreferencesHelper
     */
    fun setFavouriteHome(
        location: SCLocation,
        uuid: String? = null
    ): Single<Boolean> {
        val tag = FavouriteTag.home
        // The location is encoded to a string first and that string becomes the item's data, so
        // the stored value holds an escaped JSON object inside the outer JSON object.
        val favouriteLocation = FavouriteLocation(location, "Home")
        val data = json.encodeToString(favouriteLocation)
        val favourite = FavouriteResponseItem(uuid, tag, data)
        val favouriteJson = json.encodeToString(favourite)
        // Nothing is written until subscription; commit() writes synchronously and its Boolean
        // becomes the Single's value, and putString replaces any earlier home entry under the same
        // key.
        return Single.fromCallable {
            sharedPreferences.edit().putString("favourite_home", favouriteJson).commit()
        }
    }

    /**
     * Add or replace Work favourite on sharedPreferencesHelper
     */
    fun setFavouriteWork(
        location: SCLocation,
        uuid: String? = null
    ): Single<Boolean> {
        // Same two-level encoding as setFavouriteHome, with the name "Work" and its own key, so
        // setting work never touches the home entry.
        val tag = FavouriteTag.work
        val favouriteLocation = FavouriteLocation(location, "Work")
        val data = json.encodeToString(favouriteLocation)
        val favourite = FavouriteResponseItem(uuid, tag, data)
        val favouriteJson = json.encodeToString(favourite)
        return Single.fromCallable {
            sharedPreferences.edit().putString("favourite_work", favouriteJson).commit()
        }
    }

    /**
     * Add journey to the pref, favouriteJourney list is created if not exist.
     */
    fun addJourney(
        origin: SCLocation,
        destination: SCLocation,
        uuid: String? = null
    ): Single<Boolean> =
        with(
            sharedPreferences.getString(
                "favourite_journeys", ""
            )
        ) {
            // An absent or empty stored string starts a new list, and the cast holds because
            // ListSerializer decodes into an ArrayList.
            val favourites: ArrayList<FavouriteResponseItem> =
                if (this != null && this.isNotEmpty()) {
                    json.decodeFromString(
                        ListSerializer(
                            FavouriteResponseItem.serializer()
                        ), this
                    ) as ArrayList<FavouriteResponseItem>
                } else {
                    arrayListOf()
                }
            // Appends with no duplicate check, so saving the same origin and destination twice
            // keeps two entries, and removeJourney later drops only the first of them.
            favourites.add(
                FavouriteResponseItem(
                    uuid,
                    FavouriteTag.journeys,
                    json.encodeToString(
                        FavouriteJourney(origin, destination, true)
                    )
                )
            )
            // The whole list is re-encoded here, so each add rewrites every stored journey under
            // the key.
            val favouritesJson = json.encodeToString(
                favourites
            )
            Single.fromCallable {
                sharedPreferences.edit().putString(
                    "favourite_journeys",
                    favouritesJson
                ).commit()
            }
        }

    /**
     * Add route to the pref, favourite routes list is created if not exist.
     */
    fun addRoute(
        serviceId: String,
        serviceNumber: String,
        description: String,
        direction: String,
        operatorCode: String,
        publicName: String,
        uuid: String? = null
    ): Single<Boolean> =
        with(
            sharedPreferences.getString(
                "favourite_routes", ""
            )
        ) {
            val favourites: ArrayList<FavouriteResponseItem> =
                if (this != null && this.isNotEmpty()) {
                    json.decodeFromString(
                        ListSerializer(
                            FavouriteResponseItem.serializer()
                        ), this
                    ) as ArrayList<FavouriteResponseItem>
                } else {
                    arrayListOf()
                }
            // The operator is nested inside the route payload, so it is encoded together with the
            // route into the item's data string.
            val operatorRoute =
                Operator(operatorCode, publicName)
            val route =
                FavouriteRoutes(serviceId, serviceNumber, description, direction, operatorRoute)
            // Appends without a duplicate check; removeRoute and updateRouteAlerts later pick the
            // first entry whose serviceId matches, so a repeated serviceId leaves later copies
            // untouched.
            favourites.add(
                FavouriteResponseItem(
                    uuid,
                    FavouriteTag.routes,
                    json.encodeToString(route)
                )
            )
            val favouritesJson = json.encodeToString(
                favourites
            )
            Single.fromCallable {
                sharedPreferences.edit().putString(
                    "favourite_routes",
                    favouritesJson
                ).commit()
            }
        }

    /**
     * Add bus stop to the pref, favourite bus stops list is created if not exist.
     */
    fun addBusStop(
        geocode: GeoCode,
        name: String,
        stopLabel: String,
        uuid: String? = null
    ): Single<Boolean> =
        with(
            sharedPreferences.getString(
                "favourite_bus_stops", ""
            )
        ) {
            val favourites: ArrayList<FavouriteResponseItem> =
                if (this != null && this.isNotEmpty()) {
                    json.decodeFromString(
                        ListSerializer(
                            FavouriteResponseItem.serializer()
                        ), this
                    ) as ArrayList<FavouriteResponseItem>
                } else {
                    arrayListOf()
                }
            // The stop data is wrapped in FavouriteStops, and its busStop.stopLabel is the field
            // that removeBusStop and updateStopAlerts use to find this entry again.
            val stop = FavouriteStopData(geocode, name, stopLabel)
            val favourite = FavouriteStops(stop)
            favourites.add(
                FavouriteResponseItem(
                    uuid,
                    FavouriteTag.stops,
                    json.encodeToString(favourite)
                )
            )
            val favouritesJson = json.encodeToString(
                favourites
            )
            Single.fromCallable {
                sharedPreferences.edit().putString(
                    "favourite_bus_stops",
                    favouritesJson
                ).commit()
            }
        }

    /**
     * Decodes each stored item's route payload in order and takes the first whose serviceId equals
     * the given route's; the rest of favouriteRoute is not compared.
     */
    fun updateRouteAlerts(favouriteRoute: FavouriteRoutes, state: Boolean): Single<Boolean> =
        with(
            sharedPreferences.getString(
                "favourite_routes", ""
            )
        ) {
            val favouritesList: ArrayList<FavouriteResponseItem> =
                if (this != null && this.isNotEmpty()) {
                    json.decodeFromString(
                        ListSerializer(
                            FavouriteResponseItem.serializer()
                        ), this
                    ) as ArrayList<FavouriteResponseItem>
                } else {
                    arrayListOf()
                }
            val item =
                favouritesList.firstOrNull { favouriteString ->
                    json.decodeFromString(
                        FavouriteRoutes.serializer(),
                        favouriteString.favouriteData ?: ""
                    ).serviceId == favouriteRoute.serviceId
                }
            // The flag is set on the wrapper item, not inside the encoded payload, and
            // favouriteRoutes copies it onto the route object on read. If nothing matched, the
            // unchanged list is still committed.
            item?.let { item -> item.sendAlerts = state }
            val favouritesJson = json.encodeToString(
                favouritesList
            )
            Single.fromCallable {
                sharedPreferences.edit().putString(
                    "favourite_routes",
                    favouritesJson
                ).commit()
            }
        }

    /**
     * Works like updateRouteAlerts, but matches on busStop.stopLabel instead of serviceId, so two
     * stops with the same label share the first match.
     */
    fun updateStopAlerts(favouriteStop: FavouriteStops, state: Boolean): Single<Boolean> =
        with(
            sharedPreferences.getString(
                "favourite_bus_stops", ""
            )
        ) {
            val favouritesList: ArrayList<FavouriteResponseItem> =
                if (this != null && this.isNotEmpty()) {
                    json.decodeFromString(
                        ListSerializer(
                            FavouriteResponseItem.serializer()
                        ), this
                    ) as ArrayList<FavouriteResponseItem>
                } else {
                    arrayListOf()
                }
            val item =
                favouritesList.firstOrNull { favouriteString ->
                    json.decodeFromString(
                        FavouriteStops.serializer(),
                        favouriteString.favouriteData ?: ""
                    ).busStop.stopLabel == favouriteStop.busStop.stopLabel
                }
            // sendAlerts is stored on the wrapper; favouriteStops copies it back onto each
            // FavouriteStops it returns.
            item?.let { item -> item.sendAlerts = state }
            val favouritesJson = json.encodeToString(
                favouritesList
            )
            Single.fromCallable {
                sharedPreferences.edit().putString(
                    "favourite_bus_stops",
                    favouritesJson
                ).commit()
            }
        }

    /**
     * Returns a list of zero or one element, so callers can treat home like the list-based
     * favourites.
     */
    val favouriteHome: java.util.ArrayList<FavouriteLocation> get() {
        var scLocation: FavouriteResponseItem?
        val itemString =
            sharedPreferences.getString(
                "favourite_home", ""
            )?.replace("scLocation", "location")
        // The rename is plain text replacement over the whole stored string, the nested data
        // included. For example {"scLocation":{...}} becomes {"location":{...}}, and any value
        // text containing "scLocation" changes too.
        scLocation =
            if (itemString != null && itemString.isNotEmpty())
                json.decodeFromString(
                    FavouriteResponseItem.serializer(), itemString
                )
            else null
        val homeList: ArrayList<FavouriteLocation> = arrayListOf()
        val homeData = scLocation?.favouriteData
        // Data that is missing, empty or the literal text "null" gives an empty list instead of a
        // decode attempt.
        if (!homeData.isNullOrEmpty() && homeData != "null")
            homeList.add(json.decodeFromString(FavouriteLocation.serializer(), homeData))
        return homeList
    }

    /**
     * Mirrors favouriteHome for the work key, with the same "scLocation" rename and the same
     * zero-or-one result.
     */
    val favouriteWork: java.util.ArrayList<FavouriteLocation> get() {
        val itemString =
            sharedPreferences.getString(
                "favourite_work", ""
            )?.replace("scLocation", "location")
        val work =
            if (itemString != null && itemString.isNotEmpty())
                json.decodeFromString(
                    FavouriteResponseItem.serializer(), itemString
                )
            else null
        val workList: ArrayList<FavouriteLocation> = arrayListOf()
        val workData = work?.favouriteData
        if (!workData.isNullOrEmpty() && workData != "null")
            workList.add(json.decodeFromString(FavouriteLocation.serializer(), workData))
        return workList
    }

    /**
     * Decodes the route array and unwraps each payload in stored order, which is insertion order.
     */
    val favouriteRoutes: ArrayList<FavouriteRoutes> get() {
        val itemString =
            sharedPreferences.getString(
                "favourite_routes", ""
            )
        val items =
            if (itemString != null && itemString.isNotEmpty()) {
                json.decodeFromString(
                    ListSerializer(
                        FavouriteResponseItem.serializer()
                    ), itemString
                )
            } else ArrayList()
        val itemsList: ArrayList<FavouriteRoutes> = arrayListOf()
        items.forEach {
            val route = it.favouriteData
            if (!route.isNullOrEmpty() && route != "null") {
                val routesObj =
                    json.decodeFromString(FavouriteRoutes.serializer(), route)
                // sendAlerts and favouriteUuid live on the wrapper, so they are copied onto each
                // decoded route and callers get one object with both.
                routesObj.sendAlerts = it.sendAlerts
                routesObj.uuid = it.favouriteUuid
                itemsList.add(routesObj)
            }
        }
        return itemsList
    }

    /**
     * Same unwrapping as favouriteRoutes for the bus stop array, again copying the wrapper's alert
     * flag and uuid onto each stop.
     */
    val favouriteStops: ArrayList<FavouriteStops> get() {
        val itemString =
            sharedPreferences.getString(
                "favourite_bus_stops", ""
            )
        val items =
            if (itemString != null && itemString.isNotEmpty())
                json.decodeFromString(
                    ListSerializer(
                        FavouriteResponseItem.serializer()
                    ), itemString
                )
            else ArrayList()
        val itemsList: ArrayList<FavouriteStops> = arrayListOf()
        items.forEach {
            val stop = it.favouriteData
            if (!stop.isNullOrEmpty() && stop != "null") {
                val stopObj =
                    json.decodeFromString(FavouriteStops.serializer(), stop)
                stopObj.sendAlerts = it.sendAlerts
                stopObj.uuid = it.favouriteUuid
                itemsList.add(stopObj)
            }
        }
        return itemsList
    }

    /**
     * @return an arrayList of [FavouriteJourney] containing the items saved in the favouriteJourneys sharedPreferences
     */
    val favouriteJourneys: ArrayList<FavouriteJourney> get() {
        // Renames the json keys of the stored journeys before decoding
        val normalizeJourneys =
            sharedPreferences.getString(
                "favourite_journeys", ""
            )?.replace("BusStop", "busStop")?.replace("Address", "address")
                ?.replace("Locality", "locality")?.replace("Postcode", "postcode")
                ?.replace("Street", "street")?.replace("category", "Category")
                ?.replace("originLocation", "a")?.replace("destinationLocation", "b")
                ?.replace("fullText", "FullText")?.replace("geocode", "Geocode")?.replace(
                    "grid",
                    "Grid"
                )?.replace("latitude", "Latitude")?.replace("longitude", "Longitude")?.replace(
                    "localityData",
                    "LocalityData"
                )?.replace("localityId", "LocalityId")?.replace("stopData", "StopData")
                ?.replace("stopLabel", "StopLabel")
        // Each replace works on the output of the previous one over raw text, so a street or place
        // name containing a listed word, such as "Street", is rewritten as well. The payloads are
        // then decoded under names like "a" and "b" for origin and destination.
        val items =
            if (normalizeJourneys != null && normalizeJourneys.isNotEmpty())
                json.decodeFromString(
                    ListSerializer(
                        FavouriteResponseItem.serializer()
                    ), normalizeJourneys
                )
            else ArrayList()
        val favouriteJourneys: ArrayList<FavouriteJourney> = arrayListOf()
        // Unlike routes and stops, the wrapper's sendAlerts and favouriteUuid are not copied onto
        // the journeys returned here.
        items.forEach {
            val journey = it.favouriteData
            if (!journey.isNullOrEmpty() && journey != "null") {
                val stopObj =
                    json.decodeFromString(FavouriteJourney.serializer(), journey)
                favouriteJourneys.add(stopObj)
            }
        }
        return favouriteJourneys
    }

    /**
     * The stored item is decoded before deletion so its uuid can be returned. The result pair is
     * (commit success, uuid), with a null uuid when no home was stored.
     */
    fun removeHomeFavourite(): Single<Pair<Boolean, String?>> {
        val itemString =
            sharedPreferences.getString(
                "favourite_home", ""
            )
        val item: FavouriteResponseItem? =
            itemString?.let { item ->
                if (item.isNotEmpty())
                    // The raw stored string is decoded here, without the "scLocation" rename that
                    // favouriteHome applies.
                    json.decodeFromString(FavouriteResponseItem.serializer(), item)
                else
                    null
            }
        // In SharedPreferences, putting a null string removes the key, so favouriteHome then sees
        // an empty value and returns an empty list.
        return Single.fromCallable {
            sharedPreferences.edit().putString(
                "favourite_home",
                null
            ).commit()
        }
            .map {
                it to item?.favouriteUuid
            }
    }

    /**
     * Same as removeHomeFavourite for the work key, returning the commit result paired with the
     * removed item's uuid.
     */
    fun removeWork(): Single<Pair<Boolean, String?>> {
        val itemString =
            sharedPreferences.getString(
                "favourite_work", ""
            )
        val item: FavouriteResponseItem? =
            itemString?.let { item ->
                if (item.isNotEmpty())
                    json.decodeFromString(FavouriteResponseItem.serializer(), item)
                else
                    null
            }
        return Single.fromCallable {
            sharedPreferences.edit().putString(
                "favourite_work",
                null
            ).commit()
        }
            .map {
                it to item?.favouriteUuid
            }
    }

    /**
     * Reads the raw journey array, without the renames favouriteJourneys applies, and decodes each
     * payload until one matches.
     */
    fun removeJourney(
        origin: SCLocation,
        destination: SCLocation
    ): Single<Pair<Boolean, String?>> {
        val itemString =
            sharedPreferences.getString(
                "favourite_journeys", ""
            )
        val items: ArrayList<FavouriteResponseItem> =
            if (itemString != null && itemString.isNotEmpty()) {
                json.decodeFromString(
                    ListSerializer(
                        FavouriteResponseItem.serializer()
                    ), itemString
                ) as ArrayList<FavouriteResponseItem>
            } else ArrayList()
        val item =
            items.firstOrNull { scLocation ->
                val journey = json.decodeFromString(
                    FavouriteJourney.serializer(),
                    scLocation.favouriteData ?: ""
                )
                // Match uses == on the SCLocation values, so it depends on how SCLocation defines
                // equality.
                journey.originLocation == origin && journey.destinationLocation == destination
            }
        // Only the first match is removed. With no match, item is null, remove changes nothing,
        // the same list is committed and the pair carries a null uuid.
        items.remove(item)
        val editedItems =
            json.encodeToString(items)

        return Single.fromCallable {
            sharedPreferences.edit().putString(
                "favourite_journeys",
                editedItems
            ).commit()
        }.map {
            it to item?.favouriteUuid
        }
    }

    /**
     * Removes the first route whose decoded serviceId equals the argument; a null argument matches
     * only a route stored with a null serviceId.
     */
    fun removeRoute(serviceId: String?): Single<Pair<Boolean, String?>> {
        val itemString =
            sharedPreferences.getString(
                "favourite_routes", ""
            )
        val items: ArrayList<FavouriteResponseItem> =
            if (itemString != null && itemString.isNotEmpty()) {
                json.decodeFromString(
                    ListSerializer(
                        FavouriteResponseItem.serializer()
                    ), itemString
                ) as ArrayList<FavouriteResponseItem>
            } else ArrayList()
        val item =
            items.firstOrNull { scLocation ->
                val journey = json.decodeFromString(
                    FavouriteRoutes.serializer(),
                    scLocation.favouriteData ?: ""
                )
                journey.serviceId == serviceId
            }
        // The remaining list is re-encoded and committed even when nothing matched, and the
        // removed item's uuid, if any, is paired with the commit result.
        items.remove(item)
        val editedItems =
            json.encodeToString(items)
        return Single.fromCallable {
            sharedPreferences.edit().putString(
                "favourite_routes",
                editedItems
            ).commit()
        }.map {
            it to item?.favouriteUuid
        }
    }

    /**
     * Same pattern as removeRoute, matching on busStop.stopLabel.
     */
    fun removeBusStop(stopLabel: String?): Single<Pair<Boolean, String?>> {
        val itemString =
            sharedPreferences.getString(
                "favourite_bus_stops", ""
            )
        val items: ArrayList<FavouriteResponseItem> =
            if (itemString != null && itemString.isNotEmpty()) {
                json.decodeFromString(
                    ListSerializer(
                        FavouriteResponseItem.serializer()
                    ), itemString
                ) as ArrayList<FavouriteResponseItem>
            } else ArrayList()
        val item =
            items.firstOrNull { scLocation ->
                val stop = json.decodeFromString(
                    FavouriteStops.serializer(),
                    scLocation.favouriteData ?: ""
                )
                stop.busStop.stopLabel == stopLabel
            }
        items.remove(item)
        val editedItems =
            json.encodeToString(items)

        return Single.fromCallable {
            sharedPreferences.edit().putString(
                "favourite_bus_stops",
                editedItems
            ).commit()
        }.map {
            it to item?.favouriteUuid
        }
    }

    /**
     * Returns a Single<Boolean> that clears all five favourite keys in one commit, then adds the
     * server items. The clear's own result is ignored, and a null or empty list leaves only the
     * clear, with all() over no results giving true.
     */
    fun replaceAllFavourites(serverItems: ArrayList<FavouriteResponseItem>?) =
        Observable.fromCallable {
            // fromCallable emits on the subscribing thread, and flatMap subscribes each
            // addFavouriteItem at once. Each add therefore reads and commits before the next item
            // is taken, so list items pile up instead of overwriting each other.
            sharedPreferences.edit()
                .remove("favourite_work")
                .remove("favourite_home")
                .remove("favourite_journeys")
                .remove("favourite_routes")
                .remove("favourite_bus_stops")
                .commit()
        }.flatMapIterable { serverItems.orEmpty() }
            .flatMap { addFavouriteItem(it) }
            .toList()
            .map { results -> results.all { it } }

    /**
     * Chooses the preference key from the item's tag and builds the value to store, so the commit
     * can happen when the returned Observable is subscribed.
     */
    private fun addFavouriteItem(it: FavouriteResponseItem): Observable<Boolean> {
        val keyName = when (it.favouriteTag) {
            FavouriteTag.home -> "favourite_home"
            FavouriteTag.work -> "favourite_work"
            FavouriteTag.journeys -> "favourite_journeys"
            FavouriteTag.routes -> "favourite_routes"
            FavouriteTag.stops -> "favourite_bus_stops"
            else -> ""
        }
        // Home and work replace the whole value, so a later home or work item in the server list
        // wins. The other tags are appended to the existing array for their key.
        val fromStorageJson = if (it.favouriteTag == FavouriteTag.home || it.favouriteTag == FavouriteTag.work) {
            json.encodeToString(it)
        } else {
            with(
                sharedPreferences.getString(
                    keyName, ""
                )
            ) {
                val items: ArrayList<FavouriteResponseItem> =
                    if (this != null && this.isNotEmpty()) {
                        json.decodeFromString(
                            ListSerializer(
                                FavouriteResponseItem.serializer()
                            ), this
                        ) as ArrayList<FavouriteResponseItem>
                    } else {
                        arrayListOf()
                    }
                // The server item is stored as received, keeping its own uuid and sendAlerts,
                // unlike the add methods that build a new item.
                items.add(it)
                json.encodeToString(items)
            }
        }
        // The commit runs only on subscription, and its Boolean is collected by
        // replaceAllFavourites.
        return Observable.fromCallable {
            sharedPreferences.edit().putString(
                keyName,
                fromStorageJson
            ).commit()
        }
    }

    /**
     * Writes immediately rather than through a Single, and uses apply(), so the write is
     * asynchronous and reports no result.
     */
    fun setLastSearchedJourney(originLocation: SCLocation?, destinationLocation: SCLocation?){
        // A null argument leaves that location at FavouriteJourney's default instead of clearing
        // it.
        val journey = FavouriteJourney().apply {
            originLocation?.let { this.originLocation = it }
            destinationLocation?.let { this.destinationLocation = it }
            isLeaving = true
        }
        val item = FavouriteResponseItem().apply {
            // A fresh random uuid is made on every call, and the single stored entry is replaced
            // each time rather than added to a list.
            this.favouriteUuid = UUID.randomUUID().toString()
            this.favouriteTag = FavouriteTag.journeys
            this.sendAlerts = false
            this.favouriteData = json.encodeToString(journey)
        }
        sharedPreferences.edit().
        putString("last_searched_journey", json.encodeToString(item)
        ).apply()
    }
}
