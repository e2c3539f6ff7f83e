/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * their own lookups. The static bind method takes an already inflated root, finds five child views
 * by resource id in a fixed order, and passes them with the root, cast to RelativeLayout, to the
 * private constructor. If any lookup fails, bind throws instead of returning a partly filled
 * binding, so each public field of an instance it returns is non-null.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ScreenMyAccountFindAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final SCTextView addressText;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final View divider;

  private ScreenMyAccountFindAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull SCButton actionButton,
      @NonNull SCTextView addressText, @NonNull SCTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.actionButton = actionButton;
    this.addressText = addressText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyAccountFindAddressBinding bind(@NonNull View rootView) {
    // Assigned before each lookup rather than after it, so on a break it still holds the id that
    // was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addressText;
      SCTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.titleText9;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ScreenMyAccountFindAddressBinding((RelativeLayout) rootView, container,
          actionButton, addressText, titleText, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; only
    // the first missing id is reported, even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
