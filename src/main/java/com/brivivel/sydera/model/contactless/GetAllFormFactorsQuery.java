/*
 * Request body for fetching all form factors. Jackson writes it as a "GetAllFormFactorsRequest"
 * object that holds a "header".
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.sydera.model.customeraccount.Header;

import org.jetbrains.annotations.NotNull;

public final class GetAllFormFactorsQuery {

    @NotNull
    @JsonProperty("GetAllFormFactorsRequest")
    private final GetAllFormFactorsRequest request = new GetAllFormFactorsRequest();

    @NotNull
    public final GetAllFormFactorsRequest getRequest() {
        return request;
    }

    public static final class GetAllFormFactorsRequest {

        @NotNull
        @JsonProperty("header")
        private final Header header = new Header(null, null, null, 7, null);

        /**
         * Sets retail operation and channel to empty strings, so both are sent as "" rather than
         * null.
         */
        public GetAllFormFactorsRequest() {
            header.setRetailOperation("");
            header.setChannel("");
        }

        @NotNull
        public final Header getHeader() {
            return header;
        }
    }
}
