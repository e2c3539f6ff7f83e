/*
 * Login screen. The email is validated through the base form and the password through its own
 * validator, then the credentials are stored and authenticated on the io scheduler. On success,
 * customer details load before the host is told the login succeeded. Control runs attemptLogin,
 * validateAndLogin, isValidForm, performLogin, onAuthResponse, getUserData and onCustomerDetails
 * in that order. Authentication errors are split by code into field errors, an account error or a
 * mapped message, and other failures show the generic message. The loading overlay follows the
 * errorShown and loggingIn flags through loadingObserver, which is attached between onStart and
 * onStop.
 */
package com.brivivel.sydera.views.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.appsflyer.R;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.customer.CustomerDetails;
import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.model.authentication.AuthenticationResponse;
import com.brivivel.sydera.model.customeraccount.CustomerAccountResponseDetails;
import com.brivivel.sydera.model.errorcodes.ErrorCodes;
import com.brivivel.sydera.utils.framework.ObservableProperty;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.validation.MultiValidator;
import com.brivivel.sydera.views.validation.NonEmptyValidator;
import com.brivivel.sydera.views.validation.PasswordValidator;
import com.brivivel.sydera.views.validation.Validator;

public class LoginFragment extends BaseFormWithEmailFragment {

	public static String TAG = "LoginFragment";

	View headerView;

	View footerView;

	View passwordErrorView;

	View accountErrorView;

	PasswordEditText passwordField;

	SCTextView passwordError;

	SCTextView incorrectDetailsText;

	SCTextView genericErrorText;

	SCTextView titleText;

	SCButton loginButton;

	SCButton registerButton;

	SCButton forgotPasswordButton;

	ProgressBar progressBar;

	View loadingOverlay;

	ScrollView scrollView;

	ImageView backButton;

	CustomerAccountManager customerAccountManager;

	SecureUserInfoManager secureUserInfoManager;

	AuthenticationManager authenticationManager;

	ErrorManager errorManager;

	private Validator loginValidator;
	private LoginCallbackListener callbackListener;

	/**
	 * Read from the arguments in onCreateView, but only when they carry an emailString key.
	 * setupListeners, which runs later, uses it to prefill the email.
	 */
	String prefilledEmail = null;
	/**
	 * Comes from the argument given to newInstance. The value "corporate mode" adds the
	 * association-reference request in getUserData.
	 */
	String loginFromWhere = null;

	/**
	 * Combined with errorShown by loadingObserver. The overlay can be visible only while this is
	 * true.
	 */
	protected ObservableProperty<Boolean> loggingIn = new ObservableProperty<>(false);

	/**
	 * Shows the overlay only while a login is running and no error is shown; otherwise hides it.
	 */
	ObservableProperty.Observer<Boolean> loadingObserver = new ObservableProperty.Observer<Boolean>() {
		@Override
		public void update(ObservableProperty<Boolean> observableProperty, Boolean prevVal, Boolean newVal) {
			// With errorShown false and loggingIn true, the overlay shows. A shown error hides it
			// even during a login. INVISIBLE keeps the overlay's layout space.
			if (!errorShown.get() && loggingIn.get()) {
				loadingOverlay.setVisibility(View.VISIBLE);
			} else {
				loadingOverlay.setVisibility(View.INVISIBLE);
			}
		}
	};

	/**
	 *                        [ CALLBACKS ]
	 */

	private boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
		// This case handles the default 'done' action for the soft keyboard
		if (keyCode == EditorInfo.IME_ACTION_DONE) {
			// Does nothing before the email view is bound.
			if (emailField != null) {

				try {
					inputMethodManager.toggleSoftInputFromWindow(emailField.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
					attemptLogin();
				} catch (Exception e) {
					CLog.CLe(TAG, e.getMessage(), e);
				}
			}
		}

		// The action is never reported as consumed, whether or not a login was attempted.
		return false;
	}

	private void onRegisterClicked(View view) {
		if (callbackListener != null) {
			callbackListener.onRegisterRequested();
		}
	}

	private void onForgotPasswordClicked(View view) {
		tagManager.logEvent("login_forgot_password_button_pressed");

		// Passes the email exactly as typed, neither trimmed nor validated. Nothing happens
		// without an attached host listener.
		if (callbackListener != null && emailField != null && null != emailField.getText()) {
			String enteredEmail = emailField.getText().toString();
			callbackListener.onForgotPasswordRequested(enteredEmail);
		}
	}


	private void onLoginClicked(View view) {
		attemptLogin();
	}

	private void onBackClicked(View view) {
		requireActivity().onBackPressed();
	}

