package com.cardinalcommerce.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

/**
 * Stand-in for the Cardinal Mobile SDK's Cardinal (org.jfrog.cardinalcommerce.gradle:cardinalmobilesdk,
 * which no registry serves). There is no 3-D Secure service here: a session set-up and a challenge both
 * end with an ERROR validation, so no payment passes 3-D Secure, unless a test sets passForTests. Then a
 * set-up with a server JWT completes with a consumer session id, and a challenge passes with the server
 * JWT "cardinal-validated:" + transactionId, which the backend stand-in's completeBpsPayment checks.
 */
public class Cardinal {
    private static final int NOT_AVAILABLE_ERROR_NUMBER = 10001;
    private static final String NOT_AVAILABLE = "Cardinal Mobile SDK is not available";

    private static Cardinal instance;

    /** Set by a test only: set-ups and challenges pass. False: every one ends in ERROR. */
    public static volatile boolean passForTests = false;

    private Context context;
    private CardinalConfigurationParameters parameters;

    private Cardinal() {
    }

    public static synchronized Cardinal getInstance() {
        if (instance == null) {
            instance = new Cardinal();
        }
        return instance;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public void init(String serverJwt, CardinalInitService initService) {
        if (passForTests && serverJwt != null && !serverJwt.isEmpty()) {
            initService.onSetupCompleted("consumer-session-" + Integer.toHexString(serverJwt.hashCode()));
        } else {
            initService.onValidated(notAvailable(), null);
        }
    }

    public void cca_continue(String transactionId, String payload, Activity currentActivity,
                             CardinalValidateReceiver validateReceiver) {
        if (passForTests && transactionId != null && payload != null && !payload.isEmpty()) {
            validateReceiver.onValidated(currentActivity, new ValidateResponse(true, CardinalActionCode.SUCCESS, 0, null),
                    "cardinal-validated:" + transactionId);
        } else {
            validateReceiver.onValidated(currentActivity, notAvailable(), null);
        }
    }

    public void cleanup() {
        context = null;
        parameters = null;
    }

    private static ValidateResponse notAvailable() {
        return new ValidateResponse(false, CardinalActionCode.ERROR, NOT_AVAILABLE_ERROR_NUMBER, NOT_AVAILABLE);
    }
}
