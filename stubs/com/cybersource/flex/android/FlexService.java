package com.cybersource.flex.android;

/**
 * Stand-in for the Cybersource Flex Android SDK's FlexService (com.cybersource:flex-api-android-client,
 * which no registry serves): the SDK's single service instance.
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
}
