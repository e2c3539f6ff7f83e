/*
 * Shared base for fragments whose form has an email field. A subclass assigns emailField,
 * emailError and emailErrorView, then calls setupForm, which builds the email validator, adds
 * focus handling and a 50-character input filter, and finally calls the subclass's setupListeners.
 * isValidForm shows the validator's message and sets errorShown to true on failure, and any focus
 * change of the email field resets errorShown to false.
 */
package com.brivivel.sydera.views.account;

import android.text.InputFilter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.brivivel.sydera.utils.framework.ObservableProperty;
import com.brivivel.sydera.views.base.BaseFragment;
import com.brivivel.sydera.views.common.component.SCEditText;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.validation.EmailValidator;
import com.brivivel.sydera.views.validation.MultiValidator;
import com.brivivel.sydera.views.validation.NonEmptyValidator;
import com.brivivel.sydera.views.validation.Validator;

public abstract class BaseFormWithEmailFragment extends BaseFragment {

	protected SCEditText emailField;

	protected SCTextView emailError;

	protected View emailErrorView;
	protected Validator validator;

	/**
	 * Subclasses observe this flag. It turns true when email validation fails and false on every
	 * focus change of the email field.
	 */
	protected ObservableProperty<Boolean> errorShown = new ObservableProperty<>(false);

	/**
	 * Must run after the three email views are assigned, because emailField is dereferenced at
	 * once. Both subclasses call it from onViewCreated, after onCreateView has found the views.
	 */
	protected void setupForm() {
		// Both validators are given the same message resource, so the user sees one message
		// whether the field is empty or badly formed.
		validator = new MultiValidator(
				new NonEmptyValidator(emailField, getString(2131887385)),
				new EmailValidator(emailField, getString(2131887385))
		);

		emailField.setOnFocusChangeListener(this::onEmailFieldFocusChanged);
		emailField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

		setupListeners();
	}

	protected abstract void setupListeners();

	/**
	 * On every gain or loss of focus, this trims the text and resets errorShown. The error views
	 * are hidden only when focus is gained.
	 */
	private void onEmailFieldFocusChanged(View view, boolean hasFocus) {

		onFocusStateChanged(hasFocus);

		if (hasFocus) {
			emailError.setVisibility(View.GONE);
			emailErrorView.setVisibility(View.GONE);
		}

		if (emailField.getText() != null) {
			emailField.setText(emailField.getText().toString().trim());
		}

		errorShown.set(false);
	}

	/**
	 * Hook for subclasses. It runs first on each focus change and is empty by default.
	 */
	protected void onFocusStateChanged(boolean hasFocus) {
	}

	/**
	 * On failure this sets the message text, shows both error views, sets errorShown and moves
	 * accessibility focus to the message. On success it leaves the views unchanged.
	 */
	protected boolean isValidForm() {
		if (!validator.isValid()) {
			emailError.setText(validator.getErrorMessage());
			emailError.setVisibility(View.VISIBLE);
			emailErrorView.setVisibility(View.VISIBLE);
			errorShown.set(true);
			emailError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
			return false;
		}
		return true;
	}
}
