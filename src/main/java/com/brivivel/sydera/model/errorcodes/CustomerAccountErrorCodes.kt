package com.brivivel.sydera.model.errorcodes

/**
 * Error codes for the customer account
 */

enum class CustomerAccountErrorCodes(val code: String) {
    /**
     * Each constant's code string equals its name, so lookups by code and by name agree.
     */
    CAD6("CAD6"),
    CAD24("CAD24"),
    CAD42("CAD42"),
    CAB1("CAB1"),
    CAB26("CAB26"),
    CAB27("CAB27"),
    CAB30("CAB30"),
    CAB31("CAB31"),
    CAB41("CAB41")
}
