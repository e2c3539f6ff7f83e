/*
 * Shows a registration form and turns it into a new customer account. The register button
 * validates all four fields, then opens an email confirmation dialog. That dialog's result, under
 * request code 1030, triggers a second validation and the actual sign-up. Sign-up runs
 * registration, an optional corporate setup and a session refresh on an IO thread, then handles
 * the outcome on the main thread. Names and email are saved on pause and written back on resume,
 * while the password is always cleared. Outcomes and choices from error dialogs reach the host
 * through OnRegisterListener, which is set only when the host context implements it.
 */
package com.brivivel.sydera.views.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.customer.CustomerDetails;
import com.brivivel.core.model.secureapi.ErrorInfo;
import com.brivivel.core.model.secureapi.OperationResponse;
import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.model.errorcodes.ErrorCodes;
import com.brivivel.sydera.views.base.BaseFragment;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCCheckBox;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.brivivel.sydera.views.menu.MenuActivity;
import com.brivivel.sydera.views.validation.AllowedCharsValidator;
import com.brivivel.sydera.views.validation.EmailValidator;
import com.brivivel.sydera.views.validation.MultiValidator;
import com.brivivel.sydera.views.validation.NonEmptyValidator;
import com.brivivel.sydera.views.validation.PasswordValidator;
import com.brivivel.sydera.views.validation.TextChangedTextWatcher;
import com.brivivel.sydera.views.validation.Validator;

import javax.inject.Inject;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements EmailTakenListener so that the email-taken dialog opened from showError can call back
 * into onLoginSelected and onChangeEmailSelected.
 */
public class RegisterFragment extends BaseFragment implements EmailAlreadyTakenErrorFragment.EmailTakenListener {

    /**
     * Used as the log tag when logAndShowError records a failed sign-up chain.
     */
    public static String TAG = "RegisterFragment";

    // business logic
    @Inject
    SecureUserInfoManager secureUserInfoManager;
    /**
     * Performs the registration call, the corporate account setup and the session refresh inside
     * submitRegistration's chain.
     */
    @Inject
    CustomerAccountManager customerAccountManager;
    @Inject
    AuthenticationManager authenticationManager;

    // validators
    private Validator firstNameValidator;
    private Validator lastNameValidator;
    private Validator emailValidator;
    private Validator passwordValidator;

    // ui references
    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText emailEditText;
    private EditText passwordEditText;
    private SCCheckBox marketingCheckBox;
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout emailLayout;
    private TextInputLayout passwordLayout;
    private ImageView backButton;
    private SCButton registerButton;
    private TextView loginLinkView;
    private SCTextViewWithCustomLinkStyle termsLinkView;
    private SCTextViewWithCustomLinkStyle privacyLinkView;

    // values saved on pause and restored on resume
    private String savedFirstName;
    private String savedLastName;
    /**
     * savedEmail is also written by submitRegistration and by the 1031 result branch, so the email
     * shown after a resume can come from those instead of from onPause.
     */
    private String savedEmail;

    // state
    private boolean isFromCorporate;

    // callbacks
    private OnRegisterListener listener;

