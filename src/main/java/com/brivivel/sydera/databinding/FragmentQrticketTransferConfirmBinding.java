/*
 * Binds a LinearLayout layout with confirm and cancel buttons and title, message and footer texts.
 * bind looks up five children by id and throws a NullPointerException naming the first missing
 * one. It reuses the root itself as buttonContainer, so that field and getRoot return the same
 * LinearLayout.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQrticketTransferConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final SCButton cancelButton;

  @NonNull
  public final SCButton confirmButton;

  @NonNull
  public final SCTextView footerText;

  @NonNull
  public final SCTextView messageText;

  @NonNull
  public final SCTextView titleText;

  /**
   * bind supplies arguments in its lookup order, with confirmButton and cancelButton first, which
   * does not match the field order above.
   */
  private FragmentQrticketTransferConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull SCButton confirmButton, @NonNull SCButton cancelButton,
      @NonNull SCTextView titleText, @NonNull SCTextView messageText,
      @NonNull LinearLayout buttonContainer, @NonNull SCTextView footerText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.footerText = footerText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrticketTransferConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmButton;
      SCButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      SCButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The title, message and footer are found under transferConfirm-prefixed ids rather than
      // under their field names.
      id = R.id.transferConfirmTitleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transferConfirmMessageText;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root layout is also exposed as the button container.
      LinearLayout buttonContainer = (LinearLayout) rootView;

      // The root is cast before this lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException once the first four views are found, before footerText is checked.
      id = R.id.transferConfirmFooterText;
      SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new FragmentQrticketTransferConfirmBinding((LinearLayout) rootView, confirmButton,
          cancelButton, titleText, messageText, buttonContainer, footerText);
    }
    // For example, if cancelButton is absent, id is R.id.cancelButton, and the title, message and
    // footer are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
