/*
 * Gives typed access to a ConstraintLayout with one SCTextView and two ImageViews, all required.
 * inflate builds the tree from R.layout.item_multibuy_banner, optionally attaches it, then calls
 * bind. bind checks text, image and overlay in that order and throws at the first one missing,
 * naming its id; otherwise it stores them with the root in final fields.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMultibuyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView text;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView overlay;

  private ItemMultibuyBannerBinding(@NonNull ConstraintLayout rootView, @NonNull SCTextView text,
      @NonNull ImageView image, @NonNull ImageView overlay) {
    this.rootView = rootView;
    this.text = text;
    this.image = image;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultibuyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root for bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_multibuy_banner, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultibuyBannerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Checked first, so if several children are missing, the error names text.
      id = R.id.text;
      SCTextView text = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // image is looked up by R.id.image2; a layout without that id makes bind throw here.
      id = R.id.image2;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout or this cast throws.
      return new ItemMultibuyBannerBinding((ConstraintLayout) rootView, text, image, overlay);
    }
    // id names the lookup that failed, e.g. overlay when text and image were both present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
