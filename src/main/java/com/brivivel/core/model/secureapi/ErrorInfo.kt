package com.brivivel.core.model.secureapi

import kotlinx.serialization.Serializable

/**
 * Also java.io.Serializable, so it can be put into a Bundle or Intent extra.
 */
@Serializable
data class ErrorInfo(
    var id: String? = null,
    var description: String? = null
) : java.io.Serializable {

    /**
     * THIS_ACCOUNT_HAS_BEEN_DISABLED and ACCOUNT_DISABLED share "CAB6", so both match the same id.
     */
    companion object {
        /** Network is not available  */
        const val NETWORK_NOT_AVAILABLE = "NETWORK_NOT_AVAILABLE"

        /** Customer could not be identified  */
        const val CUSTOMER_COULD_NOT_BE_IDENTIFIED = "CAB1"

        /** Email already registered  */
        const val EMAIL_ALREADY_REGISTERED = "CAB2"

        /** Customer cannot be registered at the moment  */
        const val CUSTOMER_CANNOT_NOT_BE_REGISTRED_AT_THE_MOMENT = "CAB3"

        /** Email or password are incorrect  */
        const val EMAIL_OR_PASSWORD_ARE_INCORRECT = "CAB4"

        /** This account has been disabled  */
        const val THIS_ACCOUNT_HAS_BEEN_DISABLED = "CAB6"

        /** Account disabled  */
        const val ACCOUNT_DISABLED = "CAB6"

        /** Invalid uuid  */
        const val INVALID_UUID = "CAD6"

        /** Account locked  */
        const val ACCOUNT_LOCKED = "CAB20"

        /** Incorrect uuid or password  */
        const val INCORRECT_UUID_OR_PASSWORD = "CAB19"
    }

}
