/*
 * Builds a request that turns alerts on or off for one favourite, as a map serialised under
 * SetFavouriteAlertRequest.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class SetFavouriteAlertQuery {

    @JsonProperty("SetFavouriteAlertRequest")
    Map<String, Object> request = new HashMap<>();

    public SetFavouriteAlertQuery(String favouriteUuid, boolean alertsEnabled) {
        request.put("header", new Header());
        request.put("favouriteUuid", favouriteUuid);
        // alertsEnabled is sent under the key sendAlerts.
        request.put("sendAlerts", alertsEnabled);
    }
}
