/*
 * Binds the children of an already inflated registration form to typed final fields. The static
 * bind method looks up each child by resource id inside a labelled block and passes the results to
 * the private constructor. A null lookup leaves the block and throws a NullPointerException
 * carrying the missing id's resource name. The root must be a LinearLayout, checked by a cast only
 * after every child has been found. Several fields take ids whose names differ from the field
 * names, so the layout has to be searched by the ids used in bind.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCCheckBox;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenRegisterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to LinearLayout only in the final
   * constructor call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.logo_image.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final SCButton submitButton;

  @NonNull
  public final SCCheckBox termsCheckBox;

  /**
   * Bound from R.id.emailInput; the matching TextInputLayout comes from R.id.emailLayout.
   */
  @NonNull
  public final TextInputEditText emailAddressEditText;

  @NonNull
  public final TextInputLayout emailAddressInput;

  /**
   * Bound from R.id.addressView, whose name differs from this field's; the matching
   * TextInputLayout comes from R.id.passwordLayout.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInput;

  /**
   * Bound from R.id.timeContainers and typed as a plain TextView.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText firstNameEditText;

  /**
   * Bound from R.id.infoText, while firstNameEditText comes from R.id.nameInput.
   */
  @NonNull
  public final TextInputLayout firstNameInput;

  /**
   * Bound from R.id.firstStopFrame.
   */
  @NonNull
  public final LinearLayout formContainer;

  /**
   * Bound from R.id.confirmPasswordInput, and its TextInputLayout from R.id.confirmPasswordLayout,
   * so the ids and these field names differ.
   */
  @NonNull
  public final TextInputEditText lastNameEditText;

  /**
   * Bound from R.id.passwordHint.
   */
  @NonNull
  public final SCTextView helperText;

  @NonNull
  public final TextInputLayout lastNameInput;

  /**
   * Unlike the account screen's scroll view, this one is a child found by R.id.scrollView, not the
   * root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * termsLink comes from R.id.termsText2 and privacyLink from R.id.privacyText.
   */
  @NonNull
  public final SCTextViewWithCustomLinkStyle termsLink;

  @NonNull
  public final SCTextViewWithCustomLinkStyle privacyLink;

  /**
   * Private, so within this class only bind creates instances, after checking that every argument
   * is non-null; the body only stores references.
   */
  private ScreenRegisterBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView logo, @NonNull SCButton submitButton, @NonNull SCCheckBox termsCheckBox,
      @NonNull TextInputEditText emailAddressEditText, @NonNull TextInputLayout emailAddressInput,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInput,
      @NonNull TextView errorText, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInput, @NonNull LinearLayout formContainer,
      @NonNull TextInputEditText lastNameEditText, @NonNull SCTextView helperText,
      @NonNull TextInputLayout lastNameInput, @NonNull ScrollView scrollView,
      @NonNull SCTextViewWithCustomLinkStyle termsLink,
      @NonNull SCTextViewWithCustomLinkStyle privacyLink) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logo = logo;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressInput = emailAddressInput;
    this.passwordEditText = passwordEditText;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInput = firstNameInput;
    this.formContainer = formContainer;
    this.lastNameEditText = lastNameEditText;
    this.helperText = helperText;
    this.lastNameInput = lastNameInput;
    this.scrollView = scrollView;
    this.termsLink = termsLink;
    this.privacyLink = privacyLink;
  }

  /**
   * Resolves each form child in a fixed order. id is overwritten before every lookup, so after a
   * break it names the view that failed. A view found under an id but of another class fails with
   * ClassCastException at the assignment, not with the missing-view exception.
   */
  @NonNull
  public static ScreenRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check runs break missingId, which jumps past the return to the throw; the block
    // cannot end normally without returning.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.submit_button;
      SCButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      SCCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressInput == null) {
        break missingId;
      }

      id = R.id.addressView;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to TextView here, so whatever sits at
      // R.id.timeContainers must be a TextView or a subclass of it.
      id = R.id.timeContainers;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.firstStopFrame;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.passwordHint;
      SCTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.termsText2;
      SCTextViewWithCustomLinkStyle termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.privacyText;
      SCTextViewWithCustomLinkStyle privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a missing child is
      // reported before a wrong root type surfaces as ClassCastException.
      return new ScreenRegisterBinding((LinearLayout) rootView, appBar, logo, submitButton,
          termsCheckBox, emailAddressEditText, emailAddressInput, passwordEditText, passwordInput, errorText,
          firstNameEditText, firstNameInput, formContainer, lastNameEditText, helperText,
          lastNameInput, scrollView, termsLink, privacyLink);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
