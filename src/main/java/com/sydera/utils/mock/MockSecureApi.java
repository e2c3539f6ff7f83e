package com.sydera.utils.mock;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.model.database.opco.OpcoItem;
import com.sydera.model.secureapi.DynamicSettingsResponse;
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.model.secureapi.MobilePagesFeedResponse;
import com.sydera.service.SecureApiService;
import com.sydera.utils.FileUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Url;

public class MockSecureApi extends MockService implements SecureApiService {

    public MockSecureApi(Context context, ObjectMapper mapper) {
        super(context, mapper);
    }

    @Override
    public Call<List<FaqResponse.FaqResponseObj>> getFaqs(@Url String faqUrl) {
        try{
            // Every FAQ URL gets the contents of faqfeed.json.
            List<FaqResponse.FaqResponseObj> faqs = mapper.readValue(
                    FileUtils.readAssetText("faqfeed.json", context),
                    new TypeReference<List<FaqResponse.FaqResponseObj>>(){});

            return new MockCall<>(faqs);
        }
        catch(IOException e){
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    @Override
    public Call<List<MobilePagesFeedResponse.MobilePagesFeedObject>> getMobilePagesFeed(@Url String url) {
        try{
            // The mobile pages feed comes from tc.json whatever url is passed.
            List<MobilePagesFeedResponse.MobilePagesFeedObject> pages = mapper.readValue(
                    FileUtils.readAssetText("tc.json", context),
                    new TypeReference<List<MobilePagesFeedResponse.MobilePagesFeedObject>>(){});

            return new MockCall<>(pages);
        }
        catch(IOException e){
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    @Override
    public Call<List<OpcoItem>> getOpcoItems(@Url String opcoFeedUrl) {
        return null;
    }

    @Override
    public Call<DynamicSettingsResponse.DynamicSettingsResponsePart[]> getDynamicSettings(@Url String dynamicSettingsUrl) {
        return null;
    }
}
