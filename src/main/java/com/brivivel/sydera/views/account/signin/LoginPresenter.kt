/*
 * Drives the sign-in screen along two paths. In the email path, the authentication use case checks
 * the email and password, and success is followed by saving customer details. In the Google and
 * Facebook path, a provider credential signs in to Firebase, the Firebase ID token is checked
 * against the customer backend, and an existing customer is logged in with that token. Outcomes
 * become LoginContract view states sent through dispatchViewChange, and Rx subscriptions are
 * collected in compositeDisposable. After a successful login, finalizeSignIn fetches favourites
 * and refreshes the customer account in the background, while resetLoginState clears loading and
 * signs out of all three providers on most social outcomes.
 */
package com.brivivel.sydera.views.account.signin

import android.content.Intent

import androidx.fragment.app.Fragment

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import androidx.core.os.bundleOf
import com.google.firebase.auth.GetTokenResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.AuthenticationManager
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.ViewState
import com.brivivel.sydera.logic.usecase.authetntication.AuthenticationUserUseCase
import com.brivivel.sydera.logic.usecase.customeraccount.CheckSocialCustomer
import com.brivivel.sydera.logic.usecase.customeraccount.CheckSocialCustomerExistsUseCase
import com.brivivel.sydera.logic.usecase.customeraccount.SaveCustomerDetailsUseCase
import com.brivivel.sydera.logic.usecase.network.GetCurrentNetworkConnectionUseCase
import com.brivivel.sydera.model.authentication.AuthenticationResponse
import com.brivivel.sydera.model.errorcodes.ErrorCodes

import javax.inject.Inject

/**
 * Takes the application only to reach its injection component; every collaborator arrives as a
 * lateinit field.
 */
