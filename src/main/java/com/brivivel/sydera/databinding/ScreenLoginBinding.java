/*
 * Binds the views of a login screen whose root is a ScrollView, giving callers typed fields for
 * each required child plus a nested toolbar binding. The static bind method looks up every
 * required child in a fixed order, casting the root to ScrollView partway through, and only then
 * builds an instance through the private constructor. If any lookup returns null, it throws a
 * NullPointerException naming the first missing resource, so a partly bound object is never
 * returned.
 */
package com.brivivel.sydera.databinding;

import com.brivivel.sydera.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ScreenLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final SCButton signUpButton;

  @NonNull
  public final SCButton continueButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final SCButton loginButton;

  @NonNull
  public final SCButton registerButton;

  /**
   * Set from the same cast of rootView as the root itself, so this field and getRoot refer to one
   * object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final SCTextView forgotPasswordText;

  @NonNull
  public final SCTextView helperText;

  @NonNull
  public final UnifiedProgressBar progressBar;

  @NonNull
  public final SCTextView titleText;

  /**
   * Binding wrapped around the view with id toolbarBinding; the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarNoRefreshBasketBinding toolbar;

  @NonNull
  public final SCTextView lockAccountError;

  @NonNull
  public final SCTextView loginError;

  private ScreenLoginBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull SCButton signUpButton, @NonNull SCButton continueButton,
      @NonNull LinearLayout buttonContainer, @NonNull TextInputEditText emailInput,
      @NonNull SCButton loginButton, @NonNull SCButton registerButton, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordInputLayout, @NonNull SCTextView forgotPasswordText,
      @NonNull SCTextView helperText, @NonNull UnifiedProgressBar progressBar,
      @NonNull SCTextView titleText, @NonNull ToolbarNoRefreshBasketBinding toolbar,
      @NonNull SCTextView lockAccountError,
      @NonNull SCTextView loginError) {
    // Stores the arguments without checks; the NonNull contract holds only because bind rejects
    // every null before calling here.
    this.rootView = rootView;
    this.appbar = appbar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.signUpButton = signUpButton;
    this.continueButton = continueButton;
    this.buttonContainer = buttonContainer;
    this.emailInput = emailInput;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
    this.emailInputLayout = emailInputLayout;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.helperText = helperText;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.lockAccountError = lockAccountError;
    this.loginError = loginError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Walks the ids in lookup order, not constructor order, and stops at the first null result. When
   * several views are absent, only the earliest in this sequence, starting with appBar4, is
   * reported.
   */
  @NonNull
  public static ScreenLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every failing check breaks out of this labeled block, leaving id set to the view just looked
    // up; the code after the block uses that value to build the error.
    missingId: {
      id = R.id.appBar4;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.primaryButton2;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared variable type, so a view with id firstField
      // that is not a MaterialButton fails here with ClassCastException rather than the
      // missing-view error.
      id = R.id.firstField;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordText;
      SCTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      SCButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.helperText;
      SCTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.actionButton8;
      SCButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.titleText8;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a ScrollView but
      // survived the earlier checks fails with ClassCastException before registerButton is even
      // searched.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.registerButton;
      SCButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the nested binding is kept; the plain toolbar view is not stored on this class.
      ToolbarNoRefreshBasketBinding binding_toolbar = ToolbarNoRefreshBasketBinding.bind(toolbar);

      id = R.id.sign_up_button;
      SCButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // lockAccountError and loginError are looked up last, so they are only reported missing when
      // every earlier view was found.
      id = R.id.lockAccountError;
      SCTextView lockAccountError = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (lockAccountError == null) {
        break missingId;
      }

      id = R.id.loginError;
      SCTextView loginError = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, not the lookup order above.
      // Swapping two arguments of the same type, such as two SCButtons, would still compile.
      return new ScreenLoginBinding((ScrollView) rootView, appbar, primaryButton, secondaryButton,
          signUpButton, continueButton, buttonContainer, emailInput, loginButton, registerButton,
          scrollView, emailInputLayout, passwordInput, passwordInputLayout, forgotPasswordText, helperText,
          progressBar, titleText, binding_toolbar,
          lockAccountError,
          loginError);
    }
    // Reached only after a break; getResourceName turns the leftover numeric id into its
    // package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
