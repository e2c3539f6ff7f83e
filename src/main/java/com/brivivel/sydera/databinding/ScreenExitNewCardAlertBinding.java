/*
 * Wraps an inflated exit alert with a RelativeLayout root, exposing two text views, two buttons, a
 * background view and the root again as layoutContent. bind resolves children by ID one after
 * another; the first null result ends the labeled block, and its ID is turned into a resource name
 * for the NullPointerException message. On success the private constructor receives the cast root
 * twice, once as rootView and once as layoutContent.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenExitNewCardAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCTextView alertText;

  @NonNull
  public final SCButton cancelButton;

  @NonNull
  public final SCButton confirmButton;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final SCTextView warningTitle;

  private ScreenExitNewCardAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull SCTextView alertText, @NonNull SCButton cancelButton, @NonNull SCButton confirmButton,
      @NonNull RelativeLayout layoutContent, @NonNull View viewBackground,
      @NonNull SCTextView warningTitle) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.layoutContent = layoutContent;
    this.viewBackground = viewBackground;
    this.warningTitle = warningTitle;
  }

  public static ScreenExitNewCardAlertBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      SCTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      // Field names and IDs do not match word for word: cancelButton holds the btn_confirm view
      // and confirmButton holds the btnStay view, so check the ID here before wiring click
      // handlers.
      id = R.id.btn_confirm;
      SCButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnStay;
      SCButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Cast mid-sequence, so for a root that is not a RelativeLayout this throws
      // ClassCastException before viewBackground and title are checked.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      return new ScreenExitNewCardAlertBinding(layoutContent, alertText, cancelButton,
          confirmButton, layoutContent, viewBackground, warningTitle);
    }
    // getResourceName yields the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
