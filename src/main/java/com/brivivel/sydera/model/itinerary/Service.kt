/*
 * Holds one transport service of an itinerary, read from and written to keys named by its
 * SerialName annotations and also usable through Java serialization. Body properties keep status
 * flags and shortcuts into the nested operator and facilities objects.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Service(

        @SerialName("ServiceId")
        var serviceId:String? = null,

        @SerialName("Mode")
        var mode: ItineraryLeg.TransportMode? = null,

        @SerialName("Operator")
        var operator: Operator = Operator(),

        @SerialName("ServiceNumber")
        var serviceNumber:String? = null,

        @SerialName("Description")
        var description: String? = null,

        @SerialName("Direction")
        var direction: Direction? = null,

        @SerialName("Situations")
        var situations: ServiceSituation? = ServiceSituation(),

        @SerialName("Facilities")
        var facilitiesWrapper: Facilities? = Facilities(),

        @SerialName("TimetableUrl")
        var timetableUrl: String? = null

) : Serializable {

    /**
     * Declared in the body, so these flags are left out of equals, hashCode, copy and toString.
     */
    var isCancelled: Boolean = false
    var isAltered: Boolean = false

    /**
     * Initialised from operator when the object is built; reassigning operator or
     * facilitiesWrapper later does not refresh these values.
     */
    var operatorCode: String? = operator.operatorCode
    var facilities: List<Facility>? = facilitiesWrapper?.facilities

    // Keeps the operator's public name in step with this value
    var operatorPublicName: String? = operator.publicName
        set(value){
            field = value
            // Writes through to the current operator, so reading operator.publicName shows the new
            // name too.
            operator.publicName = value
        }


    /**
     * Each constant maps to a lower-camel-case wire value, such as outbound for Outbound.
     */
    @kotlinx.serialization.Serializable
    enum class Direction : Serializable {
        @SerialName("inbound")
        Inbound,
        @SerialName("outbound")
        Outbound,
        @SerialName("clockwiseOrCircular")
        ClockwiseOrCircular,
        @SerialName("anticlockwise")
        Anticlockwise
    }
}
