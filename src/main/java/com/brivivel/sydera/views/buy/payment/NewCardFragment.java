/*
 * Collects a new payment card and a billing address, validates them, and hands them to
 * SCBraintreeActivity for processing. Validators and input filters are built in onViewCreated;
 * fields are checked inline on focus changes and all together in validateForm when the pay button
 * is clicked. submitWithSelectedAddress then sends either the chosen saved address or the manually
 * entered one to startBraintreeCheckout. Saved addresses load in the background on every onResume,
 * and the postcode finder, saved-address chooser, card scanner, leave confirmation and checkout
 * all report back through onActivityResult, keyed by request code. Field values are copied into
 * plain fields in onPause, written to the Bundle in onSaveInstanceState, read back in restoreState
 * and pushed into the views again in onResume.
 */
package com.brivivel.sydera.views.buy.payment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.appsflyer.R;
import com.braintreepayments.api.Card;
import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.logic.CardIODataFormatter;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.PCAPredictServiceRepository;
import com.brivivel.sydera.model.braintreepayment.SCBraintreeError;
import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.model.pcapredict.PCAAddress;
import com.brivivel.sydera.model.pcapredict.PCARetrievedAddress;
import com.brivivel.sydera.utils.ResUtilsKt;
import com.brivivel.sydera.views.account.ErrorFocusable;
import com.brivivel.sydera.views.account.ManualAddressView;
import com.brivivel.sydera.views.account.MyAccountFindAddressFragment;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar;
import com.brivivel.sydera.views.buy.MyBasketActivity;
import com.brivivel.sydera.views.buy.braintreepayments.SCBraintreeActivity;
import com.brivivel.sydera.views.common.accessibility.AccessibilityClickInterceptingDelegate;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCCheckBox;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SpaceSpan;
import com.brivivel.sydera.views.field.CvvFormEditField;
import com.brivivel.sydera.views.field.FormCardNumberField;
import com.brivivel.sydera.views.field.FormEditExpiryDateField;
import com.brivivel.sydera.views.field.FormEditField;
import com.brivivel.sydera.views.field.FormEditHalfField;
import com.brivivel.sydera.views.field.SimpleTextWatcher;
import com.brivivel.sydera.views.field.SpinnerForm;
import com.brivivel.sydera.views.validation.AllowedCharsValidator;
import com.brivivel.sydera.views.validation.AmexCardValidation;
import com.brivivel.sydera.views.validation.LengthValidator;
import com.brivivel.sydera.views.validation.LuhnAlgorithmValidator;
import com.brivivel.sydera.views.validation.MultiValidator;
import com.brivivel.sydera.views.validation.NonEmptyExpiryDateFieldValidator;
import com.brivivel.sydera.views.validation.NonEmptySpinnerValidator;
import com.brivivel.sydera.views.validation.NonEmptyValidator;
import com.brivivel.sydera.views.validation.PostCodeValidator;
import com.brivivel.sydera.views.validation.Validator;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.List;

import org.parceler.Parcels;

/**
 * Fragment with a top bar whose address section has two mutually exclusive check boxes, saved
 * address and new address. Most of the state below tracks which of the two is active and what has
 * been typed into each.
 */
public class NewCardFragment extends BaseFragmentWithTopBar {

	public static String logTag = "NewCardFragment";

	/**
	 * Validators are built once in setUpValidator and shared by the inline focus checks and
	 * validateForm. They are null until onViewCreated has run.
	 */
	private Validator cardNumberValidator;
	private Validator cardholderNameValidator;
	private Validator expiryValidator;
	private Validator cvvValidator;
	private Validator addressSpinnerValidator;
	private Validator postCodeValidator;
	private Validator firstNameValidator;
	private Validator lastNameValidator;
	/**
	 * Unlike the others, this one is not an error gate: showAmexWarning opens its dialog when it
	 * reports valid, and validateForm never consults it.
	 */
	private Validator amexCardValidator;

	/**
	 * Positions after which a gap is marked in the card number. applyCardNumberSpacing marks the
	 * characters at index 3, 7 and 11, so a 16-digit number shows as four groups of four.
	 */
	private static final int[] spaceIndices = new int[]{4, 8, 12};

	public static NewCardFragment newInstance() {
		return new NewCardFragment();
	}

	/**
	 * Set by getComponent().inject in onAttach. customerAccountManager and pcaPredictRepository
	 * are called on the io scheduler through fromCallable, and braintreePaymentManager is
	 * refreshed after a successful checkout.
	 */
	CustomerAccountManager customerAccountManager;
	PCAPredictServiceRepository pcaPredictRepository;
	BraintreePaymentManager braintreePaymentManager;

	private FormEditField cardholderNameField;
	private FormEditField firstNameField;
	private FormEditField lastNameField;
	private SCTextView cardNumberErrorView;
	private FormCardNumberField cardNumberField;
	private FormEditHalfField postCodeField;
	private FormEditExpiryDateField expiryDateField;
	private SpinnerForm addressSpinner;
	private CvvFormEditField cvvField;
	private LinearLayout manualAddressLayout;
	private RelativeLayout billingAddressLayout;
	private LinearLayout newAddressLayout;
	private SCCheckBox saveAddressCheckBox;
	private LinearLayout enterManualAddressLayout;
	private SCCheckBox savedAddressCheckBox;
	private SCCheckBox newAddressCheckBox;
	private SCButton submitButton;
	private SCTextView addressHintText;
	private ManualAddressView manualAddressView;
	/**
	 * The saved address that submitWithSelectedAddress sends when the saved box is checked. It
	 * defaults to the first loaded address and then follows the spinner. selectedAddressPosition
	 * survives recreation through the Bundle and is reapplied to the spinner once addresses load.
	 */
	private CustomerAddress selectedAddress = null;
	private int selectedAddressPosition = 0;
	private ScrollView scrollView;

	//state saving data
	private String savedCardNumber;
	/**
	 * Copies of the field contents taken in onPause, saved to the Bundle and put back into the
	 * views in onResume. clearManualAddressFields nulls the name and postcode copies when the
	 * saved address is chosen.
	 */
	private String savedCardName;
	private String savedExpiryDateMM;
	private String savedExpiryDateYY;
	private String savedCvvNumber;
	private String savedFirstName;
	private String lastName;
	private String postCode;
	private CustomerAddress manualAddress;
	private boolean enterNewAddressSelected;
	/**
	 * While true, showManualAddressIfUnlocked leaves the manual address layout as it is. It is set
	 * after a postcode lookup fills the address and when a restored spinner position is reapplied.
	 * It is cleared by unlockManualAddress and onSavedAddressChecked.
	 */
	boolean addressManualLocked = false;
	/**
	 * First view that failed in the current validation pass. validateForm resets it, and
	 * focusFirstError uses it.
	 */
	private View firstErrorView;
	/**
	 * Limits scrollToView to one scroll per validation pass, so the screen lands on the earliest
	 * failing field rather than the last.
	 */
	private boolean scrolledToError = false;
	/**
	 * Becomes true only after the leave confirmation returns RESULT_OK. allowsBackNavigation and
	 * onBackPressed read it to decide whether back leaves the screen or asks first.
	 */
	private boolean exitConfirmed = false;


