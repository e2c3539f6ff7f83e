/*
 * Runs the account registration form: validates the title, name, email, password and terms inputs,
 * asks the user to confirm the email, and then submits the registration. A tap on register goes
 * through submitRegistration and validateForm, then opens an email confirmation screen for result.
 * A confirmed result re-enters through onEmailConfirmationResult, which validates again and calls
 * registerAccount. The outcome either signs the user in and shows a success overlay, or goes to
 * showRegistrationError. Field views and managers are assigned by the RegisterFragment_ subclass,
 * which must bind the views and call setupValidators before any validation runs. onPause saves the
 * typed values and onResume restores them.
 */
package com.sydera.views.account;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.sydera.R;
import com.sydera.logic.AuthenticationManager;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.model.customeraccount.CustomerDetails;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.views.account.infoscreens.EmailAlreadyRegisteredFragment_;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.common.OperationSuccessFragment_;
import com.sydera.views.common.component.SCCheckBox;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.field.RegisterFormEditField;
import com.sydera.views.menu.privacypolicy.PrivacyPolicyFragment_;
import com.sydera.views.validation.AllowedCharsValidator;
import com.sydera.views.validation.EmailValidator;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.PasswordValidator;
import com.sydera.views.validation.Validator;

/**
 * Root overlay that holds the form state between pause and resume and routes registration results
 * and error screens.
 */
public class RegisterFragment extends OverlayFragment {

    /**
     * Callback told about a successful registration before the success overlay is shown.
     */
    public interface OnRegisterListener {
        void onRegistrationSuccess();
    }

    /**
     * Assigned from a shared instance in the subclass's init_, before the view exists.
     */
    AuthenticationManager authenticationManager;

    CustomerAccountManager customerAccountManager;

    /**
     * Takes focus at submit time so that focus leaves the edit fields before validation.
     */
    View mainPanel;

    RegisterFormEditField fieldFirstName;

    RegisterFormEditField fieldLastName;

    RegisterFormEditField fieldEmail;

    RegisterFormEditField fieldPassword;

    Button registerButton;

    ViewGroup passwordInfoContainer;

    RegisterTitleButtonsView titleButtons;

    TermsAndConditionsCheckBoxView termsCheckBox;

    SCCheckBox letMeKnowCheckBox;

    SCTextViewWithCustomLinkStyle specialOffersLabel;

    ScrollView scrollView;

    /**
     * Built in setupValidators. Each one pairs a non-empty check with a content check for one
     * field.
     */
    private Validator firstNameValidator;
    private Validator lastNameValidator;
    private Validator emailValidator;
    private Validator passwordValidator;

    /**
     * Filled in onPause and written back in onResume. The password is never kept. savedEmail also
     * decides whether handleErrorResult opens anything.
     */
    String savedFirstName;
    String savedLastName;
    String savedEmail;
    CustomerDetails.Title savedTitle;

    /**
     * Passed on to the login and forgot-password overlays that handleErrorResult opens.
     */
    LoginFragment.LoginObserver loginObserver;
    OnRegisterListener registerListener;

	public void setLoginObserver(LoginFragment.LoginObserver observer){
		loginObserver = observer;
	}

    public void setOnRegisterListener(OnRegisterListener listener){
        registerListener = listener;
    }

