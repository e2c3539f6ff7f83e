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

/**
 * Binding for the registration screen; its root is a LinearLayout and all listed children are
 * required.
 */
public final class ScreenRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final SCButton submitButton;

  @NonNull
  public final SCCheckBox termsCheckBox;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final SCTextView passwordHint;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SCTextViewWithCustomLinkStyle termsText;

  @NonNull
  public final SCTextViewWithCustomLinkStyle privacyText;

  /**
   * Private, so instances come only from bind with every view already checked to be non-null.
   */
  private ScreenRegisterBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView logo, @NonNull SCButton submitButton, @NonNull SCCheckBox termsCheckBox,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView errorText, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameLayout, @NonNull LinearLayout formContainer,
      @NonNull TextInputEditText confirmPasswordInput, @NonNull SCTextView passwordHint,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull ScrollView scrollView,
      @NonNull SCTextViewWithCustomLinkStyle termsText,
      @NonNull SCTextViewWithCustomLinkStyle privacyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logo = logo;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.errorText = errorText;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.formContainer = formContainer;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordHint = passwordHint;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.scrollView = scrollView;
    this.termsText = termsText;
    this.privacyText = privacyText;
  }

  /**
   * Finds each required child under rootView in a fixed order and throws on the first one missing,
   * so no partial binding escapes.
   */
  @NonNull
  public static ScreenRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the return; id keeps the lookup that failed so the error
    // can name it.
    missingId: {
      id = 2131361967;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362149;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131362163;
      SCButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362229;
      SCCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = 2131362568;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362569;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131362725;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131362727;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131362772;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131362997;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362999;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131363098;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = 2131363415;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = 2131363416;
      SCTextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = 2131363418;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      // This id comes from the imported com.appsflyer.R rather than a literal, so it resolves to
      // whatever value that class holds.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363718;
      SCTextViewWithCustomLinkStyle termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = 2131363879;
      SCTextViewWithCustomLinkStyle privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException here, after all child lookups succeed.
      return new ScreenRegisterBinding((LinearLayout) rootView, appBar, logo, submitButton,
          termsCheckBox, emailInput, emailLayout, passwordInput, passwordLayout, errorText,
          nameInput, nameLayout, formContainer, confirmPasswordInput, passwordHint,
          confirmPasswordLayout, scrollView, termsText, privacyText);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to the resources,
    // hiding the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name of the first
    // absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