	@Override
	public String getGoogleTagName() {
		return getString(2131887205);
	}

	/**
	 * Injection happens here, before onResume calls customerAccountManager through
	 * fetchCustomerAddresses.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// DI
		getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup controller, Bundle savedInstanceState) {
		// Fills the saved copies from the Bundle before the views exist, so onResume can push them
		// into the freshly inflated fields. With no Bundle the copies keep their current values.
		restoreState(savedInstanceState);
		super.onCreateView(inflater, controller, savedInstanceState);
		View v = inflater.inflate(2131493176, controller, false);
		cardholderNameField = v.findViewById(R.id.cardholderName);
		cardholderNameField.setTvFieldTitle(getString(2131886838));
		firstNameField = v.findViewById(R.id.firstName);
		firstNameField.setTvFieldTitle(getString(2131886183));
		lastNameField = v.findViewById(R.id.lastName);
		lastNameField.setTvFieldTitle(getString(2131886184));
		cardNumberField = v.findViewById(R.id.cardNumber);
		cardNumberField.setTvFieldTitle(getString(2131886292));
		postCodeField = v.findViewById(R.id.postCode);
		postCodeField.setTvFieldTitle(getString(2131886181));
		// Enables or disables the find-address button as the postcode is typed; see
		// onPostCodeTextChanged.
		postCodeField.setOnTextChangeListener(this::onPostCodeTextChanged);
		expiryDateField = v.findViewById(R.id.expiryDate);
		expiryDateField.setTvFieldTitle(getString(2131886471));
		cardNumberErrorView = v.findViewById(R.id.cardNumberErrorText);
		addressSpinner = v.findViewById(R.id.addressSpinner);
		cvvField = v.findViewById(R.id.cvv);
		cvvField.setTvFieldTitle(getString(2131886376));
		manualAddressLayout = v.findViewById(R.id.manualAddressLayout);
		billingAddressLayout = v.findViewById(R.id.billingAddressLayout);
		newAddressLayout = v.findViewById(R.id.newAddressLayout);
		saveAddressCheckBox = v.findViewById(R.id.saveAddressCheckBox);
		savedAddressCheckBox = v.findViewById(R.id.savedAddressCheckBox);
		// These analytics-only listeners are replaced in setUpLayoutWithBillingAddresses once
		// addresses load, because a CompoundButton keeps a single change listener.
		savedAddressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
				onSavedAddressSelected(buttonView, isChecked));
		newAddressCheckBox = v.findViewById(R.id.newAddressCheckBox);
		newAddressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
				onNewAddressSelected(buttonView, isChecked));
		manualAddressView = v.findViewById(R.id.manualAddressView);
		scrollView = v.findViewById(R.id.scrollView);
		// submitButton is the find-address button, not the pay button. enableSubmit and
		// disableSubmit toggle it together with the address hint.
		submitButton = v.findViewById(R.id.find_address_button);
		submitButton.setOnClickListener(this::onFindAddressClick);
		enterManualAddressLayout = v.findViewById(R.id.enterManualAddressLayout);

		enterManualAddressLayout.setOnClickListener(this::onEnterManualAddressClick);
		addressHintText = v.findViewById(R.id.addressHintText);
		SCButton mPayButton = v.findViewById(R.id.payButton);
		// The pay button is held only locally; its click runs full form validation through
		// submitNewCard.
		mPayButton.setOnClickListener(this::onSubmitClick);
		return v;
	}

	/**
	 * Missing keys leave the String fields null and the int and booleans at 0 and false. onResume
	 * treats those values as empty fields and no restored spinner position.
	 */
	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return;
		}
		savedCardNumber = savedInstanceState.getString("savedCardNumber");
		savedCardName = savedInstanceState.getString("savedCardName");
		savedExpiryDateMM = savedInstanceState.getString("savedExpiryDateMM");
		savedExpiryDateYY = savedInstanceState.getString("savedExpiryDateYY");
		savedCvvNumber = savedInstanceState.getString("savedCVVNumber");
		savedFirstName = savedInstanceState.getString("savedFirstName");
		lastName = savedInstanceState.getString("savedLastName");
		postCode = savedInstanceState.getString("savedPostCode");
		manualAddress = (CustomerAddress) savedInstanceState.getSerializable("savedManualAddress");
		selectedAddressPosition = savedInstanceState.getInt("savedAddressSpinnerPosition");
		addressManualLocked = savedInstanceState.getBoolean("lockHideAddressManually");
		enterNewAddressSelected = savedInstanceState.getBoolean("iscbEnterNewAddressSelected");
	}

	/**
	 * Writes the copies taken in onPause rather than reading the views, which are no longer read
	 * here.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("savedCardNumber", savedCardNumber);
		outState.putString("savedCardName", savedCardName);
		outState.putString("savedExpiryDateMM", savedExpiryDateMM);
		outState.putString("savedExpiryDateYY", savedExpiryDateYY);
		outState.putString("savedCVVNumber", savedCvvNumber);
		outState.putString("savedFirstName", savedFirstName);
		outState.putString("savedLastName", lastName);
		outState.putString("savedPostCode", postCode);
		outState.putSerializable("savedManualAddress", manualAddress);
		outState.putInt("savedAddressSpinnerPosition", selectedAddressPosition);
		outState.putBoolean("lockHideAddressManually", addressManualLocked);
		outState.putBoolean("iscbEnterNewAddressSelected", enterNewAddressSelected);
	}

	@Override
	public void onPause() {
		super.onPause();
		hideKeyboard(postCodeField);

		// store the card details
		savedCardNumber = cardNumberField.getText();
		savedCardName = cardholderNameField.getText();
		savedExpiryDateMM = expiryDateField.getText();
		savedExpiryDateYY = expiryDateField.getTextTwo();
		savedCvvNumber = cvvField.getText();
		savedFirstName = firstNameField.getText();
		lastName = lastNameField.getText();
		// The postcode is normalised with PostCodeValidator.format and written back into the field
		// before it is copied, so the stored value is already in that format.
		postCodeField.setText(PostCodeValidator.format(postCodeField.getText()));
		postCode = postCodeField.getText();
		manualAddress = manualAddressView.getAddress();
		// Recorded for the Bundle only. onResume does not read it back into the check box.
		enterNewAddressSelected = newAddressCheckBox.isChecked();
	}

	/**
	 * Loads the full details of the PCA predict address picked by the user.
	 */
	private void loadPostCodeAddress(final PCAAddress pcaAddress) {
		showProgress();
		// The lookup runs on the io scheduler and its result returns on the main thread; the
		// subscription is registered with addSubscription. Both onAddressRetrieved and
		// onAddressRetrieveError hide the progress shown above.
		addSubscription(Observable.fromCallable(() -> fetchRetrievedAddress(pcaAddress))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onAddressRetrieved,
						this::onAddressRetrieveError));
	}

	/**
	 * Builds a Braintree Card from the form fields and launches SCBraintreeActivity with request
	 * code 2002, whose result onActivityResult handles. A null address builds the card but
	 * launches nothing.
	 */
	void startBraintreeCheckout(CustomerAddress address, boolean saveNewAddres) {
		// pass card details to braintree
		Card card = new Card();
		// card number
		card.setNumber(cardNumberField.getText());
		// expiry dates
		card.setExpirationDate(expiryDateField.getDate());
		// name on the card
		card.setCardholderName(cardholderNameField.getText());
		// cvv
		card.setCvv(cvvField.getText());
		// address - formatting billing address to a single line
		if (address != null) {
			String[] addressParts = new String[5];
			String line1 = address.getLine1();
			String line2 = address.getLine2();
			if (line1 != null && address.getLine2() != null) {
				line1 = line1 + ", " + line2;
			}
			addressParts[0] = line1;
			addressParts[1] = address.getPostCode();
			addressParts[2] = address.getTownOrCity();
			addressParts[3] = address.getCounty();
			addressParts[4] = address.getCountryName();
			// Parts are joined in the order line, postcode, town, county, country. For example,
			// "a, b", "P", "T", "C" and "N" yield "a, b, P, T, C, N".
			card.setStreetAddress(joinNonEmpty(", ", addressParts));
			card.setShouldValidate(false);

			Intent intent = new Intent(getActivity(), SCBraintreeActivity.class);
			// SCBraintreeActivity reads these extras. The card travels wrapped by Parceler,
			// alongside the address, the cardholder name and the save flag.
			intent.putExtra("paymentMethod", 2);
			intent.putExtra("billingAddress", address);
			intent.putExtra("cardholderName", cardholderNameField.getText());
			intent.putExtra("saveNewAddress", saveNewAddres);
			intent.putExtra("cardData", Parcels.wrap(card));
			startActivityForResult(intent, 2002);
		}
	}

	/**
	 * Request code 109 is the one launchCardScanner uses to ask for the camera. When it is
	 * granted, the scanner is launched again and now passes the permission check; a denial is only
	 * logged.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// camera permission for the card scanner
			case 109:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					launchCardScanner();
				} else {
					timber.log.Timber.b(logTag, "onRequestPermissionsResult: permission denied");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Below Android M the camera permission is granted at install time, so only M and later need
	 * the runtime check.
	 */
	private boolean isCameraPermissionGranted() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
				ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Dispatches on the request code each launcher used: 999 for the postcode finder, 1070 for the
	 * card scanner, 2002 for checkout, 12357 for the saved-address chooser and 12356 for the leave
	 * confirmation.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// address picked in the postcode finder
			case 999:
				if (resultCode == Activity.RESULT_OK && data != null) {
					// The finder returns a Parceler-wrapped PCAAddress. Only one with a non-empty
					// id is looked up, because fetchRetrievedAddress sends that id to the
					// repository.
					final PCAAddress pcaAddress = Parcels.unwrap(data.getParcelableExtra("extra_address"));
					if (pcaAddress != null && !TextUtils.isEmpty(pcaAddress.getId())) {
						loadPostCodeAddress(pcaAddress);
					} else {
						timber.log.Timber.b(logTag, "onLocationPicked: some problem with retrieved address");
					}
				}
				break;
			// card scanned with card.io
			case 1070:
				if (data != null && data.hasExtra("io.card.payment.scanResult")) {
					CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
					if (scanResult == null) {
						return;
					}
					// Only the card number is taken from the scan. onResume copies savedCardNumber
					// into the card number field and reapplies spacing and validation, which is
					// how the scanned number reaches the form.
					savedCardNumber = CardIODataFormatter.format(scanResult).getCardNumber();
				}
				break;
			// braintree checkout finished
			case 2002:
				// The progress shown in submitNewCard is hidden for every checkout outcome.
				hideProgress();
				if (resultCode == Activity.RESULT_OK) {
					showMessage(2131886287);
					analytics.logEvent("cnp_card_added");
					// After success, the stored payment methods are refreshed and this fragment is
					// popped off the back stack.
					braintreePaymentManager.refreshPaymentMethods();
					getBaseActivity().getSupportFragmentManager().popBackStack();
				}
				else if (resultCode == 5){
					analytics.logEvent("cnp_card_processing_error");
					if (data != null && data.hasExtra("extraError")) {
						SCBraintreeError error = (SCBraintreeError) data.getSerializableExtra("extraError");
						if (error != null) {
							cardNumberErrorView.setVisibility(View.VISIBLE);
							if (error.getCardNumberErrorMessage() != null) {
								cardNumberErrorView.setText(error.getCardNumberErrorMessage());
							} else if (error.getMessage() != null) {
								cardNumberErrorView.setText(error.getMessage());
							}
							scrollView.postDelayed(this::scrollToTop, 10);
						}
					}
					else{
						showMessage(2131886288);
					}
				}
				else {
					showMessage(2131886288);
				}
				break;
			// saved address chosen
			case 12357:
				if(resultCode == Activity.RESULT_OK) {
					// The chooser returns the picked index. Setting the spinner selection triggers
					// the spinner's onItemSelected listener, which updates selectedAddress; -1
					// means no index was returned.
					int position = data.getIntExtra("extra_address_position", -1);
					if (position > -1) {
						selectedAddressPosition = position;
						if (addressSpinner != null && addressSpinner.getSpinner() != null) {
							addressSpinner.getSpinner().setSelection(position);
						}
					} else {
						timber.log.Timber.b(logTag, "onAddressSelected: some problem with retrieved address");
					}
				}
				break;
			// leave confirmation answered
			case 12356:
				if(resultCode == Activity.RESULT_OK) {
					// The flag is set before the back press, so allowsBackNavigation and this
					// fragment's onBackPressed let the navigation through instead of asking again.
					exitConfirmed = true;
					super.getBaseActivity().setResult(Activity.RESULT_CANCELED);
					super.getBaseActivity().onBackPressed();
				}
				break;
			default:
				break;
		}
	}


	/**
	 * Validators are created here, after onCreateView has bound the fields and before onResume
	 * validates a restored card number with cardNumberValidator.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setUpValidator();
		cardholderNameField.getEditField().setImeOptions(EditorInfo.IME_ACTION_NEXT);
		cardholderNameField.getEditField().setNextFocusDownId(cardNumberField.getEditField().getId());
		cardNumberField.getEditField().setNextFocusForwardId(expiryDateField.getEditField().getId());
		// The IME Next action on the card number moves focus to the expiry field; see
		// onCardNumberEditorAction.
		cardNumberField.getEditField().setOnEditorActionListener((v, actionId, event) -> onCardNumberEditorAction(v, actionId, event));
		cardNumberField.getEditField().setLongClickable(false);
		cardNumberField.getEditField().setTextIsSelectable(false);

	}

	/**
	 * Consumes only IME_ACTION_NEXT by returning true after moving focus. Other actions return
	 * false and fall through to default handling.
	 */
	private boolean onCardNumberEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			expiryDateField.getEditField().requestFocus();
			return true;
		}
		return false;
	}

	/**
	 * Only logs analytics. It is active until setUpLayoutWithBillingAddresses installs
	 * onSavedAddressChecked in its place.
	 */
	private void onSavedAddressSelected(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			analytics.logEvent("cnp_saved_address_selected");
		}
	}

	/**
	 * Only logs analytics. It is active until setUpLayoutWithBillingAddresses installs
	 * onNewAddressChecked in its place.
	 */
	private void onNewAddressSelected(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			analytics.logEvent("cnp_new_address_selected");
		}
	}

	private void onSubmitClick(View v) {
		submitNewCard();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() instanceof MyBasketActivity) {
			((MyBasketActivity) getActivity()).setUpToolbar(getTitle(), true, true);
		}

		prepareFragment();
		// Addresses are fetched on every resume on the io scheduler. onAddressesLoading marks the
		// screen as loading at subscribe time, setUpLayoutWithBillingAddresses builds the address
		// section on success, and onAddressesError only logs.
		addSubscription(Observable.fromCallable(this::fetchCustomerAddresses)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(this::onAddressesLoading)
				.subscribe(this::setUpLayoutWithBillingAddresses,
						this::onAddressesError));

		// focus first field
		cardholderNameField.requestFocus();

		// if state is saved, restore state on return
		if (!TextUtils.isEmpty(savedCardNumber)) {
			// A non-empty saved number is restored with its spacing marks and validated as if
			// focus had left the field, which can also show the Amex dialog. The spacing watcher
			// is only attached below, so the marks are applied directly here.
			cardNumberField.setText(savedCardNumber != null ? savedCardNumber : "");
			applyCardNumberSpacing(cardNumberField.getEditField().getText(), getSpaceIndices());
			validateCardNumberField(cardNumberField, cardNumberValidator, false);
			showAmexWarning();
		} else {
			cardNumberField.setText("");
		}
		// The scan icon in the card number field starts launchCardScanner.
		cardNumberField.setOnScanCardClickListener(this::launchCardScanner);
		setFieldCardNumberWatcherFormatter();

		cardholderNameField.setText(savedCardName != null ? savedCardName : "");

		expiryDateField.setText(savedExpiryDateMM != null ? savedExpiryDateMM : "");
		expiryDateField.setTextTwo(savedExpiryDateYY != null ? savedExpiryDateYY : "");
		cvvField.setText(savedCvvNumber != null ? savedCvvNumber : "");

		firstNameField.setText(savedFirstName != null ? savedFirstName : "");
		lastNameField.setText(lastName != null ? lastName : "");
		postCodeField.setText(postCode != null ? postCode : "");
		if (manualAddressView != null && manualAddress != null) {
			manualAddressView.setFromCustomerAddress(manualAddress);
		}
		// After all fields are refilled, the form starts at the top.
		scrollView.scrollTo(0, 0);
		// starts listening on field validation
		setUpLineValidation();
		// The find-address button starts disabled unless the new-address box is already checked.
		if (!newAddressCheckBox.isChecked()) {
			disableSubmit();
		}
	}

	private List<CustomerAddress> fetchCustomerAddresses() throws Exception {
		return customerAccountManager.getCustomerAddresses();
	}

	private PCARetrievedAddress fetchRetrievedAddress(final PCAAddress pcaAddress) throws Exception {
		return pcaPredictRepository.retrieveAddress(pcaAddress.getId());
	}

	/**
	 * Runs on the main thread with the loaded list. With an empty list, the billing section and
	 * the new-address box are hidden, which validateForm treats as the new address being required.
	 * Otherwise it fills the spinner, defaults selectedAddress to the first entry and routes
	 * spinner taps to the chooser.
	 */
	private void setUpLayoutWithBillingAddresses(final List<CustomerAddress> addresses)
	{
		// Replaces the analytics listener set in onCreateView with the handler that keeps the two
		// address boxes mutually exclusive.
		newAddressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onNewAddressChecked(buttonView, isChecked));
		setUpTextWatcherForAddressManuallyTopFields();

		boolean showAddresses = addresses.size() > 0;
		billingAddressLayout.setVisibility(showAddresses ? View.VISIBLE:View.GONE);
		newAddressCheckBox.setVisibility(showAddresses ? View.VISIBLE:View.GONE);
		if (showAddresses) {
			savedAddressCheckBox.setVisibility(View.VISIBLE);
			savedAddressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSavedAddressChecked(buttonView, isChecked));
			// set up address spinner
			CustomerAddressSpinnerAdapter spinnerArrayAdapter = new CustomerAddressSpinnerAdapter(
					getActivity(), 2131493201, addresses);
			final ChooseSavedAddressObject chooseSavedAddressObject = new ChooseSavedAddressObject(addresses);
			// An address already chosen before a reload is kept; otherwise the first loaded
			// address becomes the default.
			if (selectedAddress == null && addresses.get(0) != null) {
				selectedAddress = addresses.get(0);
			}

			addressSpinner.getSpinner().setAdapter(spinnerArrayAdapter);
			// A restored position above 0 is reapplied with addressManualLocked set, so the
			// resulting onItemSelected call does not hide the manual address layout, and that call
			// then clears the lock. Position 0 is the spinner's default, so it is not reapplied.
			if (selectedAddressPosition > 0) {
				addressManualLocked = true;
				addressSpinner.getSpinner().setSelection(selectedAddressPosition);
			}

			addressSpinner.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Each selection updates the chosen address, hides manual entry unless it is
					// locked, clears the lock and revalidates the spinner, which clears or shows
					// its error.
					selectedAddressPosition = position;
					selectedAddress = addresses.get(position);
					showManualAddressIfUnlocked();
					unlockManualAddress();
					validateAddressSpinner(addressSpinner, addressSpinnerValidator, true);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					// With nothing selected, submitWithSelectedAddress reports that no address is
					// available instead of starting checkout.
					selectedAddress = null;
				}
			});
			setUserAddressListeners(chooseSavedAddressObject);
		}
	}

	/**
	 * Fills the manual address view from the lookup result and opens manual entry. The lock is set
	 * before showManualAddressEntry and cleared right after it.
	 */
	private void setUpSelectedAddressDetails(PCARetrievedAddress retrievedAddress){
		hideProgress();
		manualAddressView.setFromPCARetrievedAddress(retrievedAddress);
		// set address manual as found
		addressManualLocked = true;
		showManualAddressEntry();
		unlockManualAddress();
	}

	/**
	 * The spinner's own dropdown is bypassed. Touches and accessibility clicks both open the
	 * saved-address chooser fragment instead.
	 */
	private void setUserAddressListeners(final ChooseSavedAddressObject chooseSavedAddressObject) {
		final Spinner addressSpinner = this.addressSpinner.getSpinner();
		AccessibilityClickInterceptingDelegate.interceptClicks(addressSpinner,
				() -> onAddressSpinnerAccessibilityClick(chooseSavedAddressObject));
		addressSpinner.setOnTouchListener((v, event) ->
				onAddressSpinnerTouch(chooseSavedAddressObject, v, event));
	}

	private void onAddressSpinnerAccessibilityClick(ChooseSavedAddressObject chooseSavedAddressObject) {
		openSavedAddressChooser(chooseSavedAddressObject);
	}

	/**
	 * Opens the chooser on ACTION_DOWN only, but returns true for every event, so the Spinner
	 * never handles the touch itself.
	 */
	private boolean onAddressSpinnerTouch(ChooseSavedAddressObject chooseSavedAddressObject, View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			openSavedAddressChooser(chooseSavedAddressObject);
		}
		return true;
	}

	private void onAddressesLoading(Disposable disposable) throws Exception {
		setLoading(true);
	}

	/**
	 * Only logs the failure; the address section is not built.
	 */
	private static void onAddressesError(Throwable throwable) throws Exception {
		CLog.CLe(logTag, "getCustomerAddresses " + throwable.getMessage(), throwable);
	}

	/**
	 * A null result is handled like a failed lookup: the same message is shown and the progress is
	 * hidden.
	 */
	private void onAddressRetrieved(PCARetrievedAddress retrievedAddress) throws Exception {
		if (retrievedAddress != null) {
			setUpSelectedAddressDetails(retrievedAddress);
		} else {
			showMessage(2131886455);
			hideProgress();
		}
	}

	private void onAddressRetrieveError(Throwable throwable) throws Exception {
		CLog.CLe(logTag, throwable.getMessage(), throwable);
		hideProgress();
		showMessage(2131886455);
	}

	/**
	 * Shared pattern of the validate helpers. A valid field has any earlier error cleared. An
	 * invalid one records itself as firstErrorView if none is set yet, shows the validator's
	 * message and asks scrollToView to bring it into view once per pass. The boolean lets callers
	 * combine results with &=.
	 */
	private boolean validateField(FormEditField field, Validator validator, boolean hasFocus) {
		if (validator.isValid()) {
			if (field.hasValidationError()) {
				field.clearValidationError();
			}
			return true;
		}
		if (firstErrorView == null) {
			firstErrorView = field;
		}
		field.setValidationError(validator.getErrorMessage(), hasFocus);
		scrollToView(field);
		return false;
	}

	/**
	 * Unlike the other helpers, it does not scroll, and it sets the error before recording
	 * firstErrorView.
	 */
	private boolean validateAddressSpinner(SpinnerForm field, Validator validator, boolean hasFocus) {
		if (validator.isValid()) {
			if (field.hasValidationError()) {
				field.clearValidationError();
			}
			return true;
		}
		field.setValidationError(validator.getErrorMessage(), hasFocus);
		if (firstErrorView == null) {
			firstErrorView = field;
		}
		return false;
	}

	/**
	 * validateCardNumber, validateCvv, validatePostCode and validateExpiry repeat the
	 * validateField steps for the other field classes.
	 */
	private boolean validateCardNumber(FormCardNumberField field, Validator validator, boolean hasFocus) {
		if (validator.isValid()) {
			if (field.hasValidationError()) {
				field.clearValidationError();
			}
			return true;
		}
		if (firstErrorView == null) {
			firstErrorView = field;
		}
		field.setValidationError(validator.getErrorMessage(), hasFocus);
		scrollToView(field);
		return false;
	}

	private boolean validateCvv(CvvFormEditField field, Validator validator, boolean hasFocus) {
		if (validator.isValid()) {
			if (field.hasValidationError()) {
				field.clearValidationError();
			}
			return true;
		}
		if (firstErrorView == null) {
			firstErrorView = field;
		}
		field.setValidationError(validator.getErrorMessage(), hasFocus);
		scrollToView(field);
		return false;
	}

	private boolean validatePostCode(FormEditHalfField field, Validator validator, boolean hasFocus) {
		if (validator.isValid()) {
			if (field.hasValidationError()) {
				field.clearValidationError();
			}
			return true;
		}
		if (firstErrorView == null) {
			firstErrorView = field;
		}
		field.setValidationError(validator.getErrorMessage(), hasFocus);
		scrollToView(field);
		return false;
	}

	private boolean validateExpiry(FormEditExpiryDateField field, Validator validator, boolean hasFocus) {
		if (validator.isValid()) {
			if (field.hasValidationError()) {
				field.clearValidationError();
			}
			return true;
		}
		if (firstErrorView == null) {
			firstErrorView = field;
		}
		field.setValidationError(validator.getErrorMessage(), hasFocus);
		scrollToView(field);
		return false;
	}

	/**
	 * Retrieves all the necessary data and verifies if it is valid, then stores card, otherwise
	 * triggers errors.
	 */
	private void submitNewCard() {
		// Only a fully valid form starts checkout. Otherwise focus moves to the first failing view
		// collected during validation.
		if (validateForm()) {
			showProgress();
			hideKeyboard(cardNumberField);
			submitWithSelectedAddress();
		} else {
			analytics.logEvent("cnp_inline_validation_incorrect");
			focusFirstError();
		}
	}

	/**
	 * validateForm requires one address box to be checked before this runs. The saved branch sends
	 * selectedAddress without saving it. The new branch takes the address from the manual view,
	 * adds the names when they are not empty, and passes the save check box.
	 */
	private void submitWithSelectedAddress() {
		CustomerAddress customerAddress = null;
		if (savedAddressCheckBox.isChecked()) {
			if (selectedAddress != null) {
				// submit saved address
				startBraintreeCheckout(selectedAddress, false);
			} else {
				analytics.logEvent("cnp_new_card_no_addresses");
				showMessage(2131887003);
			}
		} else if (newAddressCheckBox.isChecked()) {
			customerAddress = manualAddressView.getAddress();
			if (!TextUtils.isEmpty(firstNameField.getText())) {
				customerAddress.setFirstName(firstNameField.getText());
			}
			if (!TextUtils.isEmpty(lastNameField.getText())) {
				customerAddress.setLastName(lastNameField.getText());
			}
			boolean saveNewAddress = saveAddressCheckBox.isChecked();
			startBraintreeCheckout(customerAddress, saveNewAddress);
		}
	}

	private boolean validateForm() {
		//reset properties
		firstErrorView = null;
		scrolledToError = false;

		// Results are combined with &= rather than && so every validator runs and every field
		// shows its error in the same pass. firstErrorView keeps the earliest failure, in the
		// order name, number, expiry, CVV.
		boolean isValid = validateField(cardholderNameField, cardholderNameValidator, true);
		isValid &= validateCardNumber(cardNumberField, cardNumberValidator, true);
		isValid &= validateExpiry(expiryDateField, expiryValidator, true);
		isValid &= validateCvv(cvvField, cvvValidator, true);

		// an address checkbox must be selected
		boolean addressSectionChecked = newAddressCheckBox.isChecked() || savedAddressCheckBox.isChecked();
		isValid &= addressSectionChecked;
		if (!addressSectionChecked) {
			analytics.logEvent("cnp_new_card_no_addresses");
		}

		// If the card fields passed but no address box is checked, focus goes to the billing
		// section.
		if (firstErrorView == null && !addressSectionChecked) {
			firstErrorView = billingAddressLayout;
		}

		//new address must be complete
		if (newAddressCheckBox.getVisibility() == View.VISIBLE && !newAddressCheckBox.isChecked()) {
			// do nothing as is not checked validation wont take place
		} else {
			isValid &= validateField(firstNameField, firstNameValidator, true);
			isValid &= validateField(lastNameField, lastNameValidator, true);

			// the manual address must have been opened
			if (manualAddressLayout.getVisibility() != View.VISIBLE) {
				isValid = false;
				postCodeField.setValidationError(getString(2131887349));
				if (firstErrorView == null) {
					firstErrorView = manualAddressView.getFirstInvalidField();
				}
			}

			// manual
			if (manualAddressLayout.getVisibility() == View.VISIBLE) {
				postCodeField.clearValidationError();
				if (!manualAddressView.isValid()) {
					isValid = false;
					if (firstErrorView == null) {
						firstErrorView = manualAddressView.getFirstInvalidField();
					}
					analytics.logEvent("cnp_format_check_expanded");
				}
			}
		}

		//saved must be selected
		if (savedAddressCheckBox.isChecked()) {
			// The spinner is checked only when the saved box is ticked; a failure shows the
			// spinner error but does not scroll.
			boolean validAddressSpinner = validateAddressSpinner(addressSpinner, addressSpinnerValidator, true);
			isValid &= validAddressSpinner;
			if (!validAddressSpinner) {
				analytics.logEvent("cnp_format_check");
			}
		}

		return isValid;
	}

	/**
	 * Refills the postcode and names from the stored copies before enabling or disabling them.
	 * After clearManualAddressFields has nulled those copies, the fields come back empty.
	 */
	private void setManualFieldsEnabled(boolean isEnabled) {
		postCodeField.setText(postCode != null ? postCode : "");
		postCodeField.getEditField().setEnabled(isEnabled);
		postCodeField.clearValidationError();

		firstNameField.setText(savedFirstName != null ? savedFirstName : "");
		firstNameField.getEditField().setEnabled(isEnabled);
		firstNameField.clearValidationError();

		lastNameField.setText(lastName != null ? lastName : "");
		lastNameField.getEditField().setEnabled(isEnabled);
		lastNameField.clearValidationError();
	}

	/**
	 * Clears both the views and the stored copies, so a later onResume cannot restore the old
	 * values. It also empties the manual address view and unticks the save box.
	 */
	private void clearManualAddressFields() {
		firstNameField.setText("");
		savedFirstName = null;

		lastNameField.setText("");
		lastName = null;

		postCodeField.setText("");
		postCode = null;

		manualAddressView.setFromCustomerAddress(null);
		saveAddressCheckBox.setChecked(false);
	}

	private void disableSubmit() {
		submitButton.setEnabled(false);
		addressHintText.setEnabled(false);
	}

	private void enableSubmit() {
		submitButton.setEnabled(true);
		addressHintText.setEnabled(true);
	}

	@Override
	public boolean isToolbarHidden() {
		return false;
	}

	@Override
	public String getTitle() {
		return getString(2131887108);
	}

	@Override
	public boolean showsBackButton() {
		return true;
	}

	/**
	 * Back navigation is allowed only after the leave confirmation.
	 */
	@Override
	public boolean allowsBackNavigation() {
		return exitConfirmed;
	}

	/**
	 * Sets up input types, filters and validators of the form fields.
	 */
	private void setUpValidator() {
		cardNumberErrorView.setVisibility(View.GONE);
		// card number
		cardNumberField.getEditField().setInputType(InputType.TYPE_CLASS_NUMBER);
		// LengthFilter(16) caps the text at 16 characters. Spacing is drawn with spans, not
		// inserted characters, so all 16 are digits and the length check counts the same
		// characters.
		InputFilter[] filterArray = {new InputFilter.LengthFilter(16)};
		cardNumberField.getEditField().setFilters(filterArray);
		// Non-empty, length 16 and the Luhn checksum are combined, all with the same message.
		cardNumberValidator = new MultiValidator(
				new NonEmptyValidator(cardNumberField.getEditField(), getString(2131887322)),
				new LengthValidator(cardNumberField.getEditField(), getString(2131887322), 16),
				new LuhnAlgorithmValidator(cardNumberField.getEditField(), getString(2131887322)));
		amexCardValidator = new MultiValidator(new AmexCardValidation(cardNumberField.getEditField(), ""));
		// card name
		cardholderNameField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		cardholderNameValidator = new MultiValidator(
				new NonEmptyValidator(cardholderNameField.getEditField(), getString(2131887329)),
				new AllowedCharsValidator(cardholderNameField.getEditField(), getString(2131887340)));
		// expiry date
		expiryDateField.getEditField().setInputType(InputType.TYPE_CLASS_NUMBER);
		// The two-character filter array is shared by both expiry edit fields.
		InputFilter[] monthsFilterArray = {new InputFilter.LengthFilter(2)};
		expiryDateField.getEditField().setFilters(monthsFilterArray);
		expiryValidator = new MultiValidator(new NonEmptyExpiryDateFieldValidator(
				expiryDateField.getEditField(),
				expiryDateField.getEditFieldTwo(),
				getString(2131887324), 2));

		expiryDateField.getEditFieldTwo().setInputType(InputType.TYPE_CLASS_NUMBER);
		expiryDateField.getEditFieldTwo().setFilters(monthsFilterArray);
		// cvv
		cvvField.getEditField().setInputType(InputType.TYPE_CLASS_NUMBER);
		// The CVV is limited to three digits and validated as non-empty with length 3; long-click
		// and selection are turned off.
		InputFilter[] cvvFilterArray = {new InputFilter.LengthFilter(3)};
		cvvField.getEditField().setFilters(cvvFilterArray);
		cvvField.getEditField().setLongClickable(false);
		cvvField.getEditField().setTextIsSelectable(false);
		cvvValidator = new MultiValidator(
				new NonEmptyValidator(cvvField.getEditField(), getString(2131887323)),
				new LengthValidator(cvvField.getEditField(), getString(2131887323), 3));
		//address spinner
		addressSpinnerValidator = new MultiValidator(
				new NonEmptySpinnerValidator(addressSpinner.getSpinner(), getString(2131887003), false));
		// postcode
		postCodeField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		postCodeValidator = new MultiValidator(
				new NonEmptyValidator(postCodeField.getEditField(), getString(2131887348)));
		// first name
		firstNameField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		firstNameValidator = new MultiValidator(
				new NonEmptyValidator(firstNameField.getEditField(), getString(2131887339)),
				new AllowedCharsValidator(firstNameField.getEditField(), getString(2131887340)));
		// last name
		lastNameField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		lastNameValidator = new MultiValidator(
				new NonEmptyValidator(lastNameField.getEditField(), getString(2131887341)),
				new AllowedCharsValidator(lastNameField.getEditField(), getString(2131887340)));
	}

	/**
	 * The find-address button is enabled only while the postcode has non-blank text; for example,
	 * "  " disables it.
	 */
	private void onPostCodeTextChanged(String numberNoSpaces) {
		if (numberNoSpaces.trim().isEmpty()) {
			submitButton.setEnabled(false);
		} else {
			submitButton.setEnabled(true);
		}
	}

	@Override
	public void onBackPressed() {
		if(exitConfirmed){
			if (getActivity() != null) {
				getActivity().onBackPressed();
			}
		}
		else {
			analytics.logEvent("cnp_leave_confirmation");
			FragmentTransaction manager = getBaseActivity().getSupportFragmentManager().beginTransaction();
			DoYouWantToSaveNewCardAlertFragment fragment = DoYouWantToSaveNewCardAlertFragment.newInstance();
			fragment.setTargetFragment(this, 12356);
			fragment.showFragment(manager, DoYouWantToSaveNewCardAlertFragment.TAG);
		}
	}

	// shows a dialog when the entered card number is an Amex card
	private void showAmexWarning() {
		// Called from onResume for a restored number and whenever the card number field loses
		// focus. The dialog's only button dismisses it.
		if (amexCardValidator.isValid()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(2131886209).setPositiveButton(2131886094, (dialog, which) -> dialog.dismiss());
			builder.create().show();
		}
	}


	/**
	 * Adds a watcher that keeps the spacing of the card number up to date.
	 */
	private void setFieldCardNumberWatcherFormatter() {
		// Old SpaceSpan marks are removed on every change before new ones are applied; otherwise
		// edits would leave marks at stale positions and they would build up.
		SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// remove the old space markers before applying them again
				for (Object span : s.getSpans(0, s.length(), SpaceSpan.class)) {
					s.removeSpan(span);
				}

				applyCardNumberSpacing(s, getSpaceIndices());
			}
		};
		cardNumberField.getEditField().addTextChangedListener(textWatcher);
	}

	/**
	 * Every space necessary is added to any sequence of numbers in the input editable.
	 */
	private void applyCardNumberSpacing(Editable s, int[] spaces) {
		// Each index n marks the character at n-1 once the text has at least n characters. For a
		// 9-character number, indices 4 and 8 mark positions 3 and 7, and 12 is skipped.
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps a mark from spreading onto text typed at its edges.
		int totalLength = s.length();
		for (int space : spaces) {
			if (space <= totalLength) {
				s.setSpan(new SpaceSpan(), space - 1, space, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	// used for spaces added to card number automatically
	private int[] getSpaceIndices() {
		return spaceIndices;
	}

	// launches the card.io scanner, asking for the camera permission first if needed
	private void launchCardScanner() {
		// With the camera allowed, card.io opens asking only for the number, with expiry, CVV and
		// postal code not required, under request code 1070. Otherwise the permission is requested
		// with code 109, and onRequestPermissionsResult calls this again if it is granted.
		if (isCameraPermissionGranted()) {
			hideKeyboard(cardNumberField);
			Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
			scanIntent.putExtra("io.card.payment.requireExpiry", false);
			scanIntent.putExtra("io.card.payment.scanExpiry", false);
			scanIntent.putExtra("io.card.payment.requireCVV", false);
			scanIntent.putExtra("io.card.payment.requirePostalCode", false);
			scanIntent.putExtra("io.card.payment.hideLogo", true);
			scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
			scanIntent.putExtra("io.card.payment.keepApplicationTheme", true);
			startActivityForResult(scanIntent, 1070);
		} else {
			requestPermissions(new String[]{Manifest.permission.CAMERA}, 109);
		}
	}

	/**
	 * Validates the card number field when its focus changes.
	 */
	private void onCardNumberFocusChanged(View v, boolean hasFocus) {
		validateCardNumberField(cardNumberField, cardNumberValidator, hasFocus);
		// The Amex check runs only on focus loss, after the valid or invalid style has been
		// applied.
		if (!hasFocus) {
			showAmexWarning();
		}
	}

	private void onCvvFocusChanged(View v, boolean hasFocus) {
		validateCvvField(cvvField, cvvValidator, hasFocus);
	}

	private void onExpiryFocusChanged(View v, boolean hasFocus) {
		// Validation runs when focus leaves either part, and also on entering a part while
		// isFieldEmpty() is false. Entering with it true only resets the style. For example,
		// hasFocus true and isFieldEmpty false pass false, so validation runs.
		validateExpiryField(expiryDateField, expiryValidator, hasFocus && expiryDateField.isFieldEmpty());
	}

	private void onExpiryTwoFocusChanged(View v, boolean hasFocus) {
		validateExpiryField(expiryDateField, expiryValidator, hasFocus && expiryDateField.isFieldEmpty());
	}

	/**
	 * Skipped when the fragment is no longer added. A View keeps one focus listener, so repeated
	 * onResume calls replace these listeners rather than adding more.
	 */
	private void setUpLineValidation() {
		if (!isAdded()) {
			return;
		}
		cardNumberField.getEditField().setOnFocusChangeListener(this::onCardNumberFocusChanged);
		cvvField.getEditField().setOnFocusChangeListener(this::onCvvFocusChanged);

		expiryDateField.getEditField().setOnFocusChangeListener(this::onExpiryFocusChanged);
		expiryDateField.getEditFieldTwo().setOnFocusChangeListener(this::onExpiryTwoFocusChanged);
	}


	private void setUpTextWatcherForAddressManuallyTopFields(){
		// One watcher instance serves the postcode, first name and last name fields. Any non-empty
		// text there ticks the new-address box, which through onNewAddressChecked unticks the
		// saved box and enables the find-address button.
		SimpleTextWatcher postCodeWatcher = new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if(s != null && s.length() >0 && !newAddressCheckBox.isChecked()){
					if(!newAddressCheckBox.isChecked()){
						newAddressCheckBox.setChecked(true);
					}
				}
			}
		};
		postCodeField.getEditField().addTextChangedListener(postCodeWatcher);
		firstNameField.getEditField().addTextChangedListener(postCodeWatcher);
		lastNameField.getEditField().addTextChangedListener(postCodeWatcher);
	}

	/**
	 * Keeps the boxes exclusive. Checking the saved box while the new box is ticked unticks it,
	 * and onNewAddressChecked then sees the saved box already ticked and stops. Checking it also
	 * clears and disables the manual fields and hides the manual layout behind the link.
	 */
	private void onSavedAddressChecked(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			addressManualLocked = false;
			clearManualAddressFields();
			showManualAddressIfUnlocked();
		}
		if(newAddressCheckBox.isChecked() == isChecked) {
			newAddressCheckBox.setChecked(!isChecked);
		}

		setManualFieldsEnabled(!isChecked);

		if (isChecked) {
			billingAddressLayout.setBackgroundColor(ResUtilsKt.getColorIntByAttribute(getContext(), 2130968674));
		} else {
			billingAddressLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), 2131100046));
		}
	}

	/**
	 * Collapses manual entry back to its link unless addressManualLocked is set.
	 */
	private void showManualAddressIfUnlocked(){
		if (!addressManualLocked) {
			manualAddressLayout.setVisibility(View.GONE);
			enterManualAddressLayout.setVisibility(View.VISIBLE);
		}
	}

	private void unlockManualAddress(){
		addressManualLocked = false;
	}

	/**
	 * Mirror of onSavedAddressChecked for the new-address box. It also enables the find-address
	 * button while the box is ticked and disables it otherwise.
	 */
	private void onNewAddressChecked(CompoundButton buttonView, boolean isChecked)
	{
		if (savedAddressCheckBox.isChecked() == isChecked) {
			savedAddressCheckBox.setChecked(!isChecked);
		}
		if (isChecked) {
			newAddressLayout.setBackgroundColor(ResUtilsKt.getColorIntByAttribute(getContext(), 2130968674));
			enableSubmit();
		} else {
			newAddressLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), 2131100046));
			disableSubmit();
		}

	}

	/**
	 * Inline check: on focus loss it validates, applies the valid or invalid style and logs the
	 * outcome; on focus gain it restores the normal style. It returns early if the fragment is
	 * detached or the field is null.
	 */
	private void validateCardNumberField(FormCardNumberField field, Validator validator, boolean hasFocus) {
		if (!isAdded()) {
			return;
		}
		if (field == null) {
			return;
		}
		if (!hasFocus) {
			boolean isValid = validateCardNumber(field, validator, hasFocus);
			field.setValidStyle(isValid);
			if (!TextUtils.isEmpty(field.getFieldTitle())) {
				timber.log.Timber.e(logTag, "field with title " + field.getFieldTitle() + ":" + isValid);
			} else {
				timber.log.Timber.e(logTag, "some field: isValid:", isValid);
			}
		} else {
			field.setStyleNormal();
		}
	}

	// check cvv field focusfield
	private void validateCvvField(CvvFormEditField field, Validator validator, boolean hasFocus) {
		if (!isAdded()) {
			return;
		}
		if (field == null) {
			return;
		}
		// Same flow as validateCardNumberField, applied to the CVV field.
		if (!hasFocus) {
			boolean isValid = validateCvv(field, validator, hasFocus);
			field.setValidStyle(isValid);
			if (!TextUtils.isEmpty(field.getFieldTitle())) {
				timber.log.Timber.e(logTag, "field with title " + field.getFieldTitle() + ":" + isValid);
			} else {
				timber.log.Timber.e(logTag, "some field: isValid:", isValid);
			}
		} else {
			field.setStyleNormal();
		}
	}

	// validates expiry number fields
	private void validateExpiryField(FormEditExpiryDateField field, Validator validator, boolean hasFocus) {
		if (!isAdded()) {
			return;
		}
		if (field == null) {
			return;
		}
		// Same flow again, but focus gain resets both expiry edit fields through
		// setNormalStyleForEditFields.
		if (!hasFocus) {
			boolean isValid = validateExpiry(field, validator, hasFocus);
			field.setValidStyle(isValid);
			if (!TextUtils.isEmpty(field.getFieldTitle())) {
				timber.log.Timber.e(logTag, "field with title " + field.getFieldTitle() + ":" + isValid);
			} else {
				timber.log.Timber.e(logTag, "some field: isValid:", isValid);
			}
		} else {
			field.setNormalStyleForEditFields();
		}
	}


	/**
	 * Moves focus to the view recorded by validateForm, makes it focusable and asks its parent to
	 * bring it into view. Views implementing ErrorFocusable then get their own focusError call.
	 */
	private void focusFirstError() {
		if (firstErrorView != null) {
			firstErrorView.requestFocus();
			firstErrorView.setFocusable(true);
			firstErrorView.getParent().requestChildFocus(firstErrorView, firstErrorView);
			if (firstErrorView instanceof ErrorFocusable) {
				((ErrorFocusable) firstErrorView).focusError();
			}
		}
	}

	/**
	 * Switches to manual entry: the new box is ticked, the saved box unticked, the spinner reset
	 * to position 0, the manual view reset and shown, the link hidden and focus moved to the first
	 * manual field.
	 */
	private void showManualAddressEntry() {
		if(!newAddressCheckBox.isChecked()) {
			newAddressCheckBox.setChecked(true);
		}
		if(savedAddressCheckBox.isChecked()){
			savedAddressCheckBox.setChecked(false);
		}

		postCodeField.clearValidationError();
		// reset to default
		addressSpinner.getSpinner().setSelection(0);
		manualAddressView.reset();
		manualAddressLayout.setVisibility(View.VISIBLE);
		enterManualAddressLayout.setVisibility(View.GONE);
		manualAddressView.focusFirstField();
	}

	/**
	 * Only a non-empty postcode opens the finder. It is formatted first and passed to
	 * MyAccountFindAddressFragment with target request code 999, and the picked address returns
	 * through onActivityResult to loadPostCodeAddress.
	 */
	private void openPostCodeFinder() {
		// reset focus on error
		scrolledToError = false;
		// validate postcode field
		if(validatePostCode(postCodeField, postCodeValidator,true)){
			postCodeField.setText(PostCodeValidator.format(postCodeField.getText()));
			String currPostCode = postCodeField.getText();
			hideKeyboard(postCodeField);

			analytics.logEvent("cnp_postcode_selector_opened");
			FragmentTransaction manager = getBaseActivity().getSupportFragmentManager().beginTransaction();
			MyAccountFindAddressFragment fragment = MyAccountFindAddressFragment.newInstance(currPostCode, true);
			fragment.setTargetFragment(this, 999);
			fragment.showFragment(manager, MyAccountFindAddressFragment.TAG);
		}
	}

	/**
	 * Scrolls only on the first call in a validation pass; getX and getY give the view's position
	 * inside its parent.
	 */
	private void scrollToView(View v){
		if(!scrolledToError && v != null && scrollView !=null) {
			scrolledToError = true;
			scrollView.scrollTo((int) v.getX(), (int) v.getY());
		}
	}

	private void scrollToTop(){
		scrollView.scrollTo(0, 0);
	}


	/**
	 * Appends each value followed by the delimiter, then cuts off the last delimiter: "a" and "b"
	 * with ", " build "a, b, " and return "a, b". The array must not be empty, because the
	 * substring end would then be negative.
	 */
	private String joinNonEmpty(String delim, String[] values) {
		StringBuilder builder = new StringBuilder();
		for (String str : values) {
			builder.append(str).append(delim);
		}
		String result = builder.toString();
		return result.substring(0, result.length() - delim.length());
	}

	/**
	 * Ticks the saved box first, so picking from the list switches to the saved address. It then
	 * shows ChooseSavedAddressFragment with the current position and target request code 12357.
	 */
	private void openSavedAddressChooser(final ChooseSavedAddressObject chooseSavedAddressObject) {
		hideKeyboard(cvvField);
		if (!savedAddressCheckBox.isChecked()) {
			savedAddressCheckBox.setChecked(true);
		}
		FragmentTransaction mgr = getActivity().getSupportFragmentManager().beginTransaction();
		ChooseSavedAddressFragment fragment = ChooseSavedAddressFragment.newInstance(chooseSavedAddressObject, selectedAddressPosition);
		fragment.setTargetFragment(this, 12357);
		fragment.showFragment(mgr, ChooseSavedAddressFragment.TAG);
	}


	private void onFindAddressClick(View view) {
		openPostCodeFinder();
	}

	/**
	 * The manual-entry link opens the manual address form directly, without a postcode lookup.
	 */
	private void onEnterManualAddressClick(View view) {
		showManualAddressEntry();
	}

}
