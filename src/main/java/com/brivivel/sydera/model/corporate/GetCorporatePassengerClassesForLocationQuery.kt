/*
 * Wraps a post town name and a new default Header in a request object, which Jackson serializes
 * under a named root element.
 */
package com.brivivel.sydera.model.corporate

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class GetCorporatePassengerClassesForLocationQuery(postTownName: String) {

    /**
     * The annotation lets Jackson write out this private field under the wrapper element's name.
     */
    @JsonProperty("GetCorporatePassengerClassesForLocationRequest")
    private var request = GetCorporatePassengerClassesForLocationRequest(postTownName)

    //region Inner Classes

    private data class GetCorporatePassengerClassesForLocationRequest(
            @JsonProperty("postTownName") val postTownName: String?) {
        // Each request builds its own Header, which is serialized beside postTownName.
        @JsonProperty("header")
        val header = Header()
    }
    //endregion
}
