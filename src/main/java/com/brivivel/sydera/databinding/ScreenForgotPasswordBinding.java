/*
 * Wraps the inflated forgot-password layout, whose root is a RelativeLayout, exposing its logo,
 * email field, reset button, error labels and surrounding containers as typed fields. bind runs
 * one findChildViewById per child in a fixed order inside a labeled block; the first lookup that
 * returns null breaks out with id left on that child, and the code after the block turns it into a
 * NullPointerException naming the resource. When all lookups succeed, the cast root is handed to
 * the constructor both as rootView and as forgotPasswordScreen. The fields are final and set once,
 * so a binding describes one inflated view tree.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditText;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

public final class ScreenForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundLogo;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final SCButton resetButton;

  /**
   * Resolved from the inputEmail ID, the same ID ScreenEmailConfirmationBinding uses for
   * emailInput.
   */
  @NonNull
  public final SCEditText fieldEmail;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout loginForm;

  /**
   * Same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout forgotPasswordScreen;

  @NonNull
  public final SCTextView titleTextView;

  @NonNull
  public final SCTextView forgotPasswordTextView;

  @NonNull
  public final SCTextView emailHeaderTextView;

  @NonNull
  public final SCTextView footerDescriptionTextView;

  @NonNull
  public final SCTextView tvError;

  @NonNull
  public final SCTextView tvErrorEmail;

  @NonNull
  public final FrameLayout fieldEmailErrorFrame;

  private ScreenForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundLogo, @NonNull ImageView logoImage, @NonNull SCButton resetButton,
      @NonNull SCEditText fieldEmail, @NonNull View separator, @NonNull RelativeLayout loginForm,
      @NonNull RelativeLayout forgotPasswordScreen, @NonNull SCTextView titleTextView,
      @NonNull SCTextView forgotPasswordTextView, @NonNull SCTextView emailHeaderTextView,
      @NonNull SCTextView footerDescriptionTextView,
      @NonNull SCTextView tvError,
      @NonNull SCTextView tvErrorEmail,
      @NonNull FrameLayout fieldEmailErrorFrame) {
    this.rootView = rootView;
    this.backgroundLogo = backgroundLogo;
    this.logoImage = logoImage;
    this.resetButton = resetButton;
    this.fieldEmail = fieldEmail;
    this.separator = separator;
    this.loginForm = loginForm;
    this.forgotPasswordScreen = forgotPasswordScreen;
    this.titleTextView = titleTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.emailHeaderTextView = emailHeaderTextView;
    this.footerDescriptionTextView = footerDescriptionTextView;
    this.tvError = tvError;
    this.tvErrorEmail = tvErrorEmail;
    this.fieldEmailErrorFrame = fieldEmailErrorFrame;
  }

  /**
   * A null rootView makes the first lookup return null, so the block exits and the
   * rootView.getResources() call after it throws a NullPointerException with no ID in its message.
   */
  public static ScreenForgotPasswordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundLogo;
      View backgroundLogo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLogo == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.resetButton;
      SCButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      SCEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.loginForm;
      RelativeLayout loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      // findChildViewById only searches the root's children and their descendants, so the root
      // itself is taken by cast; a root that is not a RelativeLayout throws ClassCastException
      // here, after the six lookups above.
      RelativeLayout forgotPasswordScreen = (RelativeLayout) rootView;

      id = R.id.title;
      SCTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      SCTextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.emailHeaderTextView;
      SCTextView emailHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailHeaderTextView == null) {
        break missingId;
      }

      id = R.id.footerDescriptionTextView;
      SCTextView footerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.tvError;
      SCTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorEmail;
      SCTextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.fieldEmailErrorFrame;
      // The generic lookup result is cast to FrameLayout on assignment, so a view of another type
      // under this ID throws ClassCastException instead of breaking out.
      FrameLayout fieldEmailErrorFrame = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmailErrorFrame == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list, because several
      // neighbouring parameters share a type (View, RelativeLayout, SCTextView) and a swap would
      // still compile.
      return new ScreenForgotPasswordBinding(forgotPasswordScreen, backgroundLogo, logoImage,
          resetButton, fieldEmail, separator, loginForm, forgotPasswordScreen, titleTextView,
          forgotPasswordTextView, emailHeaderTextView, footerDescriptionTextView,
          tvError,
          tvErrorEmail,
          fieldEmailErrorFrame);
    }
    // Reached only through a break, with id holding the first missing ID. For example, if tvError
    // is absent, every earlier lookup succeeded and tvErrorEmail and fieldEmailErrorFrame were
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
