/*
 * Creates an account from a social sign-in. Attaching a view checks the two names taken from the
 * Firebase display name. A sign-up then reads the current user's ID token and sends it, with the
 * names and consent flag, to AuthenticationManager.socialLogin on the io scheduler. On completion
 * it signs out of Firebase, Facebook and Google, logs analytics and tells the view. A missing
 * token, an empty name or a failed request shows an error instead, and logOutAll also deletes the
 * Firebase user.
 */
package com.brivivel.sydera.views.account.socialaccount

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.AuthenticationManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.views.validation.NameValidator
import javax.inject.Inject
import timber.log.Timber
import androidx.core.os.bundleOf

/**
 * Presenter that turns the signed-in Firebase user into a Brivivel account; names come from the
 * Firebase display name.
 */
class CreateSocialAccountPresenter(application: SCApplication) : BasePresenter<CreateSocialAccountView, EmptyViewState>() {

    /**
     * Injection runs in the constructor, so the lateinit fields below are set before any method
     * can read them; reading one earlier would throw.
     */
    init {
        application.appComponents.inject(this)
    }

    @Inject
    lateinit var authenticationManager: AuthenticationManager
    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager
    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject
    lateinit var firebaseAuth: FirebaseAuth
    @Inject
    lateinit var facebookLoginManager: LoginManager
    @Inject
    lateinit var googleSignInClient: GoogleSignInClient
    @Inject
    lateinit var analyticsAppsFlyerManager: AnalyticsAppsFlyerManager

    private val nameValidator = NameValidator()

    /**
     * Only prompts for names and does not block startSocialSignUp, which makes its own
     * null-or-empty check.
     */
    private fun requireNamesOrPrompt() {
        if (nameValidator.isValidName(getFirebaseFirstName()) && nameValidator.isValidName(getFirebaseLastName())) {
            return
        }
        dispatchViewChange { view.showNameRequired() }
    }

    /**
     * Deletion is asynchronous and its result is only logged; with no current user nothing
     * happens.
     */
    private fun deleteFirebaseUser() {
        firebaseAuth.currentUser
            ?.delete()
            ?.addOnCompleteListener { Timber.d("Delete currentUser from Firebase, isRemoved=${it.isSuccessful}") }
            ?.addOnFailureListener { Timber.e(it) }
    }

    private fun signOutAll() {
        firebaseAuth.signOut()
        facebookLoginManager.logOut()
        googleSignInClient.signOut()
    }

    /**
     * The user id is set only when a customer UUID is stored; consent true is logged as opt_in,
     * false as opt_out.
     */
    private fun trackSignUp(method: String, marketingConsent: Boolean) {
        secureUserInfoManager.customerUUID?.let { brivivelTagManager.setUserId(it) }
        brivivelTagManager.logEvent("sign_up", bundleOf("method" to method, "marketing_consent" to if (marketingConsent) "opt_in" else "opt_out"))
        analyticsAppsFlyerManager.trackPurchase("af_complete_registration", registrationMethod = method)
    }

    // The display name is split on spaces: the first word is the first name, the second the last name.
    private fun getFirebaseFirstName() = firebaseAuth.currentUser?.displayName?.split(" ")?.getOrNull(0)
    private fun getFirebaseLastName() = firebaseAuth.currentUser?.displayName?.split(" ")?.getOrNull(1)

    override fun createInitialViewState() = EmptyViewState()

    /**
     * Names are read fresh from the current user: display name Ann Lee creates the account with
     * Ann and Lee, while Ann alone gives a null last name and an error.
     */
    fun startSocialSignUp(marketingConsent: Boolean, signInMethod: String) {
        if (getFirebaseFirstName().isNullOrEmpty() || getFirebaseLastName().isNullOrEmpty()) {
            dispatchViewChange { view.showError() }
        } else {
            createAccount(getFirebaseFirstName()!!, getFirebaseLastName()!!, marketingConsent, signInMethod)
        }
    }

    fun createAccount(firstName: String, lastName: String, marketingConsent: Boolean, signInMethod: String) {
        // getIdToken(false) reads the cached token, or refreshes it over the network when it has
        // expired; the request is sent once the task completes.
        val tokenTask = firebaseAuth.currentUser?.getIdToken(false)
        // No signed-in user means no token, which sendSignUp turns into a sign-out and an error.
        if (tokenTask == null) {
            sendSignUp(null, firstName, lastName, marketingConsent, signInMethod)
        } else {
            tokenTask.addOnCompleteListener { task ->
                sendSignUp(if (task.isSuccessful) task.result?.token else null, firstName, lastName, marketingConsent, signInMethod)
            }
        }
    }

    /**
     * firebaseUser carries the ID token string, or null when none could be obtained.
     */
    private fun sendSignUp(firebaseUser: String?, firstName: String, lastName: String, marketingConsent: Boolean, signInMethod: String) {

        if (firebaseUser == null) {
            signOutAll()
            dispatchViewChange { view.showError() }
            return
        }

        val signUpRequest = authenticationManager.socialLogin(firebaseUser, firstName, lastName, marketingConsent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Sign-out, tracking and the completion message follow only a successful request;
                // on error the sessions are left signed in.
                signOutAll()
                trackSignUp(signInMethod, marketingConsent)
                dispatchViewChange { view.showSignUpComplete() }
            }
            .doOnError {
                // Errors are handled here, so subscribe gets an empty error callback, which keeps
                // RxJava from raising an unhandled-error exception.
                Timber.e(it)
                dispatchViewChange { view.showError() }
            }
            .subscribe({}, {})

        // Holding the subscription in compositeDisposable lets it be disposed together with the
        // others.
        compositeDisposable.add(signUpRequest)
    }

    /**
     * Deletes the Firebase user first, then signs out of Facebook, Google and Firebase.
     */
    fun logOutAll() {
        deleteFirebaseUser()
        facebookLoginManager.logOut()
        googleSignInClient.signOut()
        signOutAll()
    }

    override fun attachView(view: CreateSocialAccountView, state: EmptyViewState?) {
        // The name check runs after the base attach on every attach, so re-attaching the view can
        // prompt again.
        super.attachView(view, state)
        requireNamesOrPrompt()
    }

    companion object
}
