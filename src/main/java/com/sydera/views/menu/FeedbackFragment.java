/*
 * Collects a passenger's feedback about a bus or tram journey and submits it. initValidators must
 * run before any submit, because it builds the validators that isFormValid uses, sets the input
 * types and picks question labels from the superTram flag. Each answer button goes through
 * toggleOption, which keeps at most one choice per question and records whether an answer is
 * currently selected. On submit, the name, email and vehicle fields are checked, the button is
 * locked and a progress view is shown. sendFeedback then works out a content area code from the
 * user's location, an operator code and cached dynamic settings, and sends a FeedbackQuery. On
 * success the screen closes and a confirmation appears; every failure path re-enables submit and
 * reports an error.
 */
package com.sydera.views.menu;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.sydera.R;
import com.sydera.logic.LostPropertyFeedbackManager;
import com.sydera.logic.LostPropertyFeedbackManager_;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.OperatorsManagerDB;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.model.feedbackandlostproperties.FeedbackQuery;
import com.sydera.model.secureapi.DynamicSettingsResponse;
import com.sydera.views.account.ErrorFocusable;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.OperationSuccessFragment_;
import com.sydera.views.common.component.SCBlueButtonWithSelector;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.field.BaseFormEditField;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.MoreLinesField;
import com.sydera.views.menu.privacypolicy.PrivacyPolicyFragment_;
import com.sydera.views.validation.AllowedCharsValidator;
import com.sydera.views.validation.EmailValidator;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.Validator;

public class FeedbackFragment extends BaseFragmentWithTopBar {
    /**
     * Picks tram or bus wording in updateQuestionTexts, and is passed to the operator-code lookup
     * in sendFeedback.
     */
    boolean superTram;

    View progressView;

    FormEditField nameField;

    FormEditField emailField;

    MoreLinesField whichBusField;

    SCTextView cleanQuestionText;

    SCBlueButtonWithSelector quiteCleanButton;

    SCBlueButtonWithSelector veryCleanButton;

    SCBlueButtonWithSelector dirtyButton;

    SCTextView onTimeQuestionText;

    SCBlueButtonWithSelector veryPoliteButton;

    SCBlueButtonWithSelector politeButton;

    SCBlueButtonWithSelector notPoliteButton;

    SCBlueButtonWithSelector onTimeButton;

    SCBlueButtonWithSelector fewMinutesLateButton;

    SCBlueButtonWithSelector veryLateButton;

    SCBlueButtonWithSelector tooExpensiveButton;

    SCBlueButtonWithSelector reasonableButton;

    SCBlueButtonWithSelector goodValueButton;

    SCTextView mentionQuestionText;

    SCBlueButtonWithSelector yesButton;

    SCBlueButtonWithSelector noButton;

    SCBlueButtonWithSelector submitButton;

    MoreLinesField commentsField;

    SCTextViewWithCustomLinkStyle privacyPolicyLink;

    /**
     * The first field that failed in the latest isFormValid pass, or null when all passed;
     * focusFirstError reads it.
     */
    View firstErrorField;

    /**
     * Assigned in initValidators; isFormValid would throw on null if submit ran before that.
     */
    private Validator nameValidator;
    private Validator emailValidator;
    private Validator whichBusValidator;

    OperatorsManagerDB operatorsManager;

    SecureUserInfoManager secureUserInfoManager;

    MobileSecureApiManager mobileSecureApiManager;

    OpcoCodeSpecialCaseHandler opcoCodeHandler;

    /**
     * Last answer chosen for each question. The value is kept even after the answer is deselected,
     * so the matching *Changed flag decides whether it is sent.
     */
    FeedbackQuery.CleanBusEnum cleanBus;
    FeedbackQuery.DriverPoliteEnum driverPolite;
    FeedbackQuery.BusOnTimeEnum busOnTime;
    FeedbackQuery.FaresGoodValueEnum faresGoodValue;
    FeedbackQuery.WillSeeAgainEnum willSeeAgain;

    /**
     * True only while an answer button of that question is selected; sendFeedback sends null for
     * any question whose flag is false.
     */
    boolean cleanChanged, politeChanged, onTimeChanged, faresChanged, seeAgainChanged;

