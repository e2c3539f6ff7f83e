/*
 * Gives typed access to the views of a form screen after its layout is inflated. bind looks up
 * twenty-five child views by id in a fixed order, adds the root itself cast to ScrollView, and
 * passes all of them to the private constructor, so each public field of an instance it returns is
 * non-null. The root is therefore held twice: privately as rootView for getRoot and publicly as
 * scrollView. A missing view stops the lookups at that point and becomes a NullPointerException
 * naming the id.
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
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.brivivel.sydera.views.field.CvvFormEditField;
import com.brivivel.sydera.views.field.FormCardNumberField;
import com.brivivel.sydera.views.field.FormEditExpiryDateField;
import com.brivivel.sydera.views.field.FormEditField;
import com.brivivel.sydera.views.field.FormEditHalfField;

public final class ScreenNewCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCButton submitButton;

  @NonNull
  public final LinearLayout cardDetailsContainer;

  @NonNull
  public final FormCardNumberField cardNumberField;

  @NonNull
  public final CvvFormEditField cvvField;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final SCTextView labelText;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final FormEditExpiryDateField expiryDateField;

  @NonNull
  public final SCButton cancelButton;

  @NonNull
  public final FormEditField nameField;

  @NonNull
  public final SCTextView errorText;

  @NonNull
  public final FormEditField emailField;

  @NonNull
  public final ManualAddressView manualAddressView;

  @NonNull
  public final FormEditField fourthField;

  @NonNull
  public final FormEditHalfField halfField;

  @NonNull
  public final SCTextViewWithCustomLinkStyle linkText;

  @NonNull
  public final SCCheckBox firstCheckBox;

  @NonNull
  public final RelativeLayout disclaimerLayout;

  @NonNull
  public final SCTextView noteText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SCCheckBox secondCheckBox;

  @NonNull
  public final SCTextView footerText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final SCTextViewWithCustomLinkStyle secondLinkText;

  /**
   * Private and store-only: it checks nothing itself and relies on bind having rejected every null
   * before calling it.
   */
  private ScreenNewCardBinding(@NonNull ScrollView rootView, @NonNull SCTextView titleText,
      @NonNull SCButton submitButton, @NonNull LinearLayout cardDetailsContainer,
      @NonNull FormCardNumberField cardNumberField, @NonNull CvvFormEditField cvvField,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull SCTextView labelText, @NonNull LinearLayout thirdContainer,
      @NonNull FormEditExpiryDateField expiryDateField, @NonNull SCButton cancelButton,
      @NonNull FormEditField nameField, @NonNull SCTextView errorText,
      @NonNull FormEditField emailField, @NonNull ManualAddressView manualAddressView,
      @NonNull FormEditField fourthField, @NonNull FormEditHalfField halfField,
      @NonNull SCTextViewWithCustomLinkStyle linkText, @NonNull SCCheckBox firstCheckBox,
      @NonNull RelativeLayout disclaimerLayout, @NonNull SCTextView noteText,
      @NonNull ScrollView scrollView, @NonNull SCCheckBox secondCheckBox,
      @NonNull SCTextView footerText, @NonNull RelativeLayout footerLayout,
      @NonNull SCTextViewWithCustomLinkStyle secondLinkText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.cardDetailsContainer = cardDetailsContainer;
    this.cardNumberField = cardNumberField;
    this.cvvField = cvvField;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.labelText = labelText;
    this.thirdContainer = thirdContainer;
    this.expiryDateField = expiryDateField;
    this.cancelButton = cancelButton;
    this.nameField = nameField;
    this.errorText = errorText;
    this.emailField = emailField;
    this.manualAddressView = manualAddressView;
    this.fourthField = fourthField;
    this.halfField = halfField;
    this.linkText = linkText;
    this.firstCheckBox = firstCheckBox;
    this.disclaimerLayout = disclaimerLayout;
    this.noteText = noteText;
    this.scrollView = scrollView;
    this.secondCheckBox = secondCheckBox;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.secondLinkText = secondLinkText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNewCardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a break leaves the block it holds the id of the view
    // that was absent, which is then turned into a name for the exception.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The id, not the field name, decides which view a field gets; here titleText is read from
      // viewQrAuthorizingText, so renaming either side needs the other kept in step.
      id = R.id.viewQrAuthorizingText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SCButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cardDetailsContainer;
      LinearLayout cardDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsContainer == null) {
        break missingId;
      }

      id = R.id.cardNumberField;
      // findChildViewById returns the view cast to the variable's type, so a view under this id
      // that is not a FormCardNumberField throws ClassCastException at the assignment rather than
      // the missing-view exception below.
      FormCardNumberField cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }

      id = R.id.card_number_field;
      // cvvField is read from the id card_number_field, separate from the cardNumberField id used
      // just above; the view found there must be a CvvFormEditField.
      CvvFormEditField cvvField = ViewBindings.findChildViewById(rootView, id);
      if (cvvField == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.labelText;
      SCTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.expiryDateField;
      FormEditExpiryDateField expiryDateField = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateField == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      SCButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.nameField;
      FormEditField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.errorText;
      SCTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loggedOutList;
      // emailField comes from the id loggedOutList and must be a FormEditField there, or the
      // assignment throws ClassCastException.
      FormEditField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.manualAddressView;
      ManualAddressView manualAddressView = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressView == null) {
        break missingId;
      }

      id = R.id.fourth_field;
      FormEditField fourthField = ViewBindings.findChildViewById(rootView, id);
      if (fourthField == null) {
        break missingId;
      }

      id = R.id.halfField;
      FormEditHalfField halfField = ViewBindings.findChildViewById(rootView, id);
      if (halfField == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      // linkText and secondLinkText must both be the link-styled subclass; a plain SCTextView
      // under thirdTextView or secondLinkText would fail the assignment's cast.
      SCTextViewWithCustomLinkStyle linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.firstCheckBox;
      SCCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.disclaimerLayout;
      RelativeLayout disclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLayout == null) {
        break missingId;
      }

      id = R.id.note_text;
      SCTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up. The cast runs between lookups, so a root
      // that is not a ScrollView throws ClassCastException here, after the first twenty-one ids
      // were found and before the last four are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.secondCheckBox;
      SCCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.footerText3;
      SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.secondLinkText;
      SCTextViewWithCustomLinkStyle secondLinkText = ViewBindings.findChildViewById(rootView, id);
      if (secondLinkText == null) {
        break missingId;
      }

      // The constructor's parameters are positional and several share a type, so this argument
      // order must match the constructor exactly; a swap of two FormEditField or SCTextView
      // arguments would still compile.
      return new ScreenNewCardBinding((ScrollView) rootView, titleText, submitButton,
          cardDetailsContainer, cardNumberField, cvvField, firstContainer, secondContainer,
          labelText, thirdContainer, expiryDateField, cancelButton, nameField, errorText,
          emailField, manualAddressView, fourthField, halfField, linkText, firstCheckBox,
          disclaimerLayout, noteText, scrollView, secondCheckBox, footerText, footerLayout,
          secondLinkText);
    }
    // Only the first absent id in lookup order is named; for example, if both nameField and
    // halfField were missing, the message would name only nameField's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
