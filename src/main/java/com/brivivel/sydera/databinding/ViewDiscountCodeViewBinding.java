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

/**
 * Binding for a ConstraintLayout root with a title, icon, apply button and close icon, all
 * required.
 */
public final class ViewDiscountCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SCButton applyButton;

  @NonNull
  public final ImageView closeIcon;

  private ViewDiscountCodeViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SCTextView titleText, @NonNull final ImageView iconView,
      @NonNull final SCButton applyButton, @NonNull final ImageView closeIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.applyButton = applyButton;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountCodeViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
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
      // titleText binds to R.id.discount_title, not a title_text id.
      id = R.id.discount_title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.apply_button;
      SCButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new ViewDiscountCodeViewBinding((ConstraintLayout) rootView, titleText, iconView,
          applyButton, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