    /**
     * Needs the field views to be bound already. The subclass calls it at the end of
     * onViewChanged.
     */
    void setupValidators(){
        fieldFirstName.getEditField().setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // MultiValidator combines the empty check and the character check. For an empty first
        // name, the message to expect is validation_error_first_name.
        firstNameValidator = new MultiValidator(new NonEmptyValidator(fieldFirstName.getEditField(),
                                                                      getString(R.string.validation_error_first_name)),
                                                               new AllowedCharsValidator(fieldFirstName.getEditField(),
                                                                                                        getString(R.string.validation_error_illegal_chars)));

        fieldLastName.getEditField().setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        lastNameValidator = new MultiValidator(new NonEmptyValidator(fieldLastName.getEditField(),
                                                                             getString(R.string.validation_error_last_name)),
                                                              new AllowedCharsValidator(fieldLastName.getEditField(),
                                                                                        getString(R.string.validation_error_illegal_chars)));

        fieldEmail.getEditField().setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        
        // Email input is capped at 100 characters.
        fieldEmail.setTextLimit(100);

        emailValidator = new MultiValidator(new NonEmptyValidator(fieldEmail.getEditField(),
                                                                           getString(R.string.validation_error_email)),
                                                             new EmailValidator(fieldEmail.getEditField(),
                                                                                                 getString(R.string.validation_error_email)));

        fieldPassword.getEditField().setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        passwordValidator = new MultiValidator(new NonEmptyValidator(fieldPassword.getEditField(),
                                                                              getString(R.string.validation_error_password)),
                                                                new PasswordValidator(fieldPassword.getEditField(),
                                                                                      getString(R.string.validation_error_password)));

        // Password input is capped at 30 characters.
        fieldPassword.setTextLimit(30);

        termsCheckBox.setNavigationProvider(getNavigationProvider());

        // The four personal-data edit fields are passed to appSeeUtils.markSensitive.
        appSeeUtils.markSensitive(fieldFirstName.getEditField(),
                                       fieldLastName.getEditField(),
                                       fieldEmail.getEditField(),
                                       fieldPassword.getEditField());
        
        // The special offers text link opens the privacy policy screen in a separate activity
        // started with FLAG_ACTIVITY_NEW_TASK.
        specialOffersLabel.setOnLinkClickListener(v -> {

			SingleFragmentActivity_.intent(getContext())
                    .fragmentBuilder(new SerializableFragmentBuilder(PrivacyPolicyFragment_.builder()))
					.flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
            return true;
        });

    }

    /**
     * Logs the screen, then writes the values saved in onPause back into the form. On the first
     * resume they are null, and setSelectedTitle(null) leaves no title chosen.
     */
    @Override
    public void onResume(){
        super.onResume();
		appSeeUtils.logScreen("register");
        fieldFirstName.setText(savedFirstName);
        fieldLastName.setText(savedLastName);
        fieldEmail.setText(savedEmail);
        titleButtons.setSelectedTitle(savedTitle);
        // The password is cleared each time, so it must be typed again after the form was paused.
        fieldPassword.setText("");
    }

	/**
     * Validates the field and updates the UI. Returns whether the field was valid.
     * @param field The field
     * @param validator The validator
     * @return Whether the field was valid
     */
    private boolean validateField(RegisterFormEditField field, Validator validator){

        boolean valid = true;

        if(validator.isValid()){
            // Only clears when the field shows an error, so a valid field that had no error is
            // left untouched.
            if(field.isHasError()) field.clearError();
        } else {
            valid = false;
            field.setValidationError(validator.getErrorMessage());
        }

        return valid;
    }

    /**
     * Checks every input in form order and returns true only if all pass. It also updates the
     * error UI for each input and scrolls to the first failing one.
     */
    private boolean validateForm(){

        boolean isTitleSelected = titleButtons.isTitleSelected();
        boolean isFormValid = isTitleSelected;
        boolean isFirstNameValid = validateField(fieldFirstName, firstNameValidator);
        // Uses non-short-circuit & so every validator still runs and marks its field. For example,
        // with no title and a bad email, both show errors and the result is false.
        isFormValid = isFormValid & isFirstNameValid;
        boolean isLastNameValid = validateField(fieldLastName, lastNameValidator);
        isFormValid = isFormValid & isLastNameValid;
        boolean isEmailValid = validateField(fieldEmail, emailValidator);
        isFormValid = isFormValid & isEmailValid;
        boolean isPasswordValid = validateField(fieldPassword, passwordValidator);
        // The password hint box gets a red stroke on failure and a light grey one on success, so a
        // corrected password clears the red.
        if (isPasswordValid) {
            passwordInfoContainer.setBackgroundResource(R.drawable.background_button_rounded_bottom_stroke_light_grey);
        } else {
            passwordInfoContainer.setBackgroundResource(R.drawable.background_button_rounded_bottom_stroke_red);
        }
        isFormValid = isFormValid & isPasswordValid;
        boolean isTermsAccepted = termsCheckBox.isTermsAccepted();
        isFormValid = isFormValid & isTermsAccepted;

        // Focus goes only to the first failure in this order. With an empty first name and an
        // invalid email, the first name is focused.
        if(!isTitleSelected) {
            focusOnError(titleButtons);
        } else if(!isFirstNameValid) {
            focusOnError(fieldFirstName);
        } else if(!isLastNameValid) {
            focusOnError(fieldLastName);
        } else if(!isEmailValid) {
            focusOnError(fieldEmail);
        } else if(!isPasswordValid) {
            focusOnError(fieldPassword);
        } else if(!isTermsAccepted) {
            focusOnError(termsCheckBox);
        }
        return isFormValid;
    }

