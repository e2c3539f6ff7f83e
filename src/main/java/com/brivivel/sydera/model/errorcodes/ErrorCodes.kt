/*
 * Looks up error message text in a two-level map from group name to error key to message, filled
 * through kotlinx serialization. Callers can search every group, one group by name, one enum
 * group, or an ordered list of enum groups. Each lookup falls back to the caller's default when
 * nothing matches.
 */
package com.brivivel.sydera.model.errorcodes

import kotlinx.serialization.Serializable

@Serializable
class ErrorCodes {
    var errorGroups: Map<String, Map<String, String>>? = null

    /**
     * Searches groups in the map's key order and returns the first hit; null is passed as the
     * inner default so a miss moves on to the next group.
     */
    fun findMessage(key: String?, defaultMessage: String?): String? {
        if (errorGroups?.keys != null) {
            for (errorGroup in errorGroups!!.keys) {
                val foundError =  getErrorMessageByName(errorGroup, key, null)
                if (foundError != null)
                    return foundError
            }
        }
        return defaultMessage
    }
    fun getErrorMessage(group: ErrorGroup?, key: String?, defaultMessage: String?): String? {
        // The enum is converted with toString, which gives the constant name, so takePayment looks
        // up "takePayment" and not its constructor value.
        return getErrorMessageByName(group?.toString(), key, defaultMessage)
    }

    fun getErrorMessageByName(name: String?, key: String?, defaultMessage: String?): String? {
        return if (name != null)
            errorGroups?.get(name)?.get(key) ?: defaultMessage
        else
            defaultMessage
    }

    /**
     * Returns the first group's message that differs from the default, so for [tickets,
     * defaultGroup] with the key only in defaultGroup, the result is defaultGroup's text. An empty
     * array returns the default.
     */
    fun getErrorMessageWithArray(errorGroupArray: Array<out ErrorGroup?>, key: String?, defaultMessage: String?): String? {
        var resultMessage: String? = defaultMessage
        for (errorGroup in errorGroupArray) {
            resultMessage = getErrorMessageByName(errorGroup?.toString(), key, defaultMessage)

            // A stored message equal to the default counts as a miss, and the search continues.
            if (resultMessage != null && resultMessage != defaultMessage) {
                return resultMessage
            }
        }

        return resultMessage
    }

    companion object {
        const val timeout = "Timeout"
    }

    enum class ErrorGroup(value: String) {
        clientCredentialsGrant("clientCredentialsGrant"),
        passwordGrant("passwordGrant"),
        refreshToken("refreshToken"),
        clearTokens("clearTokens"),
        customerAccount("customerAccount"),
        tickets("tickets"),
        mobileBasket("mobileBasket"),
        takePayment("takepayment"),
        defaultGroup("default"),
        braintreeGateway("braintreeGateway"),
        discounts("discounts")

    }
}
