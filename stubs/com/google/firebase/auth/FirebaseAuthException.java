package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FirebaseAuthException (com.google.firebase:firebase-auth, which
 * no registry serves): a failed authentication with its error code.
 */
public class FirebaseAuthException extends RuntimeException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