class LoginPresenter(application: SCApplication) :
    LoginContract.Presenter() {
    /**
     * The login method names are sent as the tracking method, the provider ids are those Firebase
     * reports for Google and Facebook credentials, and the two error codes are Firebase collision
     * codes.
     */
    companion object {
        private const val LoginMethod_Email = "Email"
        private const val LoginMethod_Google = "Google"
        private const val LoginMethod_Facebook = "Facebook"
        /**
         * Compared against AuthCredential.getProvider() in signInWithCredential to pick the method
         * name.
         */
        private const val FIREBASE_PROVIDER_GOOGLE = "google.com"
        private const val FIREBASE_PROVIDER_FACEBOOK = "facebook.com"
        /**
         * Matched against FirebaseAuthUserCollisionException.errorCode in onFirebaseSignInFailure;
         * both codes lead to ExistingAccountError.
         */
        private const val ERROR_ACCOUNT_EXISTS_DIFFERENT_CREDENTIAL = "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL"
        private const val ERROR_EMAIL_IN_USE = "ERROR_EMAIL_ALREADY_IN_USE"
    }

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    /**
     * Written with the typed email and password before each email attempt, and read for the
     * last-used credentials, customerUUID and the current social provider.
     */
    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var authenticationUserUseCase: AuthenticationUserUseCase

    @Inject
    lateinit var checkSocialCustomerExistsUseCase: CheckSocialCustomerExistsUseCase

    @Inject
    lateinit var saveCustomerDetailsUseCase: SaveCustomerDetailsUseCase

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    /**
     * Used only in the social path: it signs in with the provider credential, supplies the current
     * user and ID token, and is signed out by resetLoginState.
     */
    @Inject
    lateinit var firebaseAuth: FirebaseAuth

    @Inject
    lateinit var facebookLoginManager: FacebookLoginManager

    @Inject
    lateinit var googleLoginManager: GoogleLoginManager

    /**
     * Consulted only after a Firebase sign-in failure, to tell a missing connection apart from
     * other errors.
     */
    @Inject
    lateinit var getCurrentNetworkConnectionUseCase: GetCurrentNetworkConnectionUseCase

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var analyticsAppsFlyerManager: AnalyticsAppsFlyerManager

    /**
     * The presenter keeps no screen state of its own; each outcome is pushed to the view as a
     * LoginViewState.
     */
    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    init {
        // Fills every @Inject field during construction, so the lateinit fields are set before any
        // method is called on a constructed presenter.
        application.appComponents.inject(this)
    }

    override fun attachView(view: LoginContract.LoginView, viewState: ViewState?) {
        // Toolbar setup is requested on every attach, after the base class has handled the view
        // and state.
        super.attachView(view, viewState)
        dispatchViewChange { view.setUpToolbar() }
    }

    /**
     * Replays the stored last-used credentials with no error tag; since signInWithEmailAndPassword
     * stores its arguments, they are also written back as the current email and password.
     */
    fun signInWithLastUsedCredentials() {
        signInWithEmailAndPassword(
            secureUserInfoManager.lastUsedEmail,
            secureUserInfoManager.lastUsedPassword,
            null
        )
    }

    fun signInWithEmailAndPassword(
        email: String,
        password: String,
        errorTag: String?
    ) {
        // Credentials are stored before the request, so they are kept whatever the outcome.
        // Loading shows from subscription until doFinally. A Result delivered to onSuccess goes to
        // handleLoginResult, while an error of the stream itself goes to handleSignInError.
        trackEvent("login_email_sent")
        secureUserInfoManager.email = email
        secureUserInfoManager.password = password
        val disposable = authenticationUserUseCase.authenticateUser(email, password)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { dispatchViewChange { view.setLoading(true) } }
            .doFinally { dispatchViewChange { view.setLoading(false) } }
            .subscribe(
                { handleLoginResult(errorTag, it) },
                { handleSignInError(it) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Final step of a social login for an existing customer: the backend takes the Firebase ID
     * token on the io scheduler, and the outcome returns on the main thread; provider is used only
     * for tracking.
     */
    private fun signInWithEmail(idToken: String, provider: String) {
        val disposable =
            authenticationManager.socialLogin(idToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onEmailSignInSuccess(provider) },
                    { handleSignInFailure(it) }
                )
        compositeDisposable.add(disposable)
    }

    /**
     * Used when the backend social login fails; resetting also turns off the loading started in
     * signInWithCredential.
     */
    private fun handleSignInFailure(throwable: Throwable) {
        Timber.e(throwable)
        resetLoginState()
        dispatchViewChange { view.setViewState(LoginContract.LoginViewState.Error.UnknownError) }
    }

    /**
     * Once the backend accepts the token, the Firebase and provider sessions are signed out and
     * the biometric and last-used data is cleared. Tracking and the Success state follow, and
     * favourites and the account refresh then start.
     */
    private fun onEmailSignInSuccess(loginMethod: String) {
        resetLoginState()
        secureUserInfoManager.clearBiometricAndLastUsedData()
        trackLogin(loginMethod)
        dispatchViewChange { view.setViewState(LoginContract.LoginViewState.Success) }
        finalizeSignIn()
    }

    /**
     * A failed Result is shown as no connection, unlike a response carrying error fields, which
     * showLoginError classifies. The cast holds because a null exceptionOrNull means the Result is
     * a success.
     */
    private fun handleLoginResult(errorTag: String?, result: Result<AuthenticationResponse>) {
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            handleAuthenticationResponse(
                result.getOrNull() as AuthenticationResponse,
                errorTag
            )
        } else {
            Timber.e(throwable)
            dispatchViewChange { view.setViewState(LoginContract.LoginViewState.Error.NoConnectionError) }
        }
    }

    private fun handleAuthenticationResponse(
        authenticationResponse: AuthenticationResponse,
        loginMethod: String?
    ) {
        // On success, saving customer details starts and finalizeSignIn runs without waiting for
        // it; the Success state is set only when the save completes.
        if (authenticationResponse.hasErrors()) {
            showLoginError(authenticationResponse)
        } else {
            getCustomerDetails()
            finalizeSignIn()
        }
    }

    private fun showLoginError(loginResponse: AuthenticationResponse) {
        // Runs as one view change: the login button is re-enabled before the error state is chosen
        // from the error code prefix.
        dispatchViewChange {
            view.setLoginBtnEnabled(true)
            val error = loginResponse.error
            // Order matters. A code such as CAB40 matches this CAB4 test and is treated as invalid
            // credentials before the CAB20 test is reached, while CAB20 itself does not start with
            // CAB4.
            if (error != null && error.startsWith("CAB4")) {
                view.setViewState(LoginContract.LoginViewState.Error.InvalidCredentials)
                trackEvent("login_incorrect_details")
            } else {
                if (error != null && error.startsWith("CAB20")) {
                    view.setViewState(LoginContract.LoginViewState.Error.AccountLocked)
                } else {
                    // The negated condition is true only when both error and errorDescription are
                    // non-null and non-empty, so the !! calls below cannot fail. For example, a
                    // non-empty error with a null description falls through to NoConnectionError.
                    if (!(loginResponse.error?.isNotEmpty() != true || loginResponse.errorDescription?.isNotEmpty() != true)) {
                        view.setViewState(
                            LoginContract.LoginViewState.Error.SimpleError(
                                ErrorCodes.ErrorGroup.passwordGrant,
                                loginResponse.error!!,
                                loginResponse.errorDescription!!
                            )
                        )
                    } else {
                        view.setViewState(
                            LoginContract.LoginViewState.Error.NoConnectionError
                        )
                    }

                }
            }
        }
    }

    /**
     * Shared by the social path for a missing user, a missing token and a failed customer check;
     * all providers are signed out before the error shows.
     */
    private fun showUnknownError() {
        resetLoginState()
        dispatchViewChange { view.setViewState(LoginContract.LoginViewState.Error.UnknownError) }
    }

    /**
     * Fetches favourites, and refreshes the customer account on the io scheduler without waiting
     * for it.
     */
    private fun finalizeSignIn() {
        favouritesManager.fetchFavourites()

        Completable.fromAction { persistCustomerAccount() }.subscribeOn(Schedulers.io()).subscribe()
            .let { compositeDisposable.add(it) }
    }

    private fun persistCustomerAccount() {
        SCApplication.getInstance().refreshCustomerAccount()
    }

    private fun trackLogin(loginMethod: String) {
        // customerUUID becomes the analytics user id only when it is present; the same method name
        // goes to both the login event and the AppsFlyer af_login event.
        secureUserInfoManager.customerUUID?.let { brivivelTagManager.setUserId(it) }
        brivivelTagManager.logEvent(
            "login",
            bundleOf(Pair("method", loginMethod))
        )

        analyticsAppsFlyerManager.trackPurchase(
            "af_login",
            loginMethod = loginMethod
        )
    }

    /**
     * Used only by the email path. On success it records an Email login and assigns an empty
     * string to the stored social provider, replacing any value left by an earlier social attempt.
     */
    private fun getCustomerDetails() {
        saveCustomerDetailsUseCase.saveCustomerDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    trackLogin(LoginMethod_Email)
                    secureUserInfoManager.currentSocialLoginProvider = ""

                    dispatchViewChange { view.setViewState(LoginContract.LoginViewState.Success) }
                },
                {
                    Timber.e(it)
                    dispatchViewChange {
                        view.setViewState(LoginContract.LoginViewState.Error.NoConnectionError)
                    }
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * Called on social failures and after a successful backend social login. It hides loading and
     * signs out of Firebase, Facebook and Google, so the next attempt starts without a provider
     * session.
     */
    private fun resetLoginState() {
        dispatchViewChange { view.setLoading(false) }
        firebaseAuth.signOut()
        facebookLoginManager.logOut()
        googleLoginManager.signOut()
    }

    /**
     * Reached when the authentication stream itself errors, unlike a failed Result; the throwable
     * goes to Crashlytics instead of Timber.
     */
    private fun handleSignInError(throwable: Throwable) {
        CrashlyticsLogger.logException(throwable)
        dispatchViewChange { view.setViewState(LoginContract.LoginViewState.Error.NoConnectionError) }
    }

    /**
     * Starts the Google flow by handing the sign-in intent to the view; the result comes back
     * through onGoogleActivityResult.
     */
    fun onGoogleSignInClicked() {
        dispatchViewChange {
            view.startSignIn(googleLoginManager.callingIntent)
        }
    }

    fun onGoogleActivityResult(data: Intent?) {
        // data may be null; the Single from googleLoginManager.signIn emits either the credential
        // or an error.
        val credential = googleLoginManager.signIn(data)
        subscribeGoogleCredentials(credential)
    }

    private fun subscribeGoogleCredentials(credentialsObservable: Single<AuthCredential>) {
        // Shared by Google and Facebook. No schedulers are applied, so both callbacks run on
        // whatever thread the credential Single emits on.
        credentialsObservable
            .subscribe(
                ::onGoogleCredentialReceived,
                ::handleCredentialError
            )
            .let { compositeDisposable.add(it) }
    }

    private fun onGoogleCredentialReceived(credential: AuthCredential) {
        signInWithCredential(credential)
    }

    /**
     * Unlike the other social failures, this does not call resetLoginState, and the error is
     * always shown as no connection.
     */
    private fun handleCredentialError(throwable: Throwable) {
        Timber.e(throwable)
        dispatchViewChange { view.setViewState(LoginContract.LoginViewState.Error.NoConnectionError) }
    }

    /**
     * The Facebook credential takes the same route as Google's, through subscribeGoogleCredentials
     * into signInWithCredential.
     */
    fun signInWithFacebook(fragment: Fragment) {
        val credential = facebookLoginManager.getAuthCredential(fragment)
        subscribeGoogleCredentials(credential)
    }

    private fun signInWithCredential(credential: AuthCredential) {
        // Map the Firebase provider id to the login method name used for tracking
        val provider = when (credential.getProvider()) {
            FIREBASE_PROVIDER_GOOGLE -> LoginMethod_Google
            FIREBASE_PROVIDER_FACEBOOK -> LoginMethod_Facebook
            else -> ""
        }
        // Any other provider id gives an empty method name. The name is stored before the Firebase
        // call and passed on for tracking and account creation.
        secureUserInfoManager.currentSocialLoginProvider = provider
        // Loading stays on until a later step calls resetLoginState.
        dispatchViewChange { view.setLoading(true) }
        firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener { result -> onFirebaseSignInResult(provider, result) }
            .addOnFailureListener { throwable -> onFirebaseSignInFailure(throwable) }
    }

    private fun onFirebaseSignInResult(provider: String, result: AuthResult) {
        // result is not read, because the user comes from firebaseAuth. The token is read with
        // forceRefresh false, and the email is checked before the token, so a user with neither
        // gets NoEmailAddressError.
        firebaseAuth.getCurrentUser()
            ?.let { user ->
                val idToken = (user.getIdToken(false).result as GetTokenResult).getToken()
                val email = user.getEmail()

                when {
                    email.isNullOrEmpty() -> showNoEmailAddressError()
                    idToken.isNullOrEmpty() -> showUnknownError()
                    else -> checkSocialCustomerExists(idToken, provider)
                }
            }
            ?: showUnknownError()
    }

    /**
     * Asks the backend whether a customer exists for this Firebase ID token; the answer chooses
     * between login, an existing-account error and account creation.
     */
    private fun checkSocialCustomerExists(idToken: String, provider: String) {
        checkSocialCustomerExistsUseCase.checkSocialCustomerExists(idToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleSocialCustomerCheck(idToken, provider, it) },
                ::handleCustomerCheckError
            )
            .let { compositeDisposable.add(it) }
    }

    private fun handleCustomerCheckError(throwable: Throwable) {
        Timber.e(throwable)
        showUnknownError()
    }

    private fun handleSocialCustomerCheck(
        idToken: String,
        provider: String,
        model: CheckSocialCustomer
    ) {
        // Cases in order: no customer with the email in use gives ExistingAccountError; an
        // existing customer logs in whatever the email flag says; no customer and a free email
        // opens account creation with the provider name.
        when {
            !model.customerExists && model.emailAddressInUse -> showExistingAccountError()
            model.customerExists -> signInWithEmail(idToken, provider)
            else -> dispatchViewChange { view.navigateToCreateSocialAccount(provider) }
        }
    }

    private fun showNoEmailAddressError() {
        resetLoginState()
        trackEvent("login_social_register_no_email_address")
        dispatchViewChange {
            view.setViewState(LoginContract.LoginViewState.Error.NoEmailAddressError)
        }
    }

    private fun showNoConnectionError() {
        resetLoginState()
        dispatchViewChange {
            view.setViewState(LoginContract.LoginViewState.Error.NoConnectionError)
        }
    }

    /**
     * Reached both when the backend reports the email in use and for the two Firebase collision
     * codes.
     */
    private fun showExistingAccountError() {
        resetLoginState()
        trackEvent("login_social_register_email_existing")
        dispatchViewChange {
            view.setViewState(LoginContract.LoginViewState.Error.ExistingAccountError)
        }
    }

    private fun onFirebaseSignInFailure(exception: Exception) {
        // Only a FirebaseAuthUserCollisionException with one of the two codes is shown as an
        // existing account. Any other exception, including a collision with another code, leads to
        // a connectivity check.
        val firebaseException = exception as? FirebaseAuthUserCollisionException
        when (firebaseException?.errorCode) {
            ERROR_ACCOUNT_EXISTS_DIFFERENT_CREDENTIAL,
            ERROR_EMAIL_IN_USE -> showExistingAccountError()
            else ->
                getCurrentNetworkConnectionUseCase.execute(
                    object : DisposableSingleObserver<Boolean>() {

                        override fun onSuccess(value: Boolean) {
                            // With a working connection the failure is reported as unknown
                            if (value) {
                                showUnknownError()
                                return
                            }
                            showNoConnectionError()
                        }

                        // If the connectivity check itself fails, the error is logged and reported
                        // as unknown.
                        override fun onError(e: Throwable) {
                            CrashlyticsLogger.logException(e)
                            showUnknownError()
                        }

                    },
                    Unit
                )

        }
    }

    /**
     * Public, and logs the bare event name without a parameter bundle.
     */
    fun trackEvent(event: String) {
        brivivelTagManager.logEvent(event)
    }
}
