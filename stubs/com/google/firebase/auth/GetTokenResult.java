package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's GetTokenResult (com.google.firebase:firebase-auth, which no
 * registry serves): the user's id token.
 */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
