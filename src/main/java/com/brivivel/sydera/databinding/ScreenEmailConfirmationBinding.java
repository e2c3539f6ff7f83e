/*
 * Wraps an inflated email-confirmation layout with a RelativeLayout root, exposing a button, an
 * email input and one further view. bind fetches the three children by ID in order and throws a
 * NullPointerException naming the first missing one; the root itself is cast only when the result
 * is built.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton confirmButton;

  @NonNull
  public final SCEditText emailInput;

  /**
   * Looked up with the fourthView ID and kept as a plain View, so no narrower type is enforced on
   * it.
   */
  @NonNull
  public final View viewContent;

  private ScreenEmailConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull SCButton confirmButton, @NonNull SCEditText emailInput, @NonNull View viewContent) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emailInput = emailInput;
    this.viewContent = viewContent;
  }

  public static ScreenEmailConfirmationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      SCButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      SCEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.fourthView;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong ViewGroup type fails with ClassCastException
      // only after all three lookups have succeeded.
      return new ScreenEmailConfirmationBinding((RelativeLayout) rootView, confirmButton, emailInput,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