	/**
	 * Reached when authenticate throws. The doFinally in performLogin still hides the progress bar
	 * and re-enables login.
	 */
	private void onLoginError(Throwable t) throws Exception {
		CLog.CLe(TAG, t.getMessage(), t);
		showGenericError();
	}

	/**
	 *                        [ STATIC ]
	 */

	public static LoginFragment newInstance(String loginTypeString) {
		// Only loginFromWhere goes into the arguments. The emailString key read in onCreateView
		// has to be added by other code.
		LoginFragment f = new LoginFragment();

		Bundle args = new Bundle();
		args.putString("loginFromWhere", loginTypeString);
		f.setArguments(args);

		return f;
	}

	/**
	 * Runs only after a successful authentication. It resets the token-refresh failure count and
	 * records the password prompt time, then starts two or three background requests.
	 */
	private void getUserData() {
		emailErrorView.setVisibility(View.GONE);
		passwordErrorView.setVisibility(View.GONE);

		SCApplication.getInstance().setTokenRefreshFailureCount(0);

		secureUserInfoManager.setLastPasswordPromptTimestamp();

		// This request has no observeOn, so both of its callbacks run on the io thread. They only
		// log and touch no views.
		if ("corporate mode".equals(loginFromWhere)) {
			compositeDisposable.add(Observable.fromCallable(this::fetchAssociationRef)
					.subscribeOn(Schedulers.io())
					.subscribe(LoginFragment::storeAssociationRefCode, LoginFragment::logAssociationError)
			);
		}

		// Success is reported only once details arrive; refreshAccount runs in parallel and its
		// failures are only logged.
		addDisposable(Observable.fromCallable(this::fetchCustomerDetails)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onCustomerDetails, this::onCustomerDetailsError)
		);

