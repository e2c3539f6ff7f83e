/*
 * Looks up addresses through the PCAPredictService that serviceFactory supplies, so serviceFactory
 * must be injected before either method runs; PCAPredictManager_ does this. findAddresses returns
 * the candidate list for a free-text search, and retrieveAddress fetches one full address by id.
 * Both return null when the factory gives no service, when response.e() is false, or when an
 * IOException is raised.
 */
package com.sydera.logic;

import com.google.a.a.a.a.a.a_2;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;
import com.sydera.service.PCAPredictService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.b_2;
import retrofit2.l;

public class PCAPredictManager {

    SCServiceFactory serviceFactory;

    public PCAPredictManager() {
    }

    /**
     * The search text is passed to the service as given, without URL encoding. The list from
     * response.f() is returned only when response.e() is true.
     */
    public List<PCAAddress> findAddresses(String str) {
        PCAPredictService service = serviceFactory.getPcaPredictService();
        if (service != null) {
            b_2<List<PCAAddress>> call = service.findAddresses(str);

            try {
                l<List<PCAAddress>> response = call.a();
                if (response.e()) {
                    return response.f();
                }
            } catch (IOException ex) {
                a_2.a(ex);
            }
        }

        return null;
    }

    public PCARetrievedAddress retrieveAddress(String id) {
        PCAPredictService service = serviceFactory.getPcaPredictService();
        if (service != null) {
            try {
                // Unlike the search text in findAddresses, the id is URL-encoded as UTF-8 before
                // the call is built.
                b_2<List<PCARetrievedAddress>> call = service.retrieveAddress(URLEncoder.encode(id, "UTF-8"));
                l<List<PCARetrievedAddress>> response = call.a();
                if (response.e()) {
                    List<PCARetrievedAddress> addresses = response.f();
                    // A null or empty list yields null. When there are several results, only the
                    // first is used, after fixAddressLines.
                    if (addresses != null && addresses.size() > 0) {
                        return addresses.get(0).fixAddressLines();
                    }
                }
            } catch (UnsupportedEncodingException ex) {
                a_2.a(ex);
            } catch (IOException ex) {
                a_2.a(ex);
            }
        }

        return null;
    }
}
