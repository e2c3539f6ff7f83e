package com.cybersource.flex.android;

/**
 * Stand-in for the Cybersource Flex Android SDK's TransientTokenCreationCallback (not served by any
 * registry).
 */
public interface TransientTokenCreationCallback {
    void onSuccess(TransientToken tokenResponse);

    void onFailure(FlexException error);
}
