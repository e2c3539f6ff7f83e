package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's GoogleAuthProvider (com.google.firebase:firebase-auth, which no
 * registry serves): wraps a Google id token as a credential.
 */
public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
