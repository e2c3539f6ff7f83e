/*
 * Submits feedback and lost-property forms through Retrofit POSTs. Each form goes to its own path
 * ending in "/submit" and is decoded into its own result type.
 */
package com.sydera.service;

import com.sydera.model.feedbackandlostproperties.FeedbackQuery;
import com.sydera.model.feedbackandlostproperties.FeedbackResult;
import com.sydera.model.feedbackandlostproperties.LostPropertyQuery;
import com.sydera.model.feedbackandlostproperties.LostPropertyResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackAndLostPropertiesService {

    @POST("feedback-forms/submit")
    Call<FeedbackResult> submitFeedback(@Body FeedbackQuery request);

    @POST("lost-property-forms/submit")
    Call<LostPropertyResult> submitLostProperty(@Body LostPropertyQuery request);
}
