/*
 * Enumerates activation error codes, each holding the string it is matched against; the last four
 * store descriptive text rather than a short code.
 */
package com.brivivel.sydera.model.order

/**
 * ActivateTicketErrorCode. Including Generic activation error (UNKNOWN) for unknown and un documented errors
 */
enum class ActivateTicketErrorCode(val value: String){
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
     * Compares the stored value with the given text ignoring case, so `OD3 equals "od3"` is true;
     * taking a String, it leaves the inherited equals(Any?) unchanged.
     */
    infix fun equals(valueToCompare: String): Boolean {
        return value.equals(valueToCompare, true)
    }
}
