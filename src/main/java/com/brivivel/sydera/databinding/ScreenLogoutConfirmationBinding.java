/*
 * Binds the four required children of a logout confirmation layout under a RelativeLayout root,
 * resolving each id through the R class imported above. The static bind method checks them in
 * order and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ScreenLogoutConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton cancelButton;

  @NonNull
  public final SCButton confirmButton;

  @NonNull
  public final SCTextView messageText;

  @NonNull
  public final SCTextView titleText;

  private ScreenLogoutConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull SCButton cancelButton, @NonNull SCButton confirmButton,
      @NonNull SCTextView messageText, @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLogoutConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_confirm, confirmButton, text, title, and the first null result decides
      // which id the exception names; btn_confirm is the id bound to cancelButton.
      id = R.id.btn_confirm;
      SCButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      SCButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.text;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ScreenLogoutConfirmationBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
