/*
 * Wraps a customer UUID as JSON with one GetPurchaseHistoryDetailsRequest key; the UUID itself is
 * not written at top level.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

class PurchaseHistoryDetailsQuery(@JsonIgnore val customerUuid: String) {
    @JsonProperty("GetPurchaseHistoryDetailsRequest")
    var getPurchaseHistoryDetailsRequest = GetPurchaseHistoryDetailsRequest(customerUuid)
}
