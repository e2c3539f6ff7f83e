package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's AuthCredential (com.google.firebase:firebase-auth, which no
 * registry serves): the provider id ("google.com", "facebook.com") and the provider's token.
 */
public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }

    String getToken() {
        return token;
    }
}
