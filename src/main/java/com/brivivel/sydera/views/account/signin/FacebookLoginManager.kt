/*
 * Wraps the Facebook SDK login in an RxJava Single that yields a Firebase AuthCredential built
 * from the Facebook access token. Each subscription creates its own CallbackManager, starts a
 * read-permission login from the given fragment, and registers a callback on that same manager.
 * The callback completes the Single with a credential or forwards the SDK error. logOut simply
 * delegates to the injected LoginManager.
 */
package com.brivivel.sydera.views.account.signin

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import timber.log.Timber
import io.reactivex.Single

class FacebookLoginManager(private val facebookLoginManager: LoginManager) {
    companion object {
        /**
         * Read permissions requested at login: the public profile and the email address.
         */
        private val readPermissions = listOf("public_profile", "email")
    }

    fun getAuthCredential(fragment: Fragment): Single<AuthCredential> {
        return Single.create { emitter ->
            val callbackManager = CallbackManager.Factory.create()

            facebookLoginManager.logInWithReadPermissions(fragment, callbackManager, readPermissions)
            facebookLoginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The raw token string from the successful result becomes a Firebase
                    // credential.
                    val credential = createCredential(loginResult.accessToken.token)
                    emitter.onSuccess(credential)
                }

                // Cancellation is only logged; the emitter is not signalled.
                override fun onCancel() {
                    Timber.d("Facebook login - cancel.")
                }

                override fun onError(error: FacebookException) {
                    Timber.d("Facebook login - error: ${error.message}")
                    // The SDK exception is passed unchanged to the subscriber.
                    emitter.onError(error)
                }
            })
        }
    }

    fun logOut() {
        facebookLoginManager.logOut()
    }

    private fun createCredential(token: String): AuthCredential =
        FacebookAuthProvider.getCredential(token)
}