		addDisposable(Completable.fromAction(this::refreshAccount).subscribeOn(Schedulers.io())
				.subscribe(() -> { }, t -> CLog.CLe(TAG, t.getMessage(), t)));
	}

	/**
	 * A null response shows the generic error. A response with errors goes to handleAuthError, and
	 * any other response continues to load the user data.
	 */
	private void onAuthResponse(AuthenticationResponse response) {
		if (response != null) {
			if (response.hasErrors()) {
				handleAuthError(response);
			} else {
				getUserData();
			}
		} else {
			showGenericError();
		}
	}

	/**
	 * Names are stored only when both objects are present, but onLoginSucceeded fires in every
	 * case, even for null details.
	 */
	private void onCustomerDetails(CustomerAccountResponseDetails details) throws Exception {

		if (details != null) {
			CustomerDetails customerDetails = details.getCustomerDetails();
			if (customerDetails != null) {
				secureUserInfoManager.setFirstName(customerDetails.getFirstName());
				secureUserInfoManager.setLastName(customerDetails.getLastName());
			}
		}

		if (callbackListener != null) {
			callbackListener.onLoginSucceeded();
		}
	}

	/**
	 * Authentication has already succeeded at this point, yet the user sees the generic error and
	 * the host gets no success callback.
	 */
	private void onCustomerDetailsError(Throwable t) throws Exception {
		CLog.CLe(TAG, t.getMessage(), t);
		showGenericError();
	}

	protected void showGenericError() {
		showErrorMessage(2131886471);
	}

	/**
	 *                        [ CALLBACKS ]
	 */

	public interface LoginCallbackListener {
		void onLoginSucceeded();

		void onRegisterRequested();

		void onForgotPasswordRequested(String enteredEmail);
	}

	/**
	 * Unlike the email field's focus handling, this does not trim the text or reset errorShown.
	 */
	private void onPasswordFocusChanged(View view, boolean hasFocus) {

		if (hasFocus) {
			tagManager.logEvent("login_password_input_selected");
			passwordError.setVisibility(View.GONE);
			passwordErrorView.setVisibility(View.GONE);
		}

	}

	/**
	 *                        [ OVERRIDES ]
	 */

	@Override
	public String getAnalyticsScreenName() {
		// getString needs an attached context, so the base name is used while detached.
		if (isAdded()) {
			return getString(2131887249);
		}
		return super.getAnalyticsScreenName();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Injection must come before the next line, which uses tagManager. The forgot-password
		// screen injects in onCreate instead.
		getComponent().inject(this);
		tagManager.logEvent("login_screen_opened");

		if (context instanceof LoginCallbackListener) {
			callbackListener = (LoginCallbackListener) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(2131493166, container, false);

		headerView = view.findViewById(2131297161);
		footerView = view.findViewById(2131296425);
		emailErrorView = view.findViewById(2131296879);
		passwordErrorView = view.findViewById(2131296885);
		accountErrorView = view.findViewById(2131296922);
		emailField = view.findViewById(2131296878);
		emailError = view.findViewById(2131297838);
		passwordField = view.findViewById(2131296884);
		passwordError = view.findViewById(2131297839);
		incorrectDetailsText = view.findViewById(2131297845);
		genericErrorText = view.findViewById(2131297919);
		titleText = view.findViewById(R.id.title);

		loginButton = view.findViewById(2131296529);
		loginButton.setOnClickListener(this::onLoginClicked);

		backButton = view.findViewById(2131296521);
		backButton.setOnClickListener(this::onBackClicked);

		registerButton = view.findViewById(2131296537);
		registerButton.setOnClickListener(this::onRegisterClicked);

		forgotPasswordButton = view.findViewById(2131296524);
		forgotPasswordButton.setOnClickListener(this::onForgotPasswordClicked);

		progressBar = view.findViewById(2131297403);
		loadingOverlay = view.findViewById(2131296743);
		scrollView = view.findViewById(R.id.scrollView);

		// Read here so that setupListeners, which runs from onViewCreated after this method, can
		// use prefilledEmail.
		Bundle arguments = getArguments();
		if (arguments != null) {
			if (arguments.containsKey("emailString")) {
				prefilledEmail = arguments.getString("emailString");
			}
			if (arguments.containsKey("loginFromWhere")) {
				loginFromWhere = arguments.getString("loginFromWhere");
			}
		}

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Removing before adding keeps exactly one registration. setupListeners has already
		// attached the observer before the first start, and every restart after onStop attaches it
		// again.
		errorShown.deleteObserver(loadingObserver);
		loggingIn.deleteObserver(loadingObserver);
		errorShown.addObserver(loadingObserver);
		loggingIn.addObserver(loadingObserver);
	}

	@Override
	public void onStop() {
		// Detached while stopped, so changes to either flag do not touch the overlay.
		errorShown.deleteObserver(loadingObserver);
		loggingIn.deleteObserver(loadingObserver);

		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		super.setupForm();
	}

	@Override
	protected void setupListeners() {
		errorShown.addObserver(this.loadingObserver);
		loggingIn.addObserver(this.loadingObserver);

		// The base validator covers only the email field, so the password needs its own. Both
		// validators share one message resource.
		loginValidator = new MultiValidator(
				new NonEmptyValidator(passwordField, getString(2131887393)),
				new PasswordValidator(passwordField, getString(2131887393))
		);

		passwordField.setOnFocusChangeListener(this::onPasswordFocusChanged);

		passwordField.setOnEditorActionListener((view, keyCode, event) -> onEditorAction(view, keyCode, event));

		passwordField.setTextLimit(30);

		// When this boolean resource is true, both fields are filled from string resources. A
		// non-empty prefilledEmail then replaces the email set here, because it is applied
		// afterwards.
		if (getResources().getBoolean(2131034117)) {
			emailField.setText(getString(2131886230));
			passwordField.setText(getString(2131886231));
		}

		if (!TextUtils.isEmpty(prefilledEmail)) {
			emailField.setText(prefilledEmail);
		}

		focusEmailField();
	}

	@Override
	public void onDetach() {
		callbackListener = null;

		super.onDetach();
	}

	/**
	 *                        [ OVERRIDES ]
	 */

	@Override
	protected boolean allowsBackNavigation() {
		return true;
	}

	@Override
	protected void onFocusStateChanged(boolean hasFocus) {
		if (hasFocus) {
			tagManager.logEvent("login_email_input_selected");
		}
	}

	@Override
	protected boolean isValidForm() {
		// The email check runs first and the password check always runs as well, so both errors
		// can show together.
		boolean result = super.isValidForm();

		tagManager.logEvent("login_email_format_checked");
		loginButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);

		if (!loginValidator.isValid()) {

			passwordError.setText(loginValidator.getErrorMessage());
			passwordError.setVisibility(View.VISIBLE);
			passwordErrorView.setVisibility(View.VISIBLE);

			passwordField.setContentDescription(getString(2131886961) + ". " + loginValidator.getErrorMessage());

			// The password error takes scroll and accessibility focus only when the email was
			// valid. For example, with both fields empty, both errors show and focus stays on the
			// email error.
			if (result == true) {
				scrollView.requestChildFocus(passwordField, passwordField);
				passwordError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
			}

			result = false;
		}
		tagManager.logEvent("login_password_format_checked");
		return result;
	}

	/**
	 *                        [ PUBLIC API ]
	 */

	void attemptLogin() {
		if (emailField != null && null != emailField.getText()) {
			emailField.setText(emailField.getText().toString().trim());
		}
		// Hide the soft keyboard
		if (null != getView() && null != ViewCompat.getWindowInsetsController(getView())) {
			ViewCompat.getWindowInsetsController(getView()).hide(WindowInsetsCompat.Type.ime());
		}
		validateAndLogin();
	}

	/**
	 * The credentials are stored before the request starts, so they remain stored even if
	 * authentication fails.
	 */
	void performLogin(String emailAddress, String password) {
		tagManager.logEvent("login_email_sent");

		secureUserInfoManager.setEmail(emailAddress);
		secureUserInfoManager.setPassword(password);

		addDisposable(Observable.fromCallable(() -> authenticate(emailAddress, password))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
					hideProgress();
					loginButton.setEnabled(true);
				})
				.subscribe(this::onAuthResponse, this::onLoginError)
		);
	}

	void handleAuthError(AuthenticationResponse response) {

		loginButton.setEnabled(true);

		// Codes are matched by substring, so "CAB40" also takes this branch. "CAB20" does not
		// contain "CAB4" and reaches the next check.
		if (response.getError().contains("CAB4")) {
			emailErrorView.setVisibility(View.VISIBLE);
			passwordErrorView.setVisibility(View.VISIBLE);

			genericErrorText.setVisibility(View.GONE);
			tagManager.logEvent("login_incorrect_details");
			incorrectDetailsText.setText(2131887484);
			incorrectDetailsText.setVisibility(View.VISIBLE);

			incorrectDetailsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

		} else if (response.getError().contains("CAB20")) {

			accountErrorView.setVisibility(View.VISIBLE);

			genericErrorText.setVisibility(View.VISIBLE);

			genericErrorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

		} else if (TextUtils.isEmpty(response.getError()) || TextUtils.isEmpty(response.getErrorDescription())) {
			showGenericError();
		} else {
			showErrorForCode(ErrorCodes.ErrorGroup.passwordGrant, response.getError(), response.getErrorDescription());
		}
	}

	/**
	 *                        [ PRIVATE ]
	 */

	void focusEmailField() {
		// Does nothing while detached or before the email view is bound.
		if (isAdded() && emailField != null) {
			focusField(emailField);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refocuses the email field on every resume, separately from focusEmailField during setup.
		focusField(emailField);
	}

	void validateAndLogin() {

		// When offline, this shows the connection message and returns before validation, so
		// earlier error views stay as they were and nothing is sent.
		if (!networkAvailable) {
			if (genericErrorText != null) {
				genericErrorText.setVisibility(View.VISIBLE);
				genericErrorText.setText(2131887016);
			}
		} else {
			appsFlyerManager.logEvent("loginClickEvent", null);
			genericErrorText.setVisibility(View.GONE);

			if (incorrectDetailsText != null) {
				incorrectDetailsText.setVisibility(View.GONE);
			}

			if (emailError != null) {
				emailError.setVisibility(View.GONE);
			}

			if (passwordError != null) {
				passwordError.setVisibility(View.GONE);
			}

			if (passwordErrorView != null) {
				passwordErrorView.setVisibility(View.GONE);
			}

			if (emailErrorView != null) {
				emailErrorView.setVisibility(View.GONE);
			}

			// All earlier errors are hidden first, so only this attempt's errors appear.
			if (isValidForm()) {

				if (loginButton != null) {
					// Stays disabled until performLogin's doFinally or handleAuthError enables it
					// again.
					loginButton.setEnabled(false);
				}

				showProgress();

				if (null != emailField && null != passwordField) {
					Editable email = emailField.getText();
					Editable password = passwordField.getText();

					if (null != email && null != password) {
						performLogin(email.toString(), password.toString());
					}
				}
			}
		}
	}

	/**
	 * Runs on the io scheduler. A thrown exception is routed to onLoginError.
	 */
	private AuthenticationResponse authenticate(String email, String password) throws Exception {
		return authenticationManager.login(email, password);
	}

	private void refreshAccount() throws Exception {
		customerAccountManager.refreshAccount();
	}

	private Boolean fetchAssociationRef() throws Exception {
		return customerAccountManager.storeAssociationRefCode();
	}

	/**
	 * Receives the association result on the io thread and only logs it.
	 */
	private static void storeAssociationRefCode(Boolean success) throws Exception {
		timber.log.Timber.f(TAG, "storeAssociationRefCode: ", success);
	}

	private static void logAssociationError(Throwable t) throws Exception {
		timber.log.Timber.e(t, TAG, t.getMessage());
	}

	/**
	 * Runs on the io scheduler. A thrown exception goes to onCustomerDetailsError and shows the
	 * generic error.
	 */
	private CustomerAccountResponseDetails fetchCustomerDetails() throws Exception {
		return customerAccountManager.getCustomerDetails();
	}

	/**
	 * Controls only the progress bar. loadingObserver drives the overlay separately.
	 */
	void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

}
