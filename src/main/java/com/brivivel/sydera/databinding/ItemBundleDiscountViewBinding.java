package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Five required views are looked up under a ConstraintLayout root, and container is a child of the
 * root rather than the root itself.
 */
public final class ItemBundleDiscountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView label;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SCTextView savings;

  @NonNull
  public final SCTextView subtitle;

  @NonNull
  public final SCTextView price;

  private ItemBundleDiscountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView label, @NonNull ConstraintLayout container, @NonNull SCTextView savings,
      @NonNull SCTextView subtitle, @NonNull SCTextView price) {
    this.rootView = rootView;
    this.label = label;
    this.container = container;
    this.savings = savings;
    this.subtitle = subtitle;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true. In that case parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_bundle_discount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleDiscountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362119;
      SCTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363096;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363680;
      SCTextView savings = ViewBindings.findChildViewById(rootView, id);
      if (savings == null) {
        break missingId;
      }

      id = 2131363984;
      SCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363998;
      SCTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemBundleDiscountViewBinding((ConstraintLayout) rootView, label, container,
          savings, subtitle, price);
    }
    // Names the first missing view, based on the lookup order label, container, savings, subtitle,
    // price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
