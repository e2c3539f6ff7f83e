/*
 * Holds a customer's purchase reference with optional purchase and expiration times.
 */
package com.brivivel.sydera.model

import java.util.Date

/**
 * Only customerUuid is in the primary constructor, so equality, hashing and copy consider it
 * alone.
 */
data class MerchantReference(var customerUuid: String) {
    var purchaseTime: Date? = null
    var expirationDate: Date? = null
    var merchantReference: String? = null

    /**
     * Fills all four fields in one call.
     */
    constructor(customerUuid: String, purchaseTime: Date?, expirationDate: Date?, merchantReference: String?) : this(customerUuid) {
        this.purchaseTime = purchaseTime
        this.expirationDate = expirationDate
        this.merchantReference = merchantReference
    }
}
