/*
 * Stands in for the journey information service by answering each query from bundled JSON. A
 * location search picks one of three asset files by matching its search text, parses that file
 * with the shared mapper and wraps the result in a MockCall. The itinerary, service, timetable and
 * stop-event queries ignore their arguments and return fixed files through loadFromFile.
 */
package com.sydera.utils.mock;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sydera.model.busservice.ServiceQuery;
import com.sydera.model.busservice.ServiceResult;
import com.sydera.model.common.SCLocation;
import com.sydera.model.itinerary.ItineraryQuery;
import com.sydera.model.itinerary.ItineraryResult;
import com.sydera.model.location.LocationQuery;
import com.sydera.model.location.LocationResult;
import com.sydera.model.servicetimetable.TimetableQuery;
import com.sydera.model.servicetimetable.TimetableResult;
import com.sydera.model.stopevent.StopEventQuery;
import com.sydera.model.stopevent.StopEventResult;
import com.sydera.service.TisService;
import com.sydera.utils.FileUtils;

import java.io.IOException;

import retrofit2.http.Body;
import retrofit2.Call;

public class MockTisService extends MockService implements TisService {

    public MockTisService(Context context, ObjectMapper mapper) {
        super(context, mapper);
    }

    @Override
    public Call<LocationResult> queryLocation(@Body LocationQuery query) {
        String json;

        // The match ignores case and is checked in order. "luton" upper-cases to "LUTON", contains
        // LUT and loads location_lut.json. Text containing both LUT and OXF also gets the LUT
        // file, and anything else gets the not-found file. The search text must be non-null.
        if (query.getSearchText().toUpperCase().contains("LUT")) {
            json = FileUtils.readAssetText("mockdata/location_lut.json", context);
        } else if (query.getSearchText().toUpperCase().contains("OXF")) {
            json = FileUtils.readAssetText("mockdata/location_oxf.json", context);
        } else {
            json = FileUtils.readAssetText("mockdata/location_not_found.json", context);
        }

        try {
            LocationResult lr = mapper.readValue(json, LocationResult.class);

            // Any non-null category list, even an empty one, overwrites the stop label of every
            // parsed location with the fixed mock label.
            if (query.getCategories() != null) {
                for (SCLocation location : lr.getLocations().getLocation()) {
                    location.setStopLabel("MockStopLabel");
                }
            }

            return new MockCall<>(lr);
        } catch (IOException ex) {
            // A parse failure surfaces as an unchecked exception, because the Call-returning
            // signature declares no checked ones.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public Call<ItineraryResult> queryItinerary(@Body ItineraryQuery query) {
        return loadFromFile("itinerary_response_luton_cambridge.json", ItineraryResult.class);
    }

    @Override
    public Call<ServiceResult> queryServices(@Body ServiceQuery query) {
        return loadFromFile("Respone_ServiceX5.json", ServiceResult.class);
    }

    @Override
    public Call<TimetableResult> queryServiceTimetable(@Body TimetableQuery query) {
        return loadFromFile("timetable_response.json", TimetableResult.class);
    }

    @Override
    public Call<StopEventResult> queryStopEvents(@Body StopEventQuery query) {
        return loadFromFile("NearbyStopsSampleResponse.json", StopEventResult.class);
    }
}
