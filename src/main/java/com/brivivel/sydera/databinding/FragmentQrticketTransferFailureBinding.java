/*
 * Holds typed references to a layout with two SCButtons, two SCTextViews and an ImageView under a
 * RelativeLayout root, so callers reach these views without repeated lookups. The static bind
 * method is the only way to build an instance. It resolves each child ID in a fixed order, casts
 * the root, and passes everything to the private constructor. If any lookup returns null, it
 * throws a NullPointerException naming the first missing ID. getRoot returns the same root that
 * bind received.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentQrticketTransferFailureBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SCButton primaryButton;

  public final SCButton secondaryButton;

  public final SCTextView titleText;

  public final ImageView iconImage;

  /**
   * Same object as rootView. bind fills it by casting the root instead of by a lookup, so it is
   * never reported missing.
   */
  public final RelativeLayout container;

  public final SCTextView bodyText;

  private FragmentQrticketTransferFailureBinding(RelativeLayout rootView,
      SCButton primaryButton, SCButton secondaryButton,
      SCTextView titleText, ImageView iconImage,
      RelativeLayout container, SCTextView bodyText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.container = container;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentQrticketTransferFailureBinding bind(View rootView) {
    int id;
    // id is written before every lookup, so a null result that breaks out of this block leaves id
    // holding the failed ID. For example, a missing secondaryButton4 leaves id at
    // R.id.secondaryButton4 for the message below.
    missingId: {
      id = R.id.primaryButton;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton4;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here, before body_text is
      // checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.body_text;
      SCTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new FragmentQrticketTransferFailureBinding((RelativeLayout) rootView, primaryButton,
          secondaryButton, titleText, iconImage, container, bodyText);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
