package com.sydera.utils.mock;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.logic.SCServiceFactory;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;
import com.sydera.service.PCAPredictService;
import com.sydera.utils.FileUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class MockPCAPredictService implements PCAPredictService {
    private Context context;

    public MockPCAPredictService(Context context) {
        this.context = context;
    }
    @Override
    public Call<List<PCAAddress>> findAddresses(@Path("postCode") String postCode) {
        // A new mapper is created on each call, configured for the PascalCase property names the
        // asset uses.
        ObjectMapper mapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.PascalCase);

        try {
            // Every postcode gets the same list; a read or parse failure is printed and returned
            // as a null Call.
            List<PCAAddress> addresses = mapper.readValue(
                    FileUtils.readAssetText("sample-pcapredict-response.json", context), new TypeReference<List<PCAAddress>>(){});
            return new MockCall<List<PCAAddress>>(addresses);
        }
        catch(IOException e){
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    @Override
    public Call<List<PCARetrievedAddress>> retrieveAddress(@Query(value = "Id", encoded = true) String id) {
        return null;
    }

    /**
     * execute marks the call as executed and returns a success response wrapping the same stored
     * result on every call.
     */
    static class MockCall<T> implements Call<T> {
        T result;
        boolean executed;

        public boolean isExecuted() {
            return executed;
        }

        public MockCall(T result) {
            this.result = result;
        }

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            return Response.success(result);
        }


        @Override
        public Call<T> clone() {
            // Shares the result reference with a fresh call whose executed flag is false.
            return new MockCall<T>(result);
        }

        @Override
        public void enqueue(Callback<T> callback) {

        }

        @Override
        public void cancel() {

        }

        @Override
        public boolean isCanceled() {
            return false;
        }
    }
}
