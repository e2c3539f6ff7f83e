/*
 * Wraps an inflated alert whose root is a RelativeLayout, exposing two buttons, a title, a body
 * text view and the root again as layoutContent. bind resolves the children in order, breaks out
 * of the labeled block at the first missing ID and throws a NullPointerException naming it;
 * otherwise the cast root is passed as both rootView and layoutContent.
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

public final class ScreenJourneyPlannerBrivivelPageAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final SCTextView titleText;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final SCTextView text;

  private ScreenJourneyPlannerBrivivelPageAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull SCButton primaryButton, @NonNull SCButton secondaryButton,
      @NonNull SCTextView titleText, @NonNull RelativeLayout layoutContent,
      @NonNull SCTextView text) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.layoutContent = layoutContent;
    this.text = text;
  }

  public static ScreenJourneyPlannerBrivivelPageAlertBinding bind(View rootView) {
    int id;
    missingId: {
      // Same ID as primaryButton in the save-account-data alert and btnLeave in the exit-new-card
      // alert.
      id = R.id.btn_confirm;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Same ID as primaryButton in the email confirmation binding, stored here as secondaryButton.
      id = R.id.btnConfirm;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.text_title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById does not match the root itself; a
      // root that is not a RelativeLayout throws ClassCastException here, before the text lookup.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.text;
      SCTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ScreenJourneyPlannerBrivivelPageAlertBinding(layoutContent,
          primaryButton, secondaryButton, titleText, layoutContent, text);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view even if
    // later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
