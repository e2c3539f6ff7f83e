/*
 * Lets the user request a password-reset email for an address and moves to the email-sent screen
 * when the request succeeds. submitForm validates the form, disables the submit button and hands
 * the typed address to requestPasswordReset. That method calls the account manager and then either
 * opens the sent screen or shows the error. showError is the one place in these classes that
 * enables the button again. ForgotPasswordFragment_ fills email and fromConfirmScreen from the
 * fragment arguments, runs the request on a background thread and posts both result methods back
 * to the UI thread.
 */
package com.sydera.views.account;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.sydera.logic.CustomerAccountManager;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.errorcodes.ErrorCodes;

public class ForgotPasswordFragment extends BaseFormWithEmailFragment {

    /**
     * Address from the fragment arguments. It prefills the email field and is passed to the login
     * screen built in showEmailSentScreen; nothing in this class updates it from what the user
     * types.
     */
    String email;

    Button submitButton;

    TextView errorText2;

    CustomerAccountManager accountManager;

    /**
     * True when opened from the confirm-password screen. showEmailSentScreen uses it to decide
     * whether a back press runs first, and forwards it to the sent screen.
     */
    boolean fromConfirmScreen = false;

    /**
     * Handed on to the LoginFragment built in showEmailSentScreen, so a login completed after the
     * reset still notifies the same listener.
     */
    LoginFragment.LoginObserver loginObserver;

    public void setLoginObserver(LoginFragment.LoginObserver loginObserver) {
        this.loginObserver = loginObserver;
    }

    @Override
    void setupEmailField(){
        super.setupEmailField();
        // Prefills only when an address came in through the arguments; otherwise the field keeps
        // whatever the base setup left.
        if(email != null){
            emailField.setText(email);
        }
        appSeeUtils.markSensitive(emailField);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("pwReset");
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(emailField);
    }

    @Override
    protected void initExtraViews() {

        emailField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    // Done on the keyboard toggles the soft keyboard and submits. Returning false
                    // lets the editor's default handling still run.
                    inputMethodManager.toggleSoftInputFromWindow(emailField.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    submitForm();
                }
                return false;
            }
        });
    }

    void submitForm(){
        emailPanel.requestFocus();
        if(isValidForm()){
            // Disabled so repeated taps cannot send a second request. Only showError enables it
            // again, so after a success it stays off.
            submitButton.setEnabled(false);
            requestPasswordReset(emailField.getText().toString());
        }
    }

    void requestPasswordReset(String email){
        OperationResponse response = accountManager.sendForgottenPasswordEmail(email);
        if(response.success()){
            showEmailSentScreen();
        }
        else{
            // For client errors, the description is replaced by the message errorManager returns
            // for the clientCredentialsGrant group, the error id and the original description;
            // other errors keep their own text.
            if(response.getError() != null && response.getError().isClientError()) {
                String message = errorManager.getErrorMessage(ErrorCodes.ErrorGroup.clientCredentialsGrant, response.getError().getId(), response.getError().getDescription());
                response.getError().setDescription(message);
            }
            // A null error also reaches showError, which then shows an empty message.
            showError(response.getError());
        }
    }

    void showError(ErrorInfo errorInfo){
        submitButton.setEnabled(true);
        errorText2.setText(errorInfo != null ? errorInfo.getDescription() : "");
        errorText2.setVisibility(View.VISIBLE);
    }

    void showEmailSentScreen(){
        ForgotPasswordEmailSentFragment fragment = ForgotPasswordEmailSentFragment_.builder().setFromConfirmPasswordScreen(fromConfirmScreen).build();
        fragment.setOnForgotPassworListener(new ForgotPasswordEmailSentFragment.OnForgotPassworListener() {
            @Override
            public void onGoBackRequested() {
                LoginFragment loginFragment = LoginFragment_.builder().withEmail(email).build();
                loginFragment.setLoginObserver(loginObserver);
                showChildOverlay(loginFragment);
            }
        });

        // When coming from the confirm-password screen, the activity handles a back press first,
        // and the sent screen is then shown as a child overlay.
        if(fromConfirmScreen){
            getActivity().onBackPressed();
        }

        showChildOverlay(fragment);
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
