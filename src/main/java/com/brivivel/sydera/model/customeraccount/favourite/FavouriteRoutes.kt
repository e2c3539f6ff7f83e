package com.brivivel.sydera.model.customeraccount.favourite

import com.brivivel.sydera.model.itinerary.Operator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FavouriteRoutes(
    @SerialName("ServiceId")
    var serviceId: String? = null,
    @SerialName("ServiceNumber")
    var serviceNumber: String? = null,
    @SerialName("Description")
    var description: String? = null,
    @SerialName("directionString")
    var direction: String? = null,
    @SerialName("Operator")
    var operator: Operator? = null
) : FavouriteData(), java.io.Serializable {

    /**
     * Transient keeps sendAlerts out of serialized route data, so it resets to false on every
     * decode.
     */
    @Transient
    var sendAlerts: Boolean = false

    // The server uuid, copied from the wrapper item; null for a route saved only locally
    @Transient
    var uuid: String? = null

    // A route counts as a tram route when its operator code matches the tram operator
    fun isTram(): Boolean {
        // Comparison ignores case, so "STM" matches; a null operator or code compares false.
        if (operator?.operatorCode.equals(STM_OPERATOR_CODE, true)) {
            return true
        }
        return false
    }

    companion object {
        /**
         * Lower-case value works because the check ignores case.
         */
        private const val STM_OPERATOR_CODE = "stm"
    }
}
