/*
 * Holds a location-search response: response messages, a request id and a Locations wrapper whose
 * single location list mirrors the nested JSON. Lombok generates the accessors.
 */
package com.sydera.model.location;

import com.sydera.model.common.ResponseMessagesObject;
import com.sydera.model.common.SCLocation;
import com.sydera.model.common.TisResult;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LocationResult implements TisResult {
    private ResponseMessagesObject responseMessages;
    private String requestId;
    private Locations locations;

    @Getter
    @Setter
    public static class Locations {
        private List<SCLocation> location;
    }
}
