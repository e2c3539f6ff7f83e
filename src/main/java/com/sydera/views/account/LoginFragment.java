/*
 * Drives the login screen. It validates email and password, authenticates through the
 * authentication manager, reacts to each kind of failure, and opens the forgot-password and
 * registration screens as child overlays. A keyboard submit goes through onSubmit to performLogin,
 * which checks connectivity, hides earlier errors, validates and calls authenticate with the typed
 * values. authenticate turns the response into a form error, an attempts counter, a connection
 * message or a generic error; on success it restores the database and notifies the LoginObserver.
 * The content view's visibility follows two flags, errorShown and loadingProperty, whose shared
 * observer is attached in initExtraViews and detached in onStop.
 */
package com.sydera.views.account;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AuthenticationManager;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.DatabaseManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.model.authentication.AuthenticationResponse;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeEventBuilder;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.PasswordValidator;
import com.sydera.views.validation.Validator;

import org.androidannotations.api.UiThreadExecutor;

public class LoginFragment extends BaseFormWithEmailFragment {

    /**
     * Callback fired when login finishes. The same instance is passed on to the forgot-password
     * and registration screens, so completion there reaches the same listener.
     */
    public interface LoginObserver {
        public void onLoginComplete();
    }

    AuthenticationManager authManager;

    /**
     * Applied in initExtraViews after the autologin values, so a non-empty value overrides the
     * autologin address.
     */
    String prefilledEmail = null;

    /**
     * Sent with the loggedInEvent tag on success, but only when not empty.
     */
    String userName = null;

    /**
     * Counts responses whose error contains CAB4; a CAB20 response resets it to 0. The count is
     * shown through attemptsText.
     */
    int failedAttempts = 0;

    PasswordEditText passwordField;

    TextView errorText3;

    Button loginButton;

    TextView formErrorText;

    TextView attemptsText;

    TextView connectionErrorText;

    View secondaryPanel;

    ProgressBar progressBar;

    View passwordFrame;

    TextView passwordErrorText;

    View passwordErrorFrame;

    View errorFrame;

    ScrollView scrollView;

    DatabaseManager databaseManager;

    CustomerAccountManager accountManager;

    protected View contentView;

    private Validator passwordValidator;

    LoginObserver loginObserver;

    /**
     * Starts false. Together with errorShown, it decides the content view's visibility through
     * visibilityObserver.
     */
    protected ObservableProperty<Boolean> loadingProperty = new ObservableProperty<>(false);

