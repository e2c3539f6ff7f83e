/*
 * Fixed header sent inside each request body here: channel and retail operation are constants, and
 * the IP address is always an empty string.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

public class Header {

    @Getter
    @JsonProperty ("channel")
    private final String channel = "mobile";

    @Getter
    @JsonProperty("retailOperation")
    private final String retailOperation = "ukbus";

    @Getter
    @JsonProperty("ipAddress")
    private final String ipAddress = "";

}