    /**
     * The scroll target is the view that failed.
     */
    private void focusOnError(View view) {
        // Scroll the form to the failing view, then let the view announce its error
        // if it supports that.
        scrollView.requestChildFocus(view, view);
        if(view instanceof ErrorFocusable) {
            ((ErrorFocusable) view).focusError();
        }
    }

    @Override
    public String getAnalyticsScreenName() { return getString(R.string.register_page_analytics_screenname_tag); }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Bound to the register button. This validates and opens the email confirmation step; the
     * account is not created here.
     */
    void submitRegistration(){
        // mainPanel is null after onDestroyView, so a click that comes in then does nothing.
        if(mainPanel != null){
            mainPanel.requestFocus();
            if(validateForm()) {
				// Sends the signup event with the entered details and terms state before the
				// confirmation screen opens.
				getBrivivelTagManager().sendTag("signupClickEvent", BrivivelTagManager.Tag.builder()
																										   .tagName(getGoogleTagName())
																										   .email(fieldEmail.getText())
																										   .firstName(fieldFirstName.getText())
																										   .lastName(fieldLastName.getText())
																										   .termsAccepted(termsCheckBox.isTermsAccepted() ? "true" : "false")
																										   .build());
                analyticsAppsFlyerManager.sendTag("signupClickEvent", null);
				openEmailConfirmation();
            }
        }
	}


	/**
	 * Hides the keyboard, then starts the confirmation screen for request code 1030 with the
	 * current email. The subclass's onActivityResult routes the result to
	 * onEmailConfirmationResult.
	 */
	private void openEmailConfirmation() {
		hideKeyboard(fieldEmail);
		EMailConfirmationFragment_.FragmentBuilder_ builder_ = EMailConfirmationFragment_.builder().email(fieldEmail.getText());
		SingleFragmentActivity_.intent(this).fragmentBuilder(new SerializableFragmentBuilder(builder_)).startForResult(1030);
	}

	/**
	 * Called with is_email_approved and extra_email from the confirmation result. A missing result
	 * arrives as false and null and is ignored.
	 */
	void onEmailConfirmationResult(boolean isAccepted, String email) {
		// isAdded stops work when the fragment is no longer attached to its activity.
		if (!TextUtils.isEmpty(email) && isAccepted && isAdded()) {
			// The returned email replaces the field text, so the address used below is the one the
			// user confirmed. The form is then validated again because that text may have changed.
			if (fieldEmail != null) fieldEmail.setText(email);
			//submit register again if confirmed email
			if (validateForm()) registerAccount();
		}
	}

