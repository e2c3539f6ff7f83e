/*
 * Sends feedback and lost-property reports through the feedback service and always returns a
 * result object, never null. Both methods follow the same steps. They get the service from the
 * factory, build the call, and have the network manager run it and return its response. If the
 * service is missing or the response is null, they return an unsuccessful result carrying the
 * localized network-problem message. The fields are filled by the singleton subclass before any
 * call.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.feedbackandlostproperties.FeedbackQuery;
import com.sydera.model.feedbackandlostproperties.FeedbackResult;
import com.sydera.model.feedbackandlostproperties.LostPropertyQuery;
import com.sydera.model.feedbackandlostproperties.LostPropertyResult;
import com.sydera.service.FeedbackAndLostPropertiesService;
import com.sydera.utils.CLog;

import java.util.Collections;

import retrofit2.Call;

/**
 * Manages Lost and Feedback logic.
 */
public class LostPropertyFeedbackManager {

    private static final String TAG = LostPropertyFeedbackManager.class.getCanonicalName();

    /**
     * Package-visible, like the next two fields, so the singleton subclass can inject them.
     */
    SCServiceFactory serviceFactory;

    NetworkManager networkManager;

    /**
     * Used only to load the error message string.
     */
    Context context;

    public FeedbackResult sendFeedback(FeedbackQuery query) {
        FeedbackAndLostPropertiesService service = serviceFactory.getFeedbackAndLostPropertiesServiceService();
        if (service == null) {
            CLog.c(TAG, "sendFeedback: serviceFactory.getFeedbackAndLostPropertiesServiceService() == null");
            // No call is attempted, and the caller gets the same failure result as for a network
            // error.
            return new FeedbackResult(false, Collections.singletonList(context.getString(R.string.error_network_problem)));
        }
        Call<FeedbackResult> submitFeedback = service.submitFeedback(query);
        // The result is returned directly from the call, so this method waits on the network.
        FeedbackResult result = networkManager.executeCall(submitFeedback);
        // A null response is treated as a network failure.
        if (result == null) {
            result = new FeedbackResult(false, Collections.singletonList(context.getString(R.string.error_network_problem)));
        }
        return result;
    }

    public LostPropertyResult lostProperty(LostPropertyQuery query) {
        FeedbackAndLostPropertiesService service = serviceFactory.getFeedbackAndLostPropertiesServiceService();
        if (service == null) {
            CLog.c(TAG, "lostProperty: serviceFactory.getFeedbackAndLostPropertiesServiceService() == null");
            return new LostPropertyResult(false, Collections.singletonList(context.getString(R.string.error_network_problem)));
        }
        Call<LostPropertyResult> submitLostProperty = service.submitLostProperty(query);
        // A null response is handled the same way as in sendFeedback.
        LostPropertyResult result = networkManager.executeCall(submitLostProperty);
        if (result == null) {
            result = new LostPropertyResult(false, Collections.singletonList(context.getString(R.string.error_network_problem)));
        }
        return result;
    }
}
