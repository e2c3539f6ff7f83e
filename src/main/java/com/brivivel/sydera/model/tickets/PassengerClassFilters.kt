/*
 * Keeps a ticket quantity for each passenger class in an EnumMap keyed by PassengerClass.Code,
 * which is edited through indexed get and set and through remove. The serialized list and the
 * total are both rebuilt from that map each time they are read. A companion factory returns a
 * filter preset to one adult ticket.
 */
package com.brivivel.sydera.model.tickets

import android.content.Context
import com.brivivel.core.model.tickets.PassengerClass
import java.io.Serializable
import java.util.EnumMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
class PassengerClassFilters : Serializable {

    // Rebuilt from [map] on every read
    @SerialName("ticketsPerPassengerClass")
    var ticketsPerPassengerClass: ArrayList<PassengerClassFilter> = arrayListOf()
        get() {
            val tpc = arrayListOf<PassengerClassFilter>()
            // Adds one entry per key, in the enum's declared order, because EnumMap iterates that
            // way.
            map.keys.forEach { tpc.add(PassengerClassFilter(it, map[it])) }
            field = tpc
            return tpc
        }

    /**
     * Contains a key for each different type of filtered [PassengerClass],
     * and the required ticket quantity for that class
     */
    @Transient
    var map: EnumMap<PassengerClass.Code, Int?> = EnumMap(PassengerClass.Code::class.java)

    @kotlinx.serialization.Serializable
    data class PassengerClassFilter(
        @SerialName("passengerClass") var passengerClass: PassengerClass.Code? = null,
        @SerialName("ticketsQuantity") var ticketsQuantity: Int? = null
    ) : Serializable

    operator fun get(code: PassengerClass.Code): Int {
        // A code with no entry reads as 0.
        return if (map.containsKey(code)) map[code]!! else 0
    }

    /**
     * Returns null when no context is given; the total picks the plural form and is also the
     * formatted number.
     */
    fun getDescription(context: Context?): String? =
        context?.resources?.getQuantityString(
            com.brivivel.sydera.R.plurals.passenger_class_filter_description,
            totalQuantity,
            totalQuantity
        )

    /**
     * Treats null quantities as 0, so Adult=2 and Child=1 give 3.
     */
    val totalQuantity: Int get() =
        ticketsPerPassengerClass
            .asSequence()
            .map { it.ticketsQuantity ?: 0 }
            .fold(0, { a, b -> a + b })

    fun remove(code: PassengerClass.Code) {
        map.remove(code)
    }

    operator fun set(code: PassengerClass.Code, amount: Int) {
        map[code] = amount
    }

    companion object {

        /**
         * Returns default [PassengerClassFilters]
         * with an amount of [1] for [PassengerClass.Code.Adult]
         */
        fun getDefault(): PassengerClassFilters {
            val default = PassengerClassFilters()
            // Goes through the set operator, which writes into the map.
            default[PassengerClass.Code.Adult] = 1
            return default
        }
    }
}
