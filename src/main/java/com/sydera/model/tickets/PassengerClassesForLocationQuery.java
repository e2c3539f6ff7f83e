/*
 * Request body for looking up the passenger classes offered in a post town, wrapped by Jackson
 * under the GetPassengerClassesForLocationRequest key.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

public class PassengerClassesForLocationQuery {

    @JsonProperty("GetPassengerClassesForLocationRequest")
    GetPassengerClassesForLocationRequest request;

    public GetPassengerClassesForLocationRequest getRequest() {
        return request;
    }

    public void setRequest(GetPassengerClassesForLocationRequest request) {
        this.request = request;
    }

    /**
     * Builds the inner request at once, so getRequest returns null only if setRequest is later
     * given null.
     */
    public PassengerClassesForLocationQuery(String postTownName) {
        request = new GetPassengerClassesForLocationRequest(postTownName);
    }

    private static class GetPassengerClassesForLocationRequest {
        /**
         * Each request gets its own Header instance, serialized through getHeader alongside
         * postTownName.
         */
        private final Header header = new Header();
        private String postTownName;

        public GetPassengerClassesForLocationRequest(String postTownName) {
            this.postTownName = postTownName;
        }

        public void setPostTownName(String postTownName) {
            this.postTownName = postTownName;
        }

        public Header getHeader() {
            return header;
        }

        public String getPostTownName() {
            return postTownName;
        }
    }
}
