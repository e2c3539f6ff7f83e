/*
 * Downloads a KML document from a given link through the KML service, blocking the calling thread,
 * and returns the parsed body or null.
 */
package com.sydera.logic;

import com.sydera.model.sckml.Kml;
import com.sydera.utils.CLog;

import retrofit2.Call;
import retrofit2.Response;

public class KmlManager {
    private static final String LOG_TAG = KmlManager.class.getCanonicalName();

    SCServiceFactory serviceFactory;

    /**
     * Returns null for a null link, a missing service, a non-2xx response or any exception, so
     * callers cannot tell these cases apart; the successful body itself may still be null.
     */
    public Kml fetchKml(String link) {
        if (link == null || serviceFactory.getKmlService() == null) return null;

        Call<Kml> call = serviceFactory.getKmlService().getKml(link);
        CLog.debug(LOG_TAG, "Call for KML " + link);
        try {
            // execute() runs the request synchronously, so this must not be called on the main
            // thread.
            Response<Kml> response = call.execute();
            if (response.isSuccessful()) {
                Kml body = response.body();
                return body;
            } else {
                CLog.warning(LOG_TAG,  "Call for KML not successful: " + response.errorBody());
                return null;
            }
        } catch (Exception e) {
            CLog.exception(LOG_TAG,  "Call for KML returned exception", e);
            return null;
        }
    }
}