    ObservableProperty.Observer<Boolean> visibilityObserver = new ObservableProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableProperty<Boolean> property, Boolean oldValue, Boolean newValue) {
            // Content is visible only when both flags are false. For example, errorShown false and
            // loading true gives INVISIBLE, which keeps the layout space. The observer reads both
            // flags directly, so it ignores which property changed and the values passed in.
            if (!errorShown.get() && !loadingProperty.get()) {
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("login");
    }

    @Override
    public String getAnalyticsScreenName() {
        if(isAdded()){
            // getString needs an attached fragment, so the base screen name is used when the
            // fragment is not added.
            return getString(R.string.tag_screen_login_register);
        }
        return super.getAnalyticsScreenName();
    }

    @Override
    protected void initExtraViews(){

        // Both flags share one observer. It is added here and removed in onStop.
        errorShown.addObserver(visibilityObserver);
        loadingProperty.addObserver(visibilityObserver);

        // Combines a non-empty check and PasswordValidator under MultiValidator, with the same
        // error message for each.
        passwordValidator = new MultiValidator(
                new NonEmptyValidator(passwordField, getString(R.string.validation_error_password)),
                new PasswordValidator(passwordField, getString(R.string.validation_error_password)));

        passwordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides any earlier password error while the user retypes.
                if (hasFocus) {
                    passwordErrorText.setVisibility(View.GONE);
                    passwordErrorFrame.setVisibility(View.GONE);
                }
            }
        });

        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The emailField check is needed because the keyboard toggle uses that field's
                // window token.
                if (actionId == EditorInfo.IME_ACTION_DONE && emailField != null) {
                    inputMethodManager.toggleSoftInputFromWindow(emailField.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    onSubmit();
                }
                return false;
            }
        });
        passwordField.setTextLimit(30);

        // When the autologin flag is set in resources, both fields are filled from string
        // resources; a non-empty prefilledEmail then replaces the email.
        if (getResources().getBoolean(R.bool.autologin)) {
            emailField.setText(getString(R.string.autologin_user_email));
            passwordField.setText(getString(R.string.autologin_user_password));
        }

        if (!TextUtils.isEmpty(prefilledEmail)) {
            emailField.setText(prefilledEmail);
        }

        appSeeUtils.markSensitive(emailField, passwordField);
        focusEmail();
    }

    void focusEmail() {
        // Hides the keyboard for the email field, and does so only while the fragment is attached
        // and the field is bound.
        if (isAdded() && emailField != null) {
            hideKeyboard(emailField);
        }
    }

    void onSubmit() {
        hideKeyboard(passwordField);
        // performLogin checks connectivity and shows the connection message itself when offline.
        performLogin();
    }

    /*
      * Make sure network is available and start login process
      */

    void performLogin() {
        if (networkManager.isOnline()) {
            // The click tags are sent for every online attempt before validation, so invalid
            // submissions are counted too.
            getBrivivelTagManager().sendTag("loginClickEvent", BrivivelTagManager.Tag.builder().email(emailField.getText().toString()).build());
            analyticsAppsFlyerManager.sendTag("loginClickEvent", null);
            // Errors from the previous attempt are hidden before validating, so only the new
            // results show.
            connectionErrorText.setVisibility(View.GONE);
            if (errorText3 != null) errorText3.setVisibility(View.GONE);
            if (errorText != null) errorText.setVisibility(View.GONE);
            if (passwordErrorText != null) passwordErrorText.setVisibility(View.GONE);
            if (passwordErrorFrame != null) passwordErrorFrame.setVisibility(View.GONE);
            if (errorIcon != null) errorIcon.setVisibility(View.GONE);
            if (isValidForm()) {
                // The button is disabled and progress is shown before the request.
                // handleAuthResponse and showFormError enable the button again, and authenticate
                // hides the progress on every path.
                if(loginButton != null) loginButton.setEnabled(false);
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                if(emailField != null && passwordField != null)
                    authenticate(emailField.getText().toString(), passwordField.getText().toString());
            } else {
                // Invalid forms are logged with the visible field messages joined by
                // buildErrorSummary.
                appSeeUtils.logEvent("failedLoginEvent",new AppSeeEventBuilder.Event(buildErrorSummary()));
            }
        } else {
            if(connectionErrorText != null){
                connectionErrorText.setVisibility(View.VISIBLE);
                connectionErrorText.setText(R.string.please_connect_to_the_internet);
            }
            appSeeUtils.logEvent("failedLoginEvent",new AppSeeEventBuilder.Event(getString(R.string.please_connect_to_the_internet)));
        }
    }

    /**
     * Joins the visible password and email messages in that order, e.g. "Bad password; Bad email",
     * or returns an empty string when neither is visible.
     */
    private String buildErrorSummary() {
        StringBuilder builder = new StringBuilder();
        if(passwordErrorText != null && passwordErrorText.getVisibility() == View.VISIBLE){
            builder.append(passwordErrorText.getText());
        }
        if(errorText != null && errorText.getVisibility() == View.VISIBLE){
            if(builder.length() != 0){
                builder.append("; ");
            }
            builder.append(errorText.getText());
        }
        return builder.toString();
    }

    void authenticate(String email, String password) {
        // The result is used directly, and a null response is treated as a network problem.
        AuthenticationResponse response = authManager.authenticateUser(email, password);
        if (response != null) {
            if (response.hasError()) {
                // CAB4 errors skip the form message because handleAuthResponse shows its own
                // incorrect-email text. Every other error gets the message mapped for the
                // passwordGrant group.
                if(!response.getError().contains("CAB4")) {
                    showFormError(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.passwordGrant, response.getError(), response.getErrorDescription()));
                    appSeeUtils.logEvent("failedLoginEvent",new AppSeeEventBuilder.Event(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.passwordGrant, response.getError(), response.getErrorDescription())));
                }
                else{
                    appSeeUtils.logEvent("failedLoginEvent",new AppSeeEventBuilder.Event(getString(R.string.you_entered_an_incorrect_email)));
                }
                // Runs for every error response, after any form error, to enable the button again
                // and apply the code-specific handling.
                handleAuthResponse(response);
            } else {
                onLoginSuccess();
                appSeeUtils.logEvent("successfulLoginEvent",null);
            }
        } else {
            showNetworkError();
            appSeeUtils.logEvent("failedLoginEvent",new AppSeeEventBuilder.Event(getString(R.string.error_network_problem)));
        }
        // Reached on success, on error and on a null response alike.
        hideProgress();
    }

    void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    protected void showNetworkError() {
        showToastResource(R.string.error_network_problem);
    }

    void handleAuthResponse(AuthenticationResponse response) {
        loginButton.setEnabled(true);
        if(response.getError().contains("CAB4")) {
            // Example: a third CAB4 response makes failedAttempts 3 and formats password_attempt
            // with 3. Accessibility focus then moves to the message so it is announced.
            failedAttempts++;
            attemptsText.setText(String.format(getString(R.string.password_attempt), failedAttempts));
            attemptsText.setVisibility(View.VISIBLE);
            connectionErrorText.setVisibility(View.GONE);
            errorText3.setText(R.string.you_entered_an_incorrect_email);
            errorText3.setVisibility(View.VISIBLE);
            errorText3.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
        else if(response.getError().contains("CAB20")) {
            // CAB20 resets the counter, hides the attempts text and shows connectionErrorText with
            // accessibility focus.
            failedAttempts = 0;
            attemptsText.setVisibility(View.GONE);
            connectionErrorText.setVisibility(View.VISIBLE);
            connectionErrorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
        else{
            // Any other error goes to the base showError with the raw code and description for the
            // passwordGrant group.
            showError(ErrorCodes.ErrorGroup.passwordGrant, response.getError(), response.getErrorDescription());
        }
    }

    protected void checkSession() {
        // On failure with stored credentials, clearUserData is called instead of finishing login.
        if (authManager.loginWithStoredCredentials()) {
            onLoginSuccess();
        } else {
            accountManager.clearUserData();
        }
    }

    void showFormError(String message) {
        loginButton.setEnabled(true);
        // super.isValidForm applies only the base rules without the password checks, so the
        // message is set only when those pass; errorFrame is shown either way.
        if (super.isValidForm()) {
            errorText3.setText(message);
            errorText3.setVisibility(View.VISIBLE);
        }
        errorFrame.setVisibility(View.VISIBLE);
    }

    void onLoginSuccess() {
        if (!TextUtils.isEmpty(userName)) {
            getBrivivelTagManager().sendTag("loggedInEvent", BrivivelTagManager.Tag.builder().userName(userName).build());
        }

        // Restores the database from file before finishLogin notifies the observer.
        databaseManager.restoreRealmFromFile();

        finishLogin();
    }

    void finishLogin() {
        if (loginObserver != null) loginObserver.onLoginComplete();
        showOverlay();
    }

    @Override
    protected boolean isValidForm() {
        // Base rules run first, and the password check runs even when they fail, so both fields
        // can show errors at once.
        boolean validForm = super.isValidForm();
        loginButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        if (!passwordValidator.isValid()) {
            passwordErrorText.setText(passwordValidator.getErrorMessage());
            passwordErrorText.setVisibility(View.VISIBLE);
            passwordErrorFrame.setVisibility(View.VISIBLE);
            passwordField.setContentDescription(getString(R.string.password) + ". " + passwordValidator.getErrorMessage());
            // Scroll and accessibility focus move to the password only when the base rules passed,
            // so an earlier invalid field keeps focus. For example, a bad email with an empty
            // password shows both errors but does not move to the password.
            if (validForm) {
                scrollView.requestChildFocus(passwordField, passwordField);
                passwordErrorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }
            validForm = false;
        }
        return validForm;
    }

    void forgotPassword() {
        // The typed address, not prefilledEmail, seeds the forgot-password screen. The observer is
        // passed on so a login after a reset still reaches it.
        if (emailField != null && emailField.getText() != null) {
            String email = emailField.getText().toString();
            ForgotPasswordFragment fragment = ForgotPasswordFragment_.builder().withEmail(email).build();
            fragment.setLoginObserver(loginObserver);
            showChildOverlay(fragment);
            trackForgotPasswordClick(email);
        } else {
            showToastResource(R.string.something_wrong);
        }
    }

    void registerHere() {
        RegisterFragment fragment = RegisterFragment_.builder().build();
        fragment.setOnRegisterListener(new RegisterFragment.RegisterFragmentListener() {
            @Override
            public void onRegisterComplete() {
                // Completing registration is reported to the observer as a completed login.
                if (loginObserver != null)
                    loginObserver.onLoginComplete();
            }
        });
        fragment.setLoginObserver(this.loginObserver);
        showChildOverlay(fragment);
    }

    protected void trackForgotPasswordClick(String email) {
        getBrivivelTagManager().sendTag("forgotPasswordClickEvent", BrivivelTagManager.Tag.builder().email(email).build());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending UiThreadExecutor tasks queued under the validate_login_fields id, then
        // detaches the observer added in initExtraViews.
        UiThreadExecutor.cancelAll("validate_login_fields");

        errorShown.removeObserver(visibilityObserver);
        loadingProperty.removeObserver(visibilityObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(emailField);
    }

    public void setLoginObserver(LoginObserver loginObserver) {
        this.loginObserver = loginObserver;
    }

    @Override
    public boolean isRootOverlay() {
        return true;
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

}
