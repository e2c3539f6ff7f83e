/*
 * Builds the request body that links a customer to a referral code. It nests the code, the
 * customer uuid and a new Header under the StoreCustomerCorporateTravelAssociationRequest key.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty

class StoreCustomerCorporateTravelAssociationQuery constructor(code:String, customerUuid:String) {
    data class StoreCustomerCorporateTravelAssociationRequest(@JsonProperty("referralCode") val referralCode:String,
                                                              @JsonProperty("customerUuid") val customerUuid:String) {

        /**
         * Each request gets its own default Header instance.
         */
        @JsonProperty("header")
        val header: Header = Header()


    }

    @JsonProperty("StoreCustomerCorporateTravelAssociationRequest")
    var storeCustomerCorporateTravelAssociationRequest: StoreCustomerCorporateTravelAssociationRequest = StoreCustomerCorporateTravelAssociationRequest(code, customerUuid)
}
