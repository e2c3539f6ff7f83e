/*
 * TisService that answers from JSON files. Service, timetable, stop event and itinerary queries
 * each parse one fixed file through MockService.mockCall and ignore the query. locationQuery picks
 * one of three files from the search text and may change the parsed result before wrapping it in a
 * MockCall.
 */
package com.brivivel.sydera.utils.mock;

import android.content.Context;

import retrofit2.http.Body;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivivel.sydera.model.busservice.ServiceQuery;
import com.brivivel.sydera.model.busservice.ServiceResult;
import com.brivivel.sydera.model.common.SCLocation;
import com.brivivel.sydera.model.itinerary.ItineraryQuery;
import com.brivivel.sydera.model.itinerary.ItineraryResult;
import com.brivivel.sydera.model.location.LocationQuery;
import com.brivivel.sydera.model.location.LocationResults;
import com.brivivel.sydera.model.servicetimetable.TimetableQuery;
import com.brivivel.sydera.model.servicetimetable.TimetableResult;
import com.brivivel.sydera.model.stopevent.StopEventQuery;
import com.brivivel.sydera.model.stopevent.StopEventResult;
import com.brivivel.sydera.service.TisService;
import com.brivivel.sydera.utils.FileUtils;

import java.io.IOException;

import retrofit2.Call;

public class MockTisService extends MockService implements TisService {

    public MockTisService(Context context, ObjectMapper mapper) {
        super(context, mapper);
    }

    @Override
    public Call<ServiceResult> servicesQuery(@Body ServiceQuery query) {
        return this.mockCall("Respone_ServiceX5.json", ServiceResult.class);
    }

    @Override
    public Call<TimetableResult> timetableQuery(@Body TimetableQuery query) {
        return this.mockCall("timetable_response.json", TimetableResult.class);
    }

    @Override
    public Call<LocationResults> locationQuery(@Body LocationQuery query) {
        String responseMock;
        // Case-insensitive substring test, checked in order: text containing "LUT" reads the first
        // file, otherwise text containing "OXF" reads the second, and anything else reads the
        // not-found file. For example, "Oxford" upper-cases to "OXFORD" and takes the second
        // branch, and text containing both substrings takes the first. A null search text throws a
        // NullPointerException here.
        if(query.getSearchText().toUpperCase().contains("LUT")){
            responseMock = FileUtils.getJsonContent("mockdata/location_lut.json", context);
        }else if(query.getSearchText().toUpperCase().contains("OXF")){
            responseMock = FileUtils.getJsonContent("mockdata/location_oxf.json", context);
        }else{
            responseMock = FileUtils.getJsonContent("mockdata/location_not_found.json", context);
        }
        try {
            // When categories are requested, every location in the mock result gets a stop label
            LocationResults locationResults = mapper.readValue(responseMock, LocationResults.class);
            // Only whether categories are present matters, not their values; the labels are set on
            // the parsed object before it is wrapped, so the call returns the labelled locations.
            if(query.getCategories()!=null) {
                for (SCLocation scLocation : locationResults.getLocations().getLocation()) {
                    scLocation.setStopLabel("MockStopLabel");
                }
            }
            return new MockCall<>(locationResults);
        } catch (IOException e) {
            // File or mapping errors become an unchecked RuntimeException, as in
            // mockCallFromString.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Call<StopEventResult> stopEventQuery(@Body StopEventQuery query) {
        return this.mockCall("NearbyStopsSampleResponse.json", StopEventResult.class);
    }

    @Override
    public Call<ItineraryResult> itineraryQuery(@Body ItineraryQuery query) {
        return this.mockCall("itinerary_response_luton_cambridge.json", ItineraryResult.class);
    }
}
