/*
 * Wraps the view_jp_filter_item layout in typed fields: a MaterialCardView root with one text
 * child. inflate builds the layout and passes its root to bind, which requires nameText and throws
 * a NullPointerException naming it when it is absent.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewJpFilterItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * card and getRoot return the same MaterialCardView object, because bind passes rootView for
   * both.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final SCTextView text;

  private ViewJpFilterItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull SCTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJpFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself rather than parent, and addView then attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.view_jp_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJpFilterItemBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    missingId: {
      // The root itself serves as card, so no lookup is made. A root of another type throws
      // ClassCastException here, before nameText is searched.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.nameText;
      SCTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewJpFilterItemBinding((MaterialCardView) rootView, card, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
