package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth, which no registry
 * serves): the user a sign-in produced.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
