/*
 * Requests a password-reset email. The email field is filled from the stored user email, the base
 * form validates it on submit, and resetPassword runs on the io scheduler. A successful response
 * opens a child dialog fragment, and when that dialog reports dismissal the host activity is told
 * the flow is done, if it implements ForgotPasswordListener. A failed response or a thrown error
 * shows the same generic message and re-enables submit. Dependencies are injected in onCreate and
 * views are bound in onCreateView, both before onViewCreated runs setupForm and reads the stored
 * email.
 */
package com.brivivel.sydera.views.account;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.secureapi.ErrorInfo;
import com.brivivel.core.model.secureapi.OperationResponse;
import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordFragment extends BaseFormWithEmailFragment implements ForgotPasswordEmailSentFragment.EmailSentListener {

	public static String TAG = "ForgotPasswordFragment";

	SCButton submitButton;

	SCTextView errorText;

	ImageView backButton;

	ErrorManager errorManager;

	SecureUserInfoManager secureUserInfoManager;

	CustomerAccountManager customerAccountManager;

	/**
	 * Set in onAttach only when the host context implements the interface, and cleared in
	 * onDetach, so it is null whenever the fragment is detached.
	 */
	private ForgotPasswordListener listener;

	/**
	 * Re-enables submit so the user can retry. A null error still makes the text visible, with an
	 * empty message.
	 */
	private void showError(ErrorInfo error) {
		submitButton.setEnabled(true);
		errorText.setText((error != null) ? error.getDescription() : "");
		errorText.setVisibility(View.VISIBLE);
	}

	/**
	 *                        [ OVERRIDES ]
	 */

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// setupForm needs the views found in onCreateView. The email set on the next line is not
		// trimmed until the field's focus changes.
		super.setupForm();

		emailField.setText(secureUserInfoManager.getEmail());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);


		if (context instanceof ForgotPasswordListener) {
			listener = (ForgotPasswordListener) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection here precedes onViewCreated, which reads secureUserInfoManager.
		getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(2131493159, container, false);

		emailField = view.findViewById(2131296878);
		emailError = view.findViewById(2131297838);
		errorText = view.findViewById(2131297837);
		emailErrorView = view.findViewById(2131296879);

		submitButton = view.findViewById(2131296524);
		submitButton.setOnClickListener(this::onSubmitClicked);

		backButton = view.findViewById(2131296521);
		backButton.setOnClickListener(this::onBackClicked);

		return view;
	}

	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();

		focusField(emailField);
	}

	/**
	 *                        [ CALLBACKS ]
	 */

	private void onSubmitClicked(View view) {
		submitForm();
	}

	private void onBackClicked(View view) {
		getActivity().onBackPressed();
	}

	/**
	 * Returns false in every case, so the action is never reported as consumed. Exceptions from
	 * the keyboard toggle or from submitForm are logged and swallowed.
	 */
	private boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
		// This case handles the default 'done' action for the soft keyboard
		if (keyCode == EditorInfo.IME_ACTION_DONE) {
			try {
				inputMethodManager.toggleSoftInputFromWindow(emailField.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
				submitForm();
			} catch (Exception e) {
				CLog.CLe(TAG, e.getMessage(), e);
			}
		}
		return false;
	}

	/**
	 * Called by the email-sent dialog, which handleResponse registers with this fragment as its
	 * listener.
	 */
	@Override
	public void onEmailSentDismissed() {
		if (listener != null) {
			listener.onForgotPasswordDone();
		}
	}

	/**
	 *                        [ PRIVATE ]
	 */

	private void handleResponse(OperationResponse response) throws Exception {

		// A response without success is treated like a thrown error and shows the same generic
		// message.
		if (response.success()) {
			ForgotPasswordEmailSentFragment fragment = ForgotPasswordEmailSentFragment.newInstance();
			fragment.setEmailSentListener(this);
			// Uses the child fragment manager, so the dialog belongs to this fragment rather than
			// to the activity.
			fragment.show(getChildFragmentManager(), ForgotPasswordEmailSentFragment.TAG);
		} else {
			showError(new ErrorInfo(null, getString(2131886471)));
		}
	}

	private void sendPasswordReset(final String email) {

		// The request runs on a background scheduler and results come back on another before UI
		// updates; errors are logged and shown with the generic message.
		addDisposable(Observable.fromCallable(() -> requestPasswordReset(email))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::handleResponse, t -> {
					logError(t);
					showError(new ErrorInfo(null, getString(2131886471)));
				}));
	}

	/**
	 * Runs on the io scheduler. Anything it throws reaches the error branch in sendPasswordReset.
	 */
	private OperationResponse requestPasswordReset(String email) throws Exception {
		return customerAccountManager.resetPassword(email);
	}

	private void submitForm() {
		// Validation failures only show the email error. The button stays enabled and no request
		// is sent.
		if (isValidForm()) {
			// Disabled to stop duplicate submissions; only showError turns it back on, so after a
			// success it stays disabled.
			submitButton.setEnabled(false);

			sendPasswordReset(emailField.getText().toString());
		}
	}

	/**
	 * Only logs under this fragment's TAG. The caller shows the message to the user.
	 */
	private static void logError(Throwable t) throws Exception {
		CLog.CLe(TAG, t.getMessage(), t);
	}

	/**
	 *                        [ STATIC ]
	 */

	public static ForgotPasswordFragment newInstance() {
		return new ForgotPasswordFragment();
	}

	/**
	 *                        [ OVERRIDES ]
	 */

	@Override
	protected boolean allowsBackNavigation() {
		return true;
	}

	@Override
	protected void setupListeners() {
		// Called from setupForm, so the keyboard's done action submits the same way the button
		// does.
		emailField.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
	}

	/**
	 *                        [ PUBLIC API ]
	 */

	public interface ForgotPasswordListener {
		/**
		 * Implemented by the host activity. It fires once the reset email was sent and its
		 * confirmation dialog dismissed.
		 */
		void onForgotPasswordDone();
	}
}