    /**
     * Stores the flag under the "isFromCorporate" key that onCreate reads back; the flag decides
     * whether chainAfterRegister inserts the corporate account setup.
     */
    @NonNull
    public static RegisterFragment newInstance(boolean isFromCorporate) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromCorporate", isFromCorporate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Captures both names and the email for onResume; the password is not captured.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(getActivity().getCurrentFocus());
        savedFirstName = firstNameEditText.getText().toString();
        savedLastName = lastNameEditText.getText().toString();
        savedEmail = emailEditText.getText().toString();
    }

    /**
     * Writes the saved values back and empties the password field, so after any pause the password
     * must be typed again. On the first resume the saved strings are still null.
     */
    @Override
    public void onResume() {
        super.onResume();
        emailEditText.setText(savedEmail);
        passwordEditText.setText("");
        firstNameEditText.setText(savedFirstName);
        lastNameEditText.setText(savedLastName);
    }

    /**
     * Handles two request codes. 1030 is the code showEmailVerification gives the confirmation
     * dialog. 1031 carries result codes 1032 and 1033, which map onto the listener's cancel and
     * back-to-login callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1030:
                // Registration goes ahead only when all of these hold: the result is OK, an intent
                // is present, the intent flags the email as approved, it carries a non-empty
                // email, and the fragment is still added.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    analyticsTracker.logEvent("login_register_email_recognised");
                    boolean AutoSignIn = data.getBooleanExtra("is_email_approved", false);
                    String email = data.getStringExtra("extra_email");
                    if (!TextUtils.isEmpty(email) && AutoSignIn && isAdded()) {
                        if (emailLayout != null)
                            emailEditText.setText(email);
                        // Validates again before submitting, so a form that has become invalid,
                        // for example after the email was replaced, shows field errors instead of
                        // registering.
                        if (validateForm())
                            submitRegistration();
                    }
                }
                break;
            case 1031:
                // Reloads the email from secure storage into savedEmail, which the next onResume
                // writes into the email field.
                savedEmail = secureUserInfoManager.getEmail();
                switch (resultCode) {
                    case 1032:
                        if (listener != null)
                            listener.onCancelled();
                        break;
                    case 1033:
                        if (listener != null)
                            listener.onBackToLogin();
                        break;
                }
                break;
        }

    }

    /**
     * Injects dependencies first, before the analytics call and before later lifecycle methods
     * read the managers. If the host context does not implement OnRegisterListener, listener stays
     * null and the null checks skip every callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent().inject(this);
        analyticsTracker.logEvent("login_register_form_opened");
        if (context instanceof OnRegisterListener) {
            listener = (OnRegisterListener) context;
        }
    }

    /**
     * When the arguments or the key are missing, isFromCorporate stays false, so registration
     * skips the corporate setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("isFromCorporate")) {
                isFromCorporate = args.getBoolean("isFromCorporate");
            }
        }
    }

    /**
     * Binds the views, wires the click and link handlers, and builds the four validators. Each
     * MultiValidator pairs a non-empty check with a format or character check; the email pair and
     * the password pair each reuse one message for both checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        //first name
        firstNameLayout = (TextInputLayout) view.findViewById(R.id.til_firstname);
        firstNameEditText = (EditText) view.findViewById(R.id.et_firstname);

        //last name
        lastNameLayout = (TextInputLayout) view.findViewById(R.id.til_lastname);
        lastNameEditText = (EditText) view.findViewById(R.id.et_lastname);

        //email
        emailLayout = (TextInputLayout) view.findViewById(R.id.til_email);
        emailEditText = (EditText) view.findViewById(R.id.et_email);

        //password
        passwordLayout = (TextInputLayout) view.findViewById(R.id.til_password);
        passwordEditText = (EditText) view.findViewById(R.id.et_password);

        marketingCheckBox = (SCCheckBox) view.findViewById(R.id.cb_marketing_opt_in);

        termsLinkView = (SCTextViewWithCustomLinkStyle) view.findViewById(R.id.tc_link_view);
        privacyLinkView = (SCTextViewWithCustomLinkStyle) view.findViewById(R.id.privacy_link_view);
        backButton = view.findViewById(R.id.iv_close);
        backButton.setOnClickListener(this::onBackClicked);
        registerButton = view.findViewById(R.id.btn_done);
        registerButton.setOnClickListener(this::onRegisterClicked);

        // validators, each field clears its error on edit
        firstNameValidator = new MultiValidator(
                new NonEmptyValidator(firstNameEditText, getString(R.string.register_firstname_empty)),
                new AllowedCharsValidator(firstNameEditText, getString(R.string.registration_flow_name_allowed_chars_error)));
        // Relies on the TextInputLayout wrapping its EditText, because setResetErrorOnEdit looks
        // the field up through the layout.
        setResetErrorOnEdit(firstNameLayout);
        lastNameValidator = new MultiValidator(
                new NonEmptyValidator(lastNameEditText, getString(R.string.register_lastname_empty)),
                new AllowedCharsValidator(lastNameEditText, getString(R.string.registration_flow_name_allowed_chars_error)));
        setResetErrorOnEdit(lastNameLayout);
        emailValidator = new MultiValidator(
                new NonEmptyValidator(emailEditText, getString(R.string.register_email_invalid)),
                new EmailValidator(emailEditText, getString(R.string.register_email_invalid)));
        setResetErrorOnEdit(emailLayout);
        passwordValidator = new MultiValidator(
                new NonEmptyValidator(passwordEditText, getString(R.string.register_password_invalid)),
                new PasswordValidator(passwordEditText, getString(R.string.register_password_invalid)));
        setResetErrorOnEdit(passwordLayout);


        //link listener
        termsLinkView.setOnLinkClickListener(link -> onTermsLinkClick(link));
        privacyLinkView.setOnLinkClickListener(link -> onPrivacyLinkClick(link));

        loginLinkView = (TextView) view.findViewById(R.id.tv_login_link);
        loginLinkView.setOnClickListener(this::onLoginLinkClick);

        return view;
    }

    /**
     * Drops the host reference so that later callback paths find no listener and do nothing.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Returns Unit.INSTANCE because the lambda handed to TextChangedTextWatcher must yield Unit.
     * The changed text is ignored, and the layout's error is cleared on every edit.
     */
    private static Unit clearError(TextInputLayout layout, CharSequence s) {
        layout.setError(null);
        return Unit.INSTANCE;
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ga_screen_register);
    }

    /**
     * Called by the email-taken dialog; forwards to onBackToLogin.
     */
    @Override
    public void onLoginSelected() {
        if (listener != null) {
            listener.onBackToLogin();
        }
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    /**
     * Reached both from the email-taken dialog and from the login link, and in both cases it
     * reports onCancelled.
     */
    @Override
    public void onChangeEmailSelected() {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    /**
     * Opens MenuActivity with code 7006 and returns true to the link listener; the clicked link
     * string is not used.
     */
    private boolean onTermsLinkClick(String link) {
        Intent intent = MenuActivity.createIntent(getActivity(), 7006);
        startActivity(intent);
        return true;
    }

    /**
     * Same pattern as the terms link, but with code 7005 and requireContext instead of
     * getActivity.
     */
    private boolean onPrivacyLinkClick(String link) {
        Intent intent = MenuActivity.createIntent(requireContext(), 7005);
        startActivity(intent);
        return true;
    }

    /**
     * The login link goes through onChangeEmailSelected, so it reports onCancelled rather than
     * onBackToLogin.
     */
    private void onLoginLinkClick(View v) {
        onChangeEmailSelected();
    }

    /**
     * Pops the activity's back stack at once and notifies no listener.
     */
    private void onBackClicked(View view) {
        getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    private void onRegisterClicked(View view) {
        trySignUp();
    }

    /**
     * Only validates, logs and pushes the tag here. The account is created later from
     * onActivityResult, once the confirmation dialog returns an approved email. The tag carries
     * the typed email and names, with success always set to "true".
     */
    private void trySignUp() {
        if (validateForm()) {
            analyticsTracker.logEvent("login_register_filled_correctly");
            BrivivelTagManager.Tag tag = BrivivelTagManager.Tag
                    .builder()
                    .tagName(getGoogleTagName())
                    .email(emailEditText.getText().toString())
                    .firstName(firstNameEditText.getText().toString())
                    .lastName(lastNameEditText.getText().toString())
                    .success("true")
                    .build();
            getBrivivelTagManager().pushEvent("signupClickEvent", tag);
            eventTracker.logEvent("signupClickEvent", null);

            showEmailVerification();
        }
    }

    /**
     * Copies the form into CustomerDetails, then stores the email, password and prompt timestamp
     * in secureUserInfoManager before any network call, so they stay stored even if registration
     * then fails.
     */
    private void submitRegistration() {
        String password = passwordEditText.getText().toString();
        savedEmail = emailEditText.getText().toString();

        final String firstName = firstNameEditText.getText().toString();
        final String lastName = lastNameEditText.getText().toString();

        final CustomerDetails customerDetails = CustomerDetails.builder()
                .firstName(firstName)
                .lastName(lastName)
                .emailAddress(savedEmail)
                .password(password)
                .marketingOptIn(marketingCheckBox.isChecked())
                .build();

        secureUserInfoManager.setEmail(savedEmail);
        secureUserInfoManager.setPassword(password);
        secureUserInfoManager.setLastPasswordPromptTimestamp();
        analyticsTracker.logEvent("login_register_recognised_login_form");
        // Steps run in order: registerCustomer, then corporate setup when isFromCorporate is set,
        // then refreshCustomerSession, each passing the same OperationResponse along. Corporate
        // setup and refresh run whatever the response's success flag says. An exception in any
        // step skips the remaining steps and ends in logAndShowError.
        Observable<OperationResponse> rx = Observable.fromCallable(() -> registerCustomer(customerDetails))
                .<OperationResponse>flatMap(response -> chainAfterRegister(response))
                .<OperationResponse>flatMap(response -> runPostRegistration(response));

        // Work runs on the IO scheduler and results arrive on the main thread, where views and
        // dialogs are touched; the subscription is handed to addDisposable.
        addDisposable(rx
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleRegisterResult(firstName, lastName, response), e -> logAndShowError(e)));
    }

    /**
     * For corporate sign-up, the Completable from setupCorporateAccount must complete before the
     * response is emitted again; if it errors, the response is never emitted.
     */
    private ObservableSource chainAfterRegister(OperationResponse response) throws Exception {
        Observable next = Observable.just(response);
        if (isFromCorporate) {
            next = customerAccountManager.setupCorporateAccount().andThen(next);
        }
        return next;
    }

    /**
     * Wraps the refresh in a Completable so that the response is emitted only after the refresh
     * has finished.
     */
    private ObservableSource runPostRegistration(OperationResponse response) throws Exception {
        return Completable.fromAction(this::refreshCustomerSession)
                .andThen(Observable.just(response));
    }

    private OperationResponse registerCustomer(CustomerDetails customerDetails) throws Exception {
        return customerAccountManager.registerCustomer(customerDetails, true);
    }

    private void refreshCustomerSession() throws Exception {
        customerAccountManager.refreshCustomerSession();
    }

    /**
     * There are three outcomes. Success stores the names and notifies the host. A failure with
     * ErrorInfo shows a client-error dialog under clientCredentialsGrant, or otherwise goes
     * through showError. A failure without ErrorInfo goes to showError with a new ErrorInfo.
     */
    private void handleRegisterResult(String firstName, String lastName, OperationResponse response) throws Exception {
        if (response.success()) {
            analyticsTracker.logEvent("login_register_form_account_created");
            secureUserInfoManager.setFirstName(firstName);
            secureUserInfoManager.setLastName(lastName);
            notifyAccountCreated();
        } else if (response.getErrorInfo() != null) {
            if (response.getErrorInfo().isClientError()) {
                showErrorDialog(ErrorCodes.ErrorGroup.clientCredentialsGrant, response.getErrorInfo().getId(), response.getErrorInfo().getDescription());
            } else {
                showError(response.getErrorInfo());
            }
        } else {
            showError(new ErrorInfo());
        }
    }

    private void notifyAccountCreated() {
        if (listener != null)
            listener.onAccountCreated();
    }

    /**
     * Shows EMailConfirmationFragment with the typed email, targeting this fragment under request
     * code 1030; that target is how the dialog's answer reaches onActivityResult.
     */
    private void showEmailVerification() {
        analyticsTracker.logEvent("login_register_form_verification");
        hideKeyboard(emailLayout);
        String email = emailEditText.getText().toString();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        EMailConfirmationFragment fragment = EMailConfirmationFragment.newInstance(email);
        fragment.setTargetFragment(this, 1030);
        fragment.show(fragmentTransaction, EMailConfirmationFragment.TAG);

    }

    /**
     * Logs the throwable under TAG, then shows it through showError with a new ErrorInfo instead
     * of the exception's own details.
     */
    private void logAndShowError(Throwable throwable) throws Exception {
        CLog.CLe(TAG, throwable.getMessage(), throwable);
        showError(new ErrorInfo());
    }

    /**
     * Id "CAB2" opens EmailAlreadyTakenErrorFragment as a child dialog with this fragment as
     * listener. Any other non-null id is shown under the customerAccount group. A null id or a
     * null errorInfo shows the general error text under defaultGroup with "Timeout" as the id.
     */
    private void showError(ErrorInfo errorInfo) {
        if (errorInfo != null) {
            if (errorInfo.getId() != null && errorInfo.getId().equals("CAB2")) {
                EmailAlreadyTakenErrorFragment emailAlreadyTakenErrorFragment = EmailAlreadyTakenErrorFragment.newInstance();
                emailAlreadyTakenErrorFragment.setEmailTakenListener(this);
                emailAlreadyTakenErrorFragment.show(getChildFragmentManager(), EmailAlreadyTakenErrorFragment.TAG);
            } else if (errorInfo.getId() != null) {
                showErrorDialog(ErrorCodes.ErrorGroup.customerAccount, errorInfo.getId(), errorInfo.getDescription());
            } else {
                showErrorDialog(ErrorCodes.ErrorGroup.defaultGroup, "Timeout", getString(R.string.general_error));
            }
        } else {
            showErrorDialog(ErrorCodes.ErrorGroup.defaultGroup, "Timeout", getString(R.string.general_error));

        }
    }

    /**
     * Attaches nothing when the layout has no EditText, and that field's error is then not cleared
     * on edit.
     */
    private void setResetErrorOnEdit(TextInputLayout inputLayout) {
        EditText editText = inputLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextChangedTextWatcher(s -> clearError(inputLayout, s)));
        }
    }

    /**
     * All four fields are checked in separate statements before being combined, so every invalid
     * field shows its error at once. With an empty first name and a bad email, both get errors and
     * focus goes to the first name. The format-checked event is logged on every call, valid or
     * not.
     */
    private boolean validateForm() {
        boolean isValid;
        boolean isFirstNameValid = validateField(firstNameLayout, firstNameValidator);
        boolean isLastNameValid = validateField(lastNameLayout, lastNameValidator);
        boolean isEmailValid = validateField(emailLayout, emailValidator);
        boolean isPasswordValid = validateField(passwordLayout, passwordValidator);

        isValid = isFirstNameValid & isLastNameValid & isEmailValid & isPasswordValid;

        if (!isFirstNameValid) {
            focusErrorView(firstNameLayout);
        } else if (!isLastNameValid) {
            focusErrorView(lastNameLayout);
        } else if (!isEmailValid) {
            focusErrorView(emailLayout);
        } else if (!isPasswordValid) {
            focusErrorView(passwordLayout);
        }
        analyticsTracker.logEvent("login_register_format_checked");
        return isValid;
    }

    /**
     * Sets the validator's message on failure and clears any leftover error on success, so a
     * corrected field does not keep an old message.
     */
    private boolean validateField(TextInputLayout inputLayout, Validator validator) {
        boolean isValid;
        if (validator.isValid()) {
            if (inputLayout.getError() != null) {
                inputLayout.setError(null);
            }
            isValid = true;
        } else {
            inputLayout.setError(validator.getErrorMessage());
            isValid = false;
        }
        return isValid;
    }

    /**
     * Asks the parent to treat the view as its focused child, then calls focusError when the view
     * implements ErrorFocusable; a null view is ignored.
     */
    private void focusErrorView(View view) {
        if (view != null) {
            view.getParent().requestChildFocus(view, view);
            if (view instanceof ErrorFocusable)
                ((ErrorFocusable) view).focusError();
        }
    }

    /**
     * onAccountCreated follows a successful registration. onBackToLogin comes from result code
     * 1033 or the email-taken dialog's login choice. onCancelled comes from result code 1032, the
     * login link or the change-email choice.
     */
    public interface OnRegisterListener {
        void onAccountCreated();

        void onBackToLogin();

        void onCancelled();
    }
}
