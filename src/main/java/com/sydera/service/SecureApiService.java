/*
 * Fetches FAQs, mobile page feeds, OpcoItem entries and dynamic settings by GET. Each comes from a
 * full URL that the caller passes through @Url instead of a fixed path. The first three decode
 * into lists, and dynamic settings decode into an array of parts.
 */
package com.sydera.service;

import com.sydera.model.database.opco.OpcoItem;
import com.sydera.model.secureapi.DynamicSettingsResponse;
import com.sydera.model.secureapi.FaqResponse;
import com.sydera.model.secureapi.MobilePagesFeedResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SecureApiService {
    @GET
    Call<List<FaqResponse.FaqResponseObj>> getFaqs(@Url String faqsUrl);

    @GET
    Call<List<MobilePagesFeedResponse.MobilePagesFeedObject>> getMobilePagesFeed(@Url String url);

    @GET
    Call<List<OpcoItem>> getOpcoItems(@Url String opcoUrl);

    @GET
    Call<DynamicSettingsResponse.DynamicSettingsResponsePart[]> getDynamicSettings(@Url String dynamicSettingsUrl);
}
