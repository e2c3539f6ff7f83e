/*
 * Wraps the inflated screen shown after a reset email is sent, whose root is a FrameLayout,
 * exposing an OK button and two text views. bind looks the button and the texts up by ID in order
 * and throws a NullPointerException naming the first missing one; the root is cast and passed as
 * both rootView and forgotPasswordScreen.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenForgotPasswordEmailSentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SCButton okButton;

  @NonNull
  public final FrameLayout forgotPasswordScreen;

  @NonNull
  public final SCTextView titleTextView;

  @NonNull
  public final SCTextView forgotPasswordTextView;

  private ScreenForgotPasswordEmailSentBinding(@NonNull FrameLayout rootView,
      @NonNull SCButton okButton, @NonNull FrameLayout forgotPasswordScreen,
      @NonNull SCTextView titleTextView, @NonNull SCTextView forgotPasswordTextView) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.forgotPasswordScreen = forgotPasswordScreen;
    this.titleTextView = titleTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
  }

  public static ScreenForgotPasswordEmailSentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonOK;
      SCButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is a ViewGroup but not a FrameLayout passes
      // the buttonOK lookup and then throws ClassCastException.
      FrameLayout forgotPasswordScreen = (FrameLayout) rootView;

      id = R.id.title;
      SCTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // forgotPasswordTextView is bound to the footerDescriptionTextView ID, the same ID that
      // ScreenForgotPasswordBinding stores in its footerDescriptionTextView field.
      id = R.id.footerDescriptionTextView;
      SCTextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      return new ScreenForgotPasswordEmailSentBinding(forgotPasswordScreen, okButton,
          forgotPasswordScreen, titleTextView, forgotPasswordTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