    /**
     * Reads the form, calls registerUser and branches on its response. The subclass runs this on a
     * background executor, so registerUser may block.
     */
    void registerAccount() {
        String password = fieldPassword.getText();
        String email = fieldEmail.getText();
        CustomerDetails details = CustomerDetails.aNewInstance().setTitle(titleButtons.getSelectedTitle())
                                                                            .setFirstName(fieldFirstName.getText())
                                                                            .setLastName(fieldLastName.getText())
                                                                            .setEmailAddress(email)
                                                                            .setPassword(password)
                                                                            .setSpecialOffers(letMeKnowCheckBox.isChecked())
                                                                            .build();

        OperationResponse registerResult = customerAccountManager.registerUser(details, termsCheckBox.isTermsAccepted());

        if (registerResult.success()){
            // Signs in with the same email and password used to register before the success
            // overlay is shown.
            authenticationManager.authenticateUser(email, password);
            onAccountCreated();
        } else if (registerResult.getError() != null && registerResult.getError().isClientError()) {
            // The client has problems authenticating with the service
            showError(ErrorCodes.ErrorGroup.clientCredentialsGrant, registerResult.getError().getId(), registerResult.getError().getDescription());
        } else {
            // Covers both failed responses with an error and responses with a null error;
            // showRegistrationError handles each.
            showRegistrationError(registerResult.getError());
        }
    }

    /**
     * Picks the error screen: "CAB2" opens the already-registered screen for request code 1031,
     * other ids go to the customerAccount group, and a null error or null id shows the network
     * problem message under the code "Timeout".
     */
    void showRegistrationError(ErrorInfo error) {
        if (error != null){

            if(error.getDescription() != null){
                Log.i(classCanonicalName, "displayError: registration error:" + error.getDescription());
            }

            String errorCode = error.getId();
            if ((errorCode != null) && (errorCode.equals("CAB2"))){
                //Special error where email is already registered
				SingleFragmentActivity_.intent(this)
                        .fragmentBuilder(new SerializableFragmentBuilder(EmailAlreadyRegisteredFragment_.builder().email((fieldEmail != null) ? fieldEmail.getText() : "")))
						.startForResult(1031);

            } else if(errorCode != null) {
                // Customer Account error
                showError(ErrorCodes.ErrorGroup.customerAccount, errorCode, error.getDescription());
            } else {
                showError(ErrorCodes.ErrorGroup.defaultGroup, "Timeout", getContext().getResources().getString(R.string.error_network_problem));
            }
        } else {
            // The server couldn't be reached
            showError(ErrorCodes.ErrorGroup.defaultGroup, "Timeout", getString(R.string.error_network_problem));
        }
    }

    /**
     * Handles the result of the already-registered screen. Result 1032 opens login and 1033 opens
     * forgot password, each prefilled with savedEmail and given the same login observer.
     */
    void handleErrorResult(int resultCode) {
        // savedEmail comes from onPause. If it was never saved, any result code is ignored.
        if (savedEmail != null){
            if (resultCode == 1032) {
				LoginFragment fragment = LoginFragment_.builder().email(savedEmail).build();
				fragment.setLoginObserver(loginObserver);
                showChildOverlay(fragment);

            } else if(resultCode == 1033){
				ForgotPasswordFragment fragment = ForgotPasswordFragment_.builder().email(savedEmail).build();
				fragment.setLoginObserver(loginObserver);
                showChildOverlay(fragment);
            }
        }
    }

    /**
     * The listener is called before the overlay is shown. It must have been set through
     * setOnRegisterListener before registration finishes.
     */
    void onAccountCreated(){
        registerListener.onRegistrationSuccess();
        showChildOverlay(OperationSuccessFragment_.builder().tagName("accountCreatedAlert").message(getString(R.string.account_created_successfully)).build());
    }

    /**
     * Delegates to the activity's back handling; bound to the back button by the subclass.
     */
    void goBack(){
        getActivity().onBackPressed();
    }

    /**
     * Saves the title, names and email so that onResume can restore them. The password is left out
     * on purpose, and onResume clears it.
     */
    @Override
    public void onPause(){
        super.onPause();
        hideKeyboard(getActivity().getCurrentFocus());

        savedFirstName = fieldFirstName.getText();
        savedLastName = fieldLastName.getText();
        savedEmail = fieldEmail.getText();
        savedTitle = titleButtons.getSelectedTitle();
    }

    @Override
    public boolean isRootOverlay(){
        return true;
    }
}
