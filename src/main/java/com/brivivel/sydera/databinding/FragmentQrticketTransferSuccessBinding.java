/*
 * Caches typed references to a button, two text views and an icon under a LinearLayout root. bind
 * looks the children up in a fixed order and throws a NullPointerException naming the first absent
 * ID. Otherwise it hands them to the private constructor. getRoot returns the view that bind was
 * given.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentQrticketTransferSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SCButton primaryButton;

  public final SCTextView titleText;

  public final ImageView iconImage;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  public final LinearLayout container;

  public final SCTextView bodyText;

  private FragmentQrticketTransferSuccessBinding(LinearLayout rootView,
      SCButton primaryButton, SCTextView titleText,
      ImageView iconImage, LinearLayout container,
      SCTextView bodyText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.container = container;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentQrticketTransferSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run primaryButton, footer_text, icon, body_text. If two are missing, only the
      // earlier one is reported, because the first null breaks out before the later ID is
      // searched.
      id = R.id.primaryButton;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Casting the root cannot yield null, so no check follows. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-ID error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.body_text;
      SCTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new FragmentQrticketTransferSuccessBinding((LinearLayout) rootView, primaryButton,
          titleText, iconImage, container, bodyText);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
