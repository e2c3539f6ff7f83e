/*
 * Binds the view_bundle_discount_boxes layout, rooted in a ConstraintLayout, to its icon and its
 * discount text. inflate creates the view unattached, adds it to parent on request and passes it
 * to bind. bind finds the two children by id and throws with the first missing id's resource name
 * before any instance exists.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewBundleDiscountBoxesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView discountText;

  private ViewBundleDiscountBoxesBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final SCTextView discountText) {
    this.rootView = rootView;
    this.icon = icon;
    this.discountText = discountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBundleDiscountBoxesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attachToParent true with a
    // null parent throws when addView is called.
    final View root = inflater.inflate(R.layout.view_bundle_discount_boxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBundleDiscountBoxesBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This line is reached only when icon was found, so a layout missing both children reports
      // id/icon.
      id = R.id.discount_text;
      SCTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new ViewBundleDiscountBoxesBinding((ConstraintLayout) rootView, icon, discountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
