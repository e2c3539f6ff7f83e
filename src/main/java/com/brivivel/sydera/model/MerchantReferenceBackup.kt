/*
 * Keeps a separate holder of a MerchantReference's four values and can rebuild a fresh
 * MerchantReference from them.
 */
package com.brivivel.sydera.model

import java.util.Date

class MerchantReferenceBackup(merchantReference: MerchantReference) {
    /**
     * Always overwritten from the source in init.
     */
    var customerUuid: String = ""
    private var purchaseTime: Date? = null
    private var expirationDate: Date? = null
    private var merchantReference: String? = null
    /**
     * Values are read once at construction, so later reassignments on the source don't reach this
     * backup; the Date objects themselves are shared references.
     */
    init {
        customerUuid = merchantReference.customerUuid
        purchaseTime = merchantReference.purchaseTime
        expirationDate = merchantReference.expirationDate
        this.merchantReference = merchantReference.merchantReference
    }

    /**
     * Nulls carry over unchanged; the result equals the source whenever customerUuid matches.
     */
    fun convertToMerchantReference(): MerchantReference {
        val mr = MerchantReference(customerUuid)
        mr.purchaseTime = purchaseTime
        mr.expirationDate = expirationDate
        mr.merchantReference = merchantReference
        return mr
    }
}
