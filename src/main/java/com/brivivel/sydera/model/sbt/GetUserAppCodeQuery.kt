/*
 * Wraps customer and app ids in a request serialized under the GetUserAppCodeRequest key.
 */
package com.brivivel.sydera.model.sbt

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class GetUserAppCodeQuery (customerUuid: String, appId: String) {
    data class GetUserAppCodeRequest(
        @JsonProperty("customerUuid")
        val customerUuid: String,
        @JsonProperty("appId")
        val appId: String
    ) {
        /**
         * Not a constructor parameter, so every request gets Header() and data-class equals
         * ignores it.
         */
        @JsonProperty("header")
        val header: Header = Header()
    }

    @JsonProperty("GetUserAppCodeRequest")
    var getUserAppCodeRequest: GetUserAppCodeRequest = GetUserAppCodeRequest(customerUuid, appId)
}
