/*
 * Keeps two lists of favourite events, store events and delete events, as JSON arrays in a private
 * preferences file, with one string key for each event type. The getters decode the stored string
 * and return an empty list when it is absent or empty. The put methods replace a whole list, and
 * the saveUnsuccessfulEvent overloads append one event by decoding, adding and re-encoding. Every
 * method goes through the Json instance passed in, so it must be able to read what it wrote
 * earlier.
 */
package com.brivivel.core.model.preferences

import android.content.Context

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
import com.brivivel.core.model.favourites.DeleteFavouriteEvent
import com.brivivel.core.model.favourites.StoreFavouriteEvent

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FavouriteItemEventsPrefs(private val json: Json, context: Context) :
    SharedPreferencesHelper(
        context.getSharedPreferences(
            FAVOURITE_ITEM_EVENTS_PREFS,
            Context.MODE_PRIVATE
        )
    ) {

    /**
     * An unset key reads as the empty default, which yields a new empty list instead of an attempt
     * to decode an empty string.
     */
    fun getUnsuccessfulDeleteEvents(): ArrayList<DeleteFavouriteEvent>{
        val deleteEvents = stringField(FAVOURITE_ITEM_DELETE_EVENTS_KEY,"").get()
        return if (deleteEvents.isNullOrEmpty())
            arrayListOf()
        else
            json.decodeFromString(ListSerializer(DeleteFavouriteEvent.serializer()), deleteEvents)
                    as ArrayList<DeleteFavouriteEvent>
    }

    fun getUnsuccessfulStoreEvents(): ArrayList<StoreFavouriteEvent>{
        val storeEvents = stringField(FAVOURITE_ITEM_STORE_EVENTS_KEY,"").get()
        return if (storeEvents.isNullOrEmpty())
            arrayListOf()
        else
            json.decodeFromString(ListSerializer(StoreFavouriteEvent.serializer()), storeEvents)
                    as ArrayList<StoreFavouriteEvent>
    }

    /**
     * Overwrites the stored list entirely; an empty list is stored as an encoded empty array,
     * which the getters decode back to an empty list.
     */
    fun putDeleteEventsList(deleteEvents: ArrayList<DeleteFavouriteEvent>){
        stringField(FAVOURITE_ITEM_DELETE_EVENTS_KEY,"")
                .put(json.encodeToString(ListSerializer(DeleteFavouriteEvent.serializer()), deleteEvents))
    }

    fun putStoreEventsList(storeEvents: ArrayList<StoreFavouriteEvent>){
        stringField(FAVOURITE_ITEM_STORE_EVENTS_KEY,"")
                .put(json.encodeToString(ListSerializer(StoreFavouriteEvent.serializer()),  storeEvents))
    }

    companion object {
        private const val FAVOURITE_ITEM_EVENTS_PREFS = "com.sydera.SCApplication_FavouriteItemEventsPrefs"
        private const val FAVOURITE_ITEM_DELETE_EVENTS_KEY = "FAVOURITE_ITEM_DELETE_EVENTS_KEY"
        private const val FAVOURITE_ITEM_STORE_EVENTS_KEY = "FAVOURITE_ITEM_STORE_EVENTS_KEY"
    }

    /**
     * With nothing stored, the list starts empty, the event is added and a one-element array is
     * saved; with two events stored, the saved array holds three. The decoded list is cast to
     * ArrayList so the event can be appended, and each call rewrites the whole string.
     */
    fun saveUnsuccessfulEvent(event: StoreFavouriteEvent) {
        val field = stringField(FAVOURITE_ITEM_STORE_EVENTS_KEY, "")
        val storeEvents = if (field.get().isNullOrEmpty()) {
            arrayListOf()
        } else {
            json.decodeFromString(
                ListSerializer(StoreFavouriteEvent.serializer()),
                field.get()!!
            ) as ArrayList<StoreFavouriteEvent>
        }
        storeEvents.add(event)

        field.put(
            json.encodeToString(
                ListSerializer(StoreFavouriteEvent.serializer()),
                storeEvents
            )
        )
    }

    /**
     * Follows the same steps as the store overload, but on the delete key, and reads the stored
     * string only once.
     */
    fun saveUnsuccessfulEvent(event: DeleteFavouriteEvent) {
        val field = stringField(FAVOURITE_ITEM_DELETE_EVENTS_KEY, "")
        val savedEvents = field.get()
        val deleteEvents = if (savedEvents.isNullOrEmpty()) {
            arrayListOf()
        } else {
            json.decodeFromString(
                ListSerializer(DeleteFavouriteEvent.serializer()),
                savedEvents
            ) as ArrayList<DeleteFavouriteEvent>
        }
        deleteEvents.add(event)

        field.put(
            json.encodeToString(
                ListSerializer(DeleteFavouriteEvent.serializer()),
                deleteEvents
            )
        )
    }
}
