/*
 * Binds the view_discount_code_view layout, rooted in a ConstraintLayout, to its discount title,
 * tick icon, apply button and remove button. inflate creates the layout unattached, adds it to
 * parent if asked and calls bind. bind looks up the four children in order and throws with the
 * first missing id's resource name, so every field of a returned instance is set.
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
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewDiscountCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView discountTitle;

  @NonNull
  public final ImageView tickIcon;

  /**
   * The view under R.id.apply_button must be an SCButton, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SCButton applyButton;

  @NonNull
  public final ImageView removeDiscountCodeButton;

  private ViewDiscountCodeViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SCTextView discountTitle, @NonNull final ImageView tickIcon,
      @NonNull final SCButton applyButton, @NonNull final ImageView removeDiscountCodeButton) {
    this.rootView = rootView;
    this.discountTitle = discountTitle;
    this.tickIcon = tickIcon;
    this.applyButton = applyButton;
    this.removeDiscountCodeButton = removeDiscountCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountCodeViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the layout root itself for bind; parent, when given, only shapes its
    // layout params unless attachToParent adds the root to it.
    final View root = inflater.inflate(R.layout.view_discount_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscountCodeViewBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // discountTitle binds to R.id.discount_title, not a title_text id.
      id = R.id.discount_title;
      SCTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      // tickIcon binds to R.id.icon_view, and removeDiscountCodeButton below binds to
      // R.id.close_icon, so those two ids must stay in the layout.
      id = R.id.icon_view;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      id = R.id.apply_button;
      SCButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView removeDiscountCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeDiscountCodeButton == null) {
        break missingId;
      }

      return new ViewDiscountCodeViewBinding((ConstraintLayout) rootView, discountTitle, tickIcon,
          applyButton, removeDiscountCodeButton);
    }
    // If only the apply button is missing, id is R.id.apply_button here and the message ends in
    // id/apply_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
