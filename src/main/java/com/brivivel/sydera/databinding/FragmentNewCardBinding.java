/*
 * Gives typed access to a card-entry form rooted in a ScrollView: card number, expiry and CVV
 * fields, name and address fields, a save checkbox, terms text and two buttons. bind looks up each
 * child under the given root in a fixed order and throws with the resource name of the first id
 * not found. Otherwise it passes all references to the private constructor. Several fields are
 * bound to ids whose names differ from the field names, so the lookup in bind, not the field name,
 * shows which layout view a field holds. The root is stored twice: getRoot and the public
 * scrollView field return the same object.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.account.ManualAddressView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCCheckBox;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.field.CvvFormEditField;
import com.brivivel.sydera.views.field.FormCardNumberField;
import com.brivivel.sydera.views.field.FormEditExpiryDateField;
import com.brivivel.sydera.views.field.FormEditField;
import com.brivivel.sydera.views.field.FormEditHalfField;

public final class FragmentNewCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it to the same object as scrollView.
   */
  @NonNull
  private final ScrollView rootScrollView;

  /**
   * Holds the view with id titleText3.
   */
  @NonNull
  public final SCTextView genericCardErrorTextView;

  /**
   * Holds the view with id submitButton2. saveButton is a separate view, looked up from id
   * save_button.
   */
  @NonNull
  public final SCButton submitButton;

  @NonNull
  public final LinearLayout cardDetailsLayout;

  @NonNull
  public final FormCardNumberField cardNumberField;

  @NonNull
  public final CvvFormEditField cvvField;

  @NonNull
  public final LinearLayout expiryLayout;

  /**
   * Holds the view with id nameLayout.
   */
  @NonNull
  public final LinearLayout enterAddressManuallyLayout;

  @NonNull
  public final SCTextView nameLabelText;

  /**
   * Holds the view with id address_layout.
   */
  @NonNull
  public final LinearLayout enterAddressManuallyPanel;

  @NonNull
  public final FormEditExpiryDateField expiryDateField;

  @NonNull
  public final SCButton saveButton;

  @NonNull
  public final FormEditField firstNameField;

  @NonNull
  public final SCTextView addressLabelText;

  /**
   * Holds the view with id addressLineField.
   */
  @NonNull
  public final FormEditField nameOfCardField;

  @NonNull
  public final ManualAddressView manualAddressView;

  /**
   * Holds the view with id postcode_field.
   */
  @NonNull
  public final FormEditField lastNameField;

  /**
   * Holds the view with id halfField2.
   */
  @NonNull
  public final FormEditHalfField halfField;

  @NonNull
  public final SCCheckBox saveCardCheckBox;

  @NonNull
  public final RelativeLayout termsLayout;

  @NonNull
  public final SCTextView termsText;

  /**
   * Not looked up as a child. bind casts rootView itself into this field, so it equals the root
   * that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Called only from bind, with every view already found. The root arrives both as rootScrollView
   * and as scrollView.
   */
  private FragmentNewCardBinding(@NonNull ScrollView rootScrollView, @NonNull SCTextView genericCardErrorTextView,
      @NonNull SCButton submitButton, @NonNull LinearLayout cardDetailsLayout,
      @NonNull FormCardNumberField cardNumberField, @NonNull CvvFormEditField cvvField,
      @NonNull LinearLayout expiryLayout, @NonNull LinearLayout enterAddressManuallyLayout,
      @NonNull SCTextView nameLabelText, @NonNull LinearLayout enterAddressManuallyPanel,
      @NonNull FormEditExpiryDateField expiryDateField, @NonNull SCButton saveButton,
      @NonNull FormEditField firstNameField, @NonNull SCTextView addressLabelText,
      @NonNull FormEditField nameOfCardField, @NonNull ManualAddressView manualAddressView,
      @NonNull FormEditField lastNameField, @NonNull FormEditHalfField halfField,
      @NonNull SCCheckBox saveCardCheckBox, @NonNull RelativeLayout termsLayout,
      @NonNull SCTextView termsText, @NonNull ScrollView scrollView) {
    this.rootScrollView = rootScrollView;
    this.genericCardErrorTextView = genericCardErrorTextView;
    this.submitButton = submitButton;
    this.cardDetailsLayout = cardDetailsLayout;
    this.cardNumberField = cardNumberField;
    this.cvvField = cvvField;
    this.expiryLayout = expiryLayout;
    this.enterAddressManuallyLayout = enterAddressManuallyLayout;
    this.nameLabelText = nameLabelText;
    this.enterAddressManuallyPanel = enterAddressManuallyPanel;
    this.expiryDateField = expiryDateField;
    this.saveButton = saveButton;
    this.firstNameField = firstNameField;
    this.addressLabelText = addressLabelText;
    this.nameOfCardField = nameOfCardField;
    this.manualAddressView = manualAddressView;
    this.lastNameField = lastNameField;
    this.halfField = halfField;
    this.saveCardCheckBox = saveCardCheckBox;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Builds the binding from an inflated root. The order of the lookups decides which id is
   * reported when several views are missing.
   */
  @NonNull
  public static FragmentNewCardBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that could not be found.
    int id;
    // For example, if every lookup up to expiry_date_field succeeds but no view has id
    // save_button, the block is left with id equal to R.id.save_button, and that name appears in
    // the exception.
    missingId: {
      id = R.id.titleText3;
      // Returns null when no view under rootView has id titleText3. A view with that id but of a
      // class other than SCTextView throws ClassCastException at this assignment instead.
      SCTextView genericCardErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (genericCardErrorTextView == null) {
        break missingId;
      }

      id = R.id.submitButton2;
      SCButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cardDetailsLayout;
      LinearLayout cardDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.card_number_field;
      FormCardNumberField cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }

      id = R.id.cvvField;
      CvvFormEditField cvvField = ViewBindings.findChildViewById(rootView, id);
      if (cvvField == null) {
        break missingId;
      }

      id = R.id.expiryLayout;
      LinearLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout enterAddressManuallyLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAddressManuallyLayout == null) {
        break missingId;
      }

      id = R.id.nameLabelText;
      SCTextView nameLabelText = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelText == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout enterAddressManuallyPanel = ViewBindings.findChildViewById(rootView, id);
      if (enterAddressManuallyPanel == null) {
        break missingId;
      }

      id = R.id.expiry_date_field;
      FormEditExpiryDateField expiryDateField = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateField == null) {
        break missingId;
      }

      id = R.id.save_button;
      SCButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.first_name_field;
      FormEditField firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.addressLabelText;
      SCTextView addressLabelText = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelText == null) {
        break missingId;
      }

      id = R.id.addressLineField;
      FormEditField nameOfCardField = ViewBindings.findChildViewById(rootView, id);
      if (nameOfCardField == null) {
        break missingId;
      }

      id = R.id.manual_address_view;
      ManualAddressView manualAddressView = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressView == null) {
        break missingId;
      }

      id = R.id.postcode_field;
      FormEditField lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.halfField2;
      FormEditHalfField halfField = ViewBindings.findChildViewById(rootView, id);
      if (halfField == null) {
        break missingId;
      }

      id = R.id.saveCardCheckBox;
      SCCheckBox saveCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCardCheckBox == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      RelativeLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      SCTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The root is cast without a lookup. If rootView is not a ScrollView, ClassCastException is
      // thrown here, after all child lookups have succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      // The same root reference fills both the first and the last constructor arguments.
      return new FragmentNewCardBinding((ScrollView) rootView, genericCardErrorTextView, submitButton,
          cardDetailsLayout, cardNumberField, cvvField, expiryLayout, enterAddressManuallyLayout, nameLabelText,
          enterAddressManuallyPanel, expiryDateField, saveButton, firstNameField, addressLabelText,
          nameOfCardField, manualAddressView, lastNameField, halfField, saveCardCheckBox,
          termsLayout, termsText, scrollView);
    }
    // Reached only through a break. The numeric id is resolved to its resource name for the
    // message, and getResourceName throws Resources.NotFoundException for an id the resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
