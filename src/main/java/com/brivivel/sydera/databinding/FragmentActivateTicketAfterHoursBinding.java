/*
 * Binds a RelativeLayout screen with a title, an alert title and an action button, and exposes the
 * root a second time as contentLayout. bind looks up the three children in order and throws an
 * exception naming the first missing id.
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

public final class FragmentActivateTicketAfterHoursBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton alertActionButton;

  @NonNull
  public final SCTextView alertTitleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SCTextView titleText;

  /**
   * Parameter order is titleText, alertTitleText, alertActionButton, contentLayout. The two text
   * views come next to each other with the same type, so swapping them would still compile.
   */
  private FragmentActivateTicketAfterHoursBinding(@NonNull RelativeLayout rootView,
      @NonNull SCTextView titleText, @NonNull SCTextView alertTitleText,
      @NonNull SCButton alertActionButton, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.alertActionButton = alertActionButton;
    this.alertTitleText = alertTitleText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateTicketAfterHoursBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      SCTextView alertTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleText == null) {
        break missingId;
      }

      id = R.id.alertActionButton;
      SCButton alertActionButton = ViewBindings.findChildViewById(rootView, id);
      if (alertActionButton == null) {
        break missingId;
      }

      // The root is reused as contentLayout without a lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, after the three lookups have passed.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new FragmentActivateTicketAfterHoursBinding((RelativeLayout) rootView, titleText,
          alertTitleText, alertActionButton, contentLayout);
    }
    // id holds the lookup that failed, and getResourceName expands it into the package:type/entry
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
