/*
 * Bridges Google Sign-In and Firebase. callingIntent supplies the sign-in intent to launch, and
 * signIn later turns the result intent into a Firebase credential inside a Single. signOut returns
 * the client's Task.
 */
package com.brivivel.sydera.views.account.signin

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import io.reactivex.Single

class GoogleLoginManager(private val googleSignInClient: GoogleSignInClient) {

    fun signIn(intent: Intent?): Single<AuthCredential> {
        return Single.create { emitter ->
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            // Succeeds only when the task succeeded and carries an ID token; a failed task and a
            // missing token both produce the same generic error.
            if (task.isSuccessful && task.result?.idToken != null) {
                emitter.onSuccess(createCredential(task.result.idToken!!))
            } else {
                emitter.onError(Throwable("Google - No Id token."))
            }
        }
    }

    val callingIntent: Intent
        get() = googleSignInClient.signInIntent

    fun signOut(): Task<Void> {
        return googleSignInClient.signOut()
    }

    /**
     * Only the ID token is used; the access-token argument is null.
     */
    private fun createCredential(token: String): AuthCredential =
        GoogleAuthProvider.getCredential(token, null)

}
