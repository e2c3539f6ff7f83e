package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (com.google.firebase:firebase-auth,
 * which no registry serves): the credential's e-mail already belongs to another account.
 */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
