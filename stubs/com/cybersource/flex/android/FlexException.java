package com.cybersource.flex.android;

/**
 * Stand-in for the Cybersource Flex Android SDK's FlexException (com.cybersource:flex-api-android-client,
 * which no registry serves).
 */
public class FlexException extends Exception {
    public FlexException(String message) {
        super(message);
    }

    public FlexException(String message, Throwable cause) {
        super(message, cause);
    }
}
