/*
 * Declares a Retrofit API whose two POST methods each send one form object, serialized by the
 * configured converter, as the request body; the relative paths resolve against the Retrofit
 * instance's base URL.
 */
package com.brivivel.sydera.service;

import com.brivivel.sydera.model.feedbackandlostproperties.FeedbackQuery;
import com.brivivel.sydera.model.feedbackandlostproperties.FeedbackResult;
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyQuery;
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyResult;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackAndLostPropertiesService {

    /**
     * No request is sent until the returned Call is executed or enqueued, and each Call can run
     * once.
     */
    @POST("lost-property-forms/submit")
    Call<LostPropertyResult> submitLostProperty(@Body LostPropertyQuery query);

    @POST("feedback-forms/submit")
    Call<FeedbackResult> submitFeedback(@Body FeedbackQuery query);

}