    @Override
    public String getTitle() {
        return getString(R.string.feedback);
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen("feedback");
        sendOpenScreenTag();
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    void initValidators() {
        // Refreshes the action bar before the form is configured, using the fragment's navigation
        // provider.
        getNavigationProvider().updateActionBar();

        // Person-name text without suggestions, so the keyboard does not autocorrect names.
        nameField.getEditField().setInputType(
                InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PERSON_NAME |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Name must be non-empty and pass the allowed-character check, in that order, each with
        // its own message.
        nameValidator = new MultiValidator(new NonEmptyValidator(nameField.getEditField(), getString(R.string.validation_error_name)),
                new AllowedCharsValidator(nameField.getEditField(), getString(R.string.validation_error_illegal_chars)));

        emailField.getEditField().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS |
                InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Email uses the same error message for an empty value and a bad format.
        emailValidator = new MultiValidator(new NonEmptyValidator(emailField.getEditField(), getString(R.string.validation_error_email)),
                new EmailValidator(emailField.getEditField(), getString(R.string.validation_error_email)));

        // The vehicle field only has to be non-empty; its content is free text.
        whichBusValidator = new MultiValidator(new NonEmptyValidator(whichBusField.getEditField(), getString(R.string.validation_error_which_bus)));

        updateQuestionTexts();

        // Opens the privacy policy in a separate single-fragment activity rather than inside this
        // screen's navigation.
        privacyPolicyLink.setOnLinkClickListener(v -> {
            SingleFragmentActivity_.intentFor(getContext())
                    .fragmentBuilder(new SerializableFragmentBuilder(PrivacyPolicyFragment_
                            .newBuilder())).start();
            return true;
        });
    }

    private void updateQuestionTexts() {
        // Also sets the vehicle field's title, so the same form layout serves both trams and
        // buses.
        if (superTram) {
            cleanQuestionText.setText(R.string.was_the_super_tram_clean);
            onTimeQuestionText.setText(R.string.was_the_super_tram_on_time);
            mentionQuestionText.setText(R.string.super_tram_please_mention_your___);
            whichBusField.setTitleText(getString(R.string.which_super_tram_did_you_travel_on));
        } else {
            cleanQuestionText.setText(R.string.was_the_bus_clean);
            onTimeQuestionText.setText(R.string.was_the_bus_on_time);
            mentionQuestionText.setText(R.string.please_mention_your___);
            whichBusField.setTitleText(getString(R.string.which_bus_did_you_travel_on));
        }
    }

    private boolean isFormValid() {
        // Cleared first so a field that failed on an earlier submit is not focused after it has
        // been fixed.
        firstErrorField = null;
        // Uses non-short-circuit & so all three fields are checked and show their errors at once.
        // If email and vehicle are both invalid, both get errors and firstErrorField ends as the
        // email field, since it is checked first.
        return validateField(nameField, nameValidator) &
                validateField(emailField, emailValidator) &
                validateField(whichBusField, whichBusValidator);
    }

    private boolean validateField(BaseFormEditField field, Validator validator) {
        if (!validator.isValid()) {
            field.setValidationError(validator.getErrorMessage());
            // Only the first failure in check order is kept, which is the one focused afterwards.
            if (firstErrorField == null) {
                firstErrorField = field;
            }
            return false;
        } else {
            // Clears the error only if one is shown, so valid fields are not touched on each
            // submit.
            if (field.hasValidationError()) {
                field.clearValidationError();
            }
            return true;
        }
    }

    /**
     * Each answer handler passes its own button to toggleOption, which finds the question from the
     * button id.
     */
    void btnVeryClean() {
        toggleOption(veryCleanButton);
    }

    void btnQuiteClean() {
        toggleOption(quiteCleanButton);
    }

    void btnDirty() {
        toggleOption(dirtyButton);
    }

    void btnVeryPolite() {
        toggleOption(veryPoliteButton);
    }

    void btnPolite() {
        toggleOption(politeButton);
    }

    void btnNotPolite() {
        toggleOption(notPoliteButton);
    }

    void btnOnTime() {
        toggleOption(onTimeButton);
    }

    void btnAFewMinutesLate() {
        toggleOption(fewMinutesLateButton);
    }

    void btnVeryLate() {
        toggleOption(veryLateButton);
    }

    void btnGoodValue() {
        toggleOption(goodValueButton);
    }

    void btnReasonable() {
        toggleOption(reasonableButton);
    }

    void btnTooExpensive() {
        toggleOption(tooExpensiveButton);
    }

    void btnYes() {
        toggleOption(yesButton);
    }

    void btnNo() {
        toggleOption(noButton);
    }

    // Each question works like a radio group that can be cleared again;
    // the *Changed flag records whether an answer is currently selected.
    private void toggleOption(SCBlueButtonWithSelector buttonWithSelector) {
        // Read before any state changes: it is the button's state before this tap and decides
        // whether the tap selects or deselects.
        boolean selected = buttonWithSelector.isSelected();
        // Each case sets the *Changed flag to the opposite of the previous state, flips the tapped
        // button, clears the other buttons of the same question and stores its enum. Example: with
        // nothing selected, tapping Very Clean gives cleanChanged true and cleanBus VeryClean.
        // Tapping it again gives cleanChanged false; cleanBus stays VeryClean but is sent as null.
        // Tapping Dirty after Very Clean clears Very Clean, selects Dirty and sets cleanBus to
        // Dirty.
        switch (buttonWithSelector.getId()) {
            case R.id.btnVeryClean:
                cleanChanged = !veryCleanButton.isSelected();
                veryCleanButton.setSelected(!selected);
                quiteCleanButton.setSelected(false);
                dirtyButton.setSelected(false);
                cleanBus = FeedbackQuery.CleanBusEnum.VeryClean;
                break;
            case R.id.btnQuiteClean:
                cleanChanged = !quiteCleanButton.isSelected();
                veryCleanButton.setSelected(false);
                quiteCleanButton.setSelected(!selected);
                dirtyButton.setSelected(false);
                cleanBus = FeedbackQuery.CleanBusEnum.QuiteClean;
                break;
            case R.id.btnDirty:
                cleanChanged = !dirtyButton.isSelected();
                veryCleanButton.setSelected(false);
                quiteCleanButton.setSelected(false);
                dirtyButton.setSelected(!selected);
                cleanBus = FeedbackQuery.CleanBusEnum.Dirty;
                break;
            case R.id.btnVeryPolite:
                politeChanged = !veryPoliteButton.isSelected();
                veryPoliteButton.setSelected(!selected);
                politeButton.setSelected(false);
                notPoliteButton.setSelected(false);
                driverPolite = FeedbackQuery.DriverPoliteEnum.VeryPolite;
                break;
            case R.id.btnPolite:
                politeChanged = !politeButton.isSelected();
                veryPoliteButton.setSelected(false);
                politeButton.setSelected(!selected);
                notPoliteButton.setSelected(false);
                driverPolite = FeedbackQuery.DriverPoliteEnum.Polite;
                break;
            case R.id.btnNotPolite:
                politeChanged = !notPoliteButton.isSelected();
                veryPoliteButton.setSelected(false);
                politeButton.setSelected(false);
                notPoliteButton.setSelected(!selected);
                driverPolite = FeedbackQuery.DriverPoliteEnum.NotPolite;
                break;
            case R.id.btnOnTime:
                onTimeChanged = !onTimeButton.isSelected();
                onTimeButton.setSelected(!selected);
                fewMinutesLateButton.setSelected(false);
                veryLateButton.setSelected(false);
                busOnTime = FeedbackQuery.BusOnTimeEnum.OnTime;
                break;
            case R.id.btnAFewMinutesLate:
                onTimeChanged = !fewMinutesLateButton.isSelected();
                onTimeButton.setSelected(false);
                fewMinutesLateButton.setSelected(!selected);
                veryLateButton.setSelected(false);
                busOnTime = FeedbackQuery.BusOnTimeEnum.AFewMinutesLate;
                break;
            case R.id.btnVeryLate:
                onTimeChanged = !veryLateButton.isSelected();
                onTimeButton.setSelected(false);
                fewMinutesLateButton.setSelected(false);
                veryLateButton.setSelected(!selected);
                busOnTime = FeedbackQuery.BusOnTimeEnum.VeryLate;
                break;
            case R.id.btnGoodValue:
                faresChanged = !goodValueButton.isSelected();
                goodValueButton.setSelected(!selected);
                reasonableButton.setSelected(false);
                tooExpensiveButton.setSelected(false);
                faresGoodValue = FeedbackQuery.FaresGoodValueEnum.GoodValue;
                break;
            case R.id.btnReasonable:
                faresChanged = !reasonableButton.isSelected();
                goodValueButton.setSelected(false);
                reasonableButton.setSelected(!selected);
                tooExpensiveButton.setSelected(false);
                faresGoodValue = FeedbackQuery.FaresGoodValueEnum.Reasonable;
                break;
            case R.id.btnTooExpensive:
                faresChanged = !tooExpensiveButton.isSelected();
                goodValueButton.setSelected(false);
                reasonableButton.setSelected(false);
                tooExpensiveButton.setSelected(!selected);
                faresGoodValue = FeedbackQuery.FaresGoodValueEnum.TooExpensive;
                break;
            case R.id.btnYes:
                seeAgainChanged = !yesButton.isSelected();
                yesButton.setSelected(!selected);
                noButton.setSelected(false);
                willSeeAgain = FeedbackQuery.WillSeeAgainEnum.Yes;
                break;
            case R.id.btnNo:
                seeAgainChanged = !noButton.isSelected();
                yesButton.setSelected(false);
                noButton.setSelected(!selected);
                willSeeAgain = FeedbackQuery.WillSeeAgainEnum.No;
                break;
        }
    }

    void submitButton() {
        // Hides the keyboard before validating so any error messages and the focused field are not
        // covered.
        hideKeyboard(nameField);
        if (isFormValid()) {
            // Disables and makes the button unclickable so a second tap cannot send the same
            // feedback twice while the request runs.
            if (submitButton.isEnabled()) {
                submitButton.setEnabled(false);
                submitButton.setClickable(false);
            }
            // Swaps the submit button for the progress view; sendFeedback turns this off again on
            // every path.
            setLoading5(true);
            sendFeedback();
        } else {
            // Invalid form: nothing is sent and the button stays enabled, so the user can fix the
            // fields and retry.
            focusFirstError();
        }
    }

    private void focusFirstError() {
        if (firstErrorField != null) {
            // Asks the field's parent to make this field its focused child.
            firstErrorField.getParent().requestChildFocus(firstErrorField, firstErrorField);
            // Fields that implement ErrorFocusable can also focus their own error display.
            if (firstErrorField instanceof ErrorFocusable) {
                ((ErrorFocusable) firstErrorField).focusError();
            }
        }
    }

    /**
     * Called on each failure path of sendFeedback so the user can retry after the button was
     * locked in submitButton.
     */
    void enableSubmitButton() {
        submitButton.setEnabled(true);
        submitButton.setClickable(true);
    }

    void sendFeedback() {
        // Cached dynamic settings map an operator code to a feedback content area code.
        DynamicSettingsResponse dynamicSettingsResponse = mobileSecureApiManager.getDynamicSettingsFromCache();

        // Lookup chain: ticket area code from location, then operator code for that area and
        // vehicle type, then content area code. Each blank or null result stops the send with its
        // own message.
        String ticketAreaCode = secureUserInfoManager.getTicketAreaCodeFromMyLocation();
        // A code that is blank after trimming counts as missing, same as null.
        if (ticketAreaCode != null && !ticketAreaCode.trim().equals("")) {
            String opcoCode = opcoCodeHandler.getOpcoCode(superTram, ticketAreaCode);
            if (opcoCode != null && !opcoCode.trim().equals("")) {
                // Only null counts as missing here; an empty content area code would still be
                // sent.
                String contentAreaCode = dynamicSettingsResponse.getFeedbackCode(opcoCode);
                if (contentAreaCode != null) {
                    LostPropertyFeedbackManager lostPropertyFeedbackManager = LostPropertyFeedbackManager_.getInstance(getContext());
                    // Unanswered questions become null via their *Changed flags, and comments are
                    // sent only when non-empty, otherwise null.
                    FeedbackQuery query = new FeedbackQuery(
                            contentAreaCode,
                            nameField.getText(),
                            emailField.getText(),
                            whichBusField.getText(),
                            cleanChanged ? cleanBus : null,
                            politeChanged ? driverPolite : null,
                            onTimeChanged ? busOnTime : null,
                            faresChanged ? faresGoodValue : null,
                            seeAgainChanged ? willSeeAgain : null,
                            !TextUtils.isEmpty(commentsField.getText()) ? commentsField.getText() : null);
                    // The network call's result decides the path: success closes the screen,
                    // failure re-enables submit and shows a network-error toast.
                    if (lostPropertyFeedbackManager.sendFeedback(query).success()) {
                        finishAfterSend();
                    } else {
                        enableSubmitButton();
                        showToastResource(R.string.error_network_problem);
                    }
                } else {
                    enableSubmitButton();
                    showToastResource(R.string.no_content_area_code_for_this_location_in_dynamic_settings);
                }
            } else {
                enableSubmitButton();
                showToastResource(R.string.no_opcocode_for_area_code_cannot_download_opcode);
            }
        } else {
            // A missing location is the one failure shown as an overlay alert rather than a toast,
            // asking the user to set a location.
            enableSubmitButton();
            getNavigationProvider().displayOverlay(
                    BlueErrorAlertFragment_.builder().message(getContext().getString(R.string.please_set_location))
                            .alertTag("noFeedbackLocationAlert")
                            .build(),
                    true);
        }
        // Runs after every branch above, so the progress view is always hidden once sendFeedback
        // returns.
        setLoading5(false);
    }

    void finishAfterSend() {
        // Leaves the feedback screen first, then shows the success overlay with its "message sent"
        // text. The submit button is not re-enabled on this path.
        getActivity().onBackPressed();
        getNavigationProvider().displayOverlay(
                OperationSuccessFragment_.builder().message(getString(R.string.message_sent))
                        .alertTag("messageSentAlert")
                        .build(), false);
    }

    protected void setLoading5(boolean isLoading) {
        // INVISIBLE rather than GONE keeps both views' layout space, so the form does not shift
        // while loading.
        submitButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        progressView.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }
}
