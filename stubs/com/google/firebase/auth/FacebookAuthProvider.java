package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FacebookAuthProvider (com.google.firebase:firebase-auth, which no
 * registry serves): wraps a Facebook access token as a credential.
 */
public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
