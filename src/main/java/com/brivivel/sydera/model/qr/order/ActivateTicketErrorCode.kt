/*
 * Enumerates ticket activation error codes, each carrying a string value. The short codes repeat
 * their constant name, while the rest carry readable messages.
 */
package com.brivivel.sydera.model.qr.order

enum class ActivateTicketErrorCode(val value: String) {

    OD3("OD3"),
    OD9("OD9"),
    OD10("OD10"),
    OD11("OD11"),

    OB3("OB3"),
    OB12("OB12"),
    OB13("OB13"),
    OB14("OB14"),
    OB15("OB15"),
    OB16("OB16"),
    OB17("OB17"),
    OB18("OB18"),
    OB24("OB24"),
    OB26("OB26"),
    INVALID_RESPONSE_DATA("Invalid data in response"),
    ERROR_SAVE_ACTIVATED_TICKET("Error when save activated ticket in DB"),
    N_E("network error"),
    UNKNOWN("Unknown activation error");

    /**
     * Matches value ignoring case, so "od3" matches OD3; this overloads Any.equals rather than
     * overriding it.
     */
    fun equals(valueToCompare: String): Boolean {
        return value.equals(valueToCompare, true)
    }
}
