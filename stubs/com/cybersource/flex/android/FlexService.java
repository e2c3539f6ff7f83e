package com.cybersource.flex.android;

import java.util.Map;

/**
 * Stand-in for the Cybersource Flex Android SDK's FlexService (com.cybersource:flex-api-android-client,
 * which no registry serves). There is no Flex service here: a transient token request always fails, so
 * no card is tokenized.
 */
public final class FlexService {
    private static FlexService instance;

    private FlexService() {
    }

    public static synchronized FlexService getInstance() {
        if (instance == null) {
            instance = new FlexService();
        }
        return instance;
    }

    public void createTokenAsyncTask(CaptureContext captureContext, Map<String, Object> payload,
                                     TransientTokenCreationCallback callback) {
        callback.onFailure(new FlexException("Cybersource Flex service is not available"));
    }
}
